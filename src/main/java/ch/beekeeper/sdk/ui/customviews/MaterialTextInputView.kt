/*
 * A profile-field editor for text that shows the field's label as a floating hint, its current
 * text value, and an error when required input is missing. setField stores the field, fills the
 * views, then picks the keyboard type from the field's type string. commitValue writes the edited
 * text back. showRequiredWarning and hideRequiredWarning set and clear the error on the input
 * layout, and the view stays hidden until a field is set.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.view.View

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotterknife.bindView

class MaterialTextInputView(context: Context) : MaterialInputView(context) {

    private val textLayout: TextInputLayout by bindView(R.id.text_input_layout)
    private val inputView: TextInputEditText by bindView(R.id.text_input_edit_text)
    private val baseView: View

    init {
        this.baseView = setContentView(this, R.layout.customviews_material_input_view)
        setVisible(false)

    }

    /**
     * Sets this view to show the provided data.
     */
    override fun setField(field: ProfileFieldRealmModel) {
        this.profileField = field
        updateViews()
        // Only the type string is consulted; null or any value other than "email" gets the
        // plain-text keyboard.
        updateInputType(fieldType = field.type)
    }

    private fun updateViews() {
        val profileFieldRealm = profileField
        if (profileFieldRealm == null) {
            setVisible(false)
            return
        }

        setVisible(true)
        textLayout.setHintTextColor(ColorStateList.valueOf(colors.link))
        textLayout.boxStrokeColor = colors.link
        textLayout.hint = profileFieldRealm.label
        // Overwrites whatever the user typed, so calling setField again discards edits that were
        // not committed.
        inputView.setText(profileFieldRealm.valueAsText)
    }

    private fun updateInputType(fieldType: String?) {
        // Example: "email" gives the email-address keyboard, while "phone" gives plain text with
        // suggestions turned off.
        val inputType = if (fieldType == "email") {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        inputView.inputType = inputType
    }

    /**
     * Called when the input value shall be persisted
     */
    override fun commitValue() {
        // Saves the text exactly as shown, including an empty string; nothing happens when no
        // field is set.
        profileField?.valueAsText = inputView.text.toString()
    }

    override fun showRequiredWarning() {
        // The message is loaded from resources and shown by TextInputLayout under the input.
        textLayout.error = resources.getString(R.string.warning_field_must_not_be_empty)
    }

    override fun hideRequiredWarning() {
        // Setting null clears the error display.
        textLayout.error = null
    }
}
