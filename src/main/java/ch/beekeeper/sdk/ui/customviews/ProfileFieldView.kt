/*
 * Shows one profile field as a labelled row whose value area is built by a FieldWrapper chosen
 * from the field's type. setField keeps the wrapper unless the type changes, gives it the new
 * model, and redraws through updateViews. It skips the redraw only when the same non-user field
 * comes back with the same label and text. updateViews hides the row when there is no field or
 * wrapper. Otherwise it fills the label and required marker, lets the wrapper populate the value
 * container, and routes row clicks to the wrapper only in editable mode.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.fields.FieldWrapper

import javax.inject.Inject

import kotterknife.bindView

class ProfileFieldView(context: Context) : LinearLayout(context) {

    private val nameView by bindView<TextView>(R.id.profile_field_name)
    private val valueContainerView by bindView<ViewGroup>(R.id.profile_field_value_container)
    private val requiredWarning by bindView<View>(R.id.profile_field_required_warning)
    private val requiredIndicator by bindView<View>(R.id.profile_field_required_indicator)
    private val baseView: View
    private var field: ProfileFieldRealmModel? = null
    private var editable = false
    private var fieldWrapper: FieldWrapper? = null

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        // Must run before any setField call, because colors is lateinit and is passed to
        // FieldWrapper.newInstance.
        context.provideUIComponent().inject(this)
        baseView = setContentView(R.layout.customviews_profile_field_view)
        orientation = LinearLayout.VERTICAL
        // The row stays hidden until updateViews runs with both a field and a wrapper.
        setVisible(false)
    }

    fun setField(field: ProfileFieldRealmModel?, editable: Boolean, onFieldClick: (() -> Unit)? = null) {
        if (field == null) {
            fieldWrapper = null
        } else if (this.field == null || this.field!!.type != field.type) {
            fieldWrapper = FieldWrapper.newInstance(context, colors, field.type, onFieldClick)
        }

        fieldWrapper?.let {
            field?.let { profileField -> it.profileField = profileField }
        }

        // Skip the refresh only when an unchanged, non-user field is set again
        val valueChanged = this.field == null || field == null ||
            this.field?.valueAsText != field.valueAsText ||
            this.field?.label != field.label ||
            this.field?.isUserProfileField() == true

        // Stored only after valueChanged is computed, since that check compares against the
        // previous field.
        this.field = field
        this.editable = editable

        if (valueChanged) {
            updateViews()
        }
    }

    private fun updateViews() {
        if (field == null || fieldWrapper == null) {
            // Invisible, unless overriden later on
            setVisible(false)
        } else {
            setVisible(true)
            nameView.text = field!!.label
            // The required marker appears only for required fields while editing.
            requiredIndicator.setVisible(field!!.isRequired && editable)
            fieldWrapper!!.setup(valueContainerView, editable)

            updateClickListener()
        }
    }

    private fun updateClickListener() {
        if (editable) {
            // The wrapper is read when the click happens, so a wrapper replaced later still gets
            // the click.
            ViewUtils.setOnClickListener(baseView, { fieldWrapper?.onClick() })
        } else {
            ViewUtils.setOnClickListener(baseView, null)
        }
    }

    fun commitValue() {
        // Nothing to do
        if (field == null) {
            return
        }

        // Custom wrapper action
        fieldWrapper?.commitValue()
    }

    fun showRequiredWarning() {
        requiredWarning.setVisible(true)
    }

    fun hideRequiredWarning() {
        requiredWarning.setVisible(false)
    }
}
