/*
 * Shows a dropdown profile field as the label of its selected option and edits it with a Spinner.
 * The field's text holds the option key as an integer string. Viewing and editing both look that
 * key up in profileField.options, and commitValue writes the chosen key back as text.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

internal class DropdownFieldWrapper(
    context: Context,
    colors: BeekeeperColors,
) : FieldWrapper(context, colors) {

    private lateinit var spinner: Spinner

    override fun showValueForViewing() {
        textValueView!!.text = getSelectedOption(profileField)
    }

    /**
     * Returns null when the text is missing, is not an integer, or matches no option key.
     */
    private fun getSelectedOption(profileField: ProfileFieldRealmModel): String? {
        val selectedKey = profileField.valueAsText?.toIntOrNull() ?: return null
        return profileField.options.firstOrNull { it.key == selectedKey }?.value
    }

    override fun setupViewForEditing(parent: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        spinner =
            inflater.inflate(R.layout.profile_custom_field_value_dropdown, null) as Spinner
        parent.addView(spinner)
    }

    override fun showValueForEditing() {
        // Leading empty option allows clearing the selection
        val options =
            mutableListOf<DropdownOptionRealmModel>().apply {
                add(DropdownOptionRealmModel())
                addAll(profileField.options)
            }

        // ArrayAdapter shows each option's toString() in the given item layouts.
        val adapter = ArrayAdapter(context, R.layout.profile_custom_field_spinner_item, options)
        adapter.setDropDownViewResource(R.layout.profile_custom_field_spinner_dropdown_item)
        spinner.adapter = adapter
        // Because of the leading blank entry, a key that matches the option at index i of
        // profileField.options lands at spinner position i + 1. An unknown key leaves the
        // spinner's default selection in place.
        profileField.valueAsText?.toIntOrNull()?.let { selectedOption ->
            val index =
                options.indexOfFirst {
                    it.key == selectedOption
                }

            if (index != -1) {
                spinner.setSelection(index)
            }
        }
    }

    /**
     * The field gets the selected option's key as text, or null when nothing is selected or the
     * selected option has no key.
     */
    override fun commitValue() {
        val rawSelectedOption = spinner.selectedItem as DropdownOptionRealmModel?
        profileField.valueAsText = rawSelectedOption?.key?.toString()
    }

    override fun onClick() {
        spinner.performClick()
    }
}
