/*
 * Edits a phone profile field in the base editable text view with a phone keypad; reading and
 * committing the value work as in FieldWrapper.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

internal class PhoneFieldWrapper(
    context: Context,
    colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        textValueView!!.inputType = InputType.TYPE_CLASS_PHONE
    }
}
