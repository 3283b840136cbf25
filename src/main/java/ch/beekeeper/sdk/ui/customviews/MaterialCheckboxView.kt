/*
 * A profile-field editor that shows a field's label beside a checkbox and writes the checked state
 * back to the field's boolean value. setField stores the field and refreshes the views, and
 * commitValue copies the checkbox state back.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.TextView

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

class MaterialCheckboxView(context: Context) : MaterialInputView(context) {

    private val textView: TextView by bindView(R.id.input_textview)
    private val checkBox: TintableCheckBox by bindView(R.id.input_checkbox)

    init {
        setContentView(this, R.layout.customviews_material_checkbox_view)
        // Hidden until setField supplies a field.
        setVisible(false)
    }

    /**
     * Sets this view to show the provided data.
     */
    override fun setField(field: ProfileFieldRealmModel) {
        this.profileField = field
        updateViews()
    }

    private fun updateViews() {
        val profileFieldRealm = profileField
        // With no field there is nothing to show, so the view stays hidden.
        if (profileFieldRealm == null) {
            setVisible(false)
            return
        }

        setVisible(true)
        // The tint is reapplied from colors.link on every refresh.
        checkBox.setTintColor(colors.link)
        textView.text = profileFieldRealm.label
        checkBox.isChecked = profileFieldRealm.valueAsBool
    }

    /**
     * Called when the input value shall be persisted
     */
    override fun commitValue() {
        // Nothing is written when no field is set; the checkbox's current state is saved, not the
        // loaded value.
        profileField?.valueAsBool = checkBox.isChecked

    }
}
