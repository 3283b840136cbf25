/*
 * Edits a numeric profile field with a number keyboard; the inherited commitValue still stores the
 * value as text.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

internal class NumberFieldWrapper(
    context: Context,
    colors: BeekeeperColors,
) : FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        // No signed or decimal flags are set, so the keyboard offers plain digits.
        textValueView!!.inputType = InputType.TYPE_NUMBER_VARIATION_NORMAL or
                InputType.TYPE_CLASS_NUMBER
    }

}
