/*
 * Shows a field like FieldWrapper, but the viewed text value may wrap over several lines once the
 * base setup has built it.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class TextareaFieldWrapper(context: Context, colors: BeekeeperColors) :
    FieldWrapper(context, colors) {

    override fun setupViewForViewing(parent: ViewGroup) {
        super.setupViewForViewing(parent)
        textValueView!!.isSingleLine = false
    }
}
