/*
 * Base class for the views that show and edit one profile field. setup clears the parent, builds
 * either the read-only or the editable view, and fills it from profileField, so profileField must
 * be assigned first. commitValue later copies the edited text back into profileField. Subclasses
 * override the four protected steps, commitValue and onClick. newInstance picks the subclass from
 * the field type string.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard

abstract class FieldWrapper(
    protected val context: Context,
    protected val colors: BeekeeperColors,
) {

    lateinit var profileField: ProfileFieldRealmModel

    /**
     * Stays null until setup builds a text-based view. Subclasses dereference it with !!, so they
     * rely on setup having run first.
     */
    internal var textValueView: TextView? = null

    fun setup(parent: ViewGroup, editable: Boolean) {
        // Clearing first lets one wrapper be set up again, for example when switching between
        // viewing and editing, without stacking views.
        parent.removeAllViews()
        if (editable) {
            setupViewForEditing(parent)
            showValueForEditing()
        } else {
            setupViewForViewing(parent)
            showValueForViewing()
        }
    }

    protected open fun setupViewForViewing(parent: ViewGroup) {
        val layoutInflater = LayoutInflater.from(context)
        textValueView =
            layoutInflater.inflate(R.layout.profile_custom_field_value, null) as TextView
        // Makes links in the shown text clickable and colours them with colors.link.
        textValueView!!.movementMethod = LinkMovementMethod.getInstance()
        textValueView!!.setLinkTextColor(colors.link)
        parent.addView(textValueView)
    }

    protected open fun showValueForViewing() {
        textValueView!!.text = profileField.valueAsText
    }

    protected open fun showValueForEditing() {
        textValueView!!.text = profileField.valueAsText ?: ""
    }

    protected open fun setupViewForEditing(parent: ViewGroup) {
        val layoutInflater = LayoutInflater.from(context)
        textValueView =
            layoutInflater.inflate(R.layout.profile_custom_field_value_editable, null) as TextView
        parent.addView(textValueView)
    }

    open fun commitValue() {
        profileField.valueAsText = textValueView?.text?.toString()
    }

    /**
     * Opens the soft keyboard. If the view is an EditText whose cursor sits at the start, the
     * cursor moves to the end so typing appends; other views only get the keyboard call.
     */
    open fun onClick() {
        textValueView?.showSoftKeyboard()
        val editText = textValueView as? EditText ?: return
        editText.apply {
            if (editText.selectionStart == 0) {
                editText.setSelection(length())
            }
        }
    }

    companion object {

        fun newInstance(
            context: Context,
            colors: BeekeeperColors,
            fieldType: String,
            onFieldClick: (() -> Unit)? = null
        ): FieldWrapper {
            // Only user_select receives onFieldClick. Any unrecognised type falls back to the
            // plain text wrapper.
            return when (fieldType) {
                "user_select" -> ProfileFieldWrapper(context, colors, onFieldClick)
                "email" -> EmailFieldWrapper(context, colors)
                "phone" -> PhoneFieldWrapper(context, colors)
                "textarea" -> TextareaFieldWrapper(context, colors)
                "text" -> TextFieldWrapper(context, colors)
                "number" -> NumberFieldWrapper(context, colors)
                "dropdown" -> DropdownFieldWrapper(context, colors)
                "date" -> DateFieldWrapper(context, colors)
                else -> TextFieldWrapper(context, colors)
            }
        }
    }
}
