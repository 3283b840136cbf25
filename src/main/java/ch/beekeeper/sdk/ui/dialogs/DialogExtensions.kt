/*
 * Shows dialogs only when a Context leads to an activity that is not finishing, and recolors an
 * AlertDialog's buttons. Both showIfPossible variants depend on canDisplayDialog.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

// True if the context, or an activity wrapped up to two levels deep, is an activity that is not finishing
val Context.canDisplayDialog: Boolean
    get() = (this as? Activity)?.isFinishing == false ||
        ((this as? ContextWrapper)?.baseContext as? Activity)?.isFinishing == false ||
        (((this as? ContextWrapper)?.baseContext as? ContextWrapper)?.baseContext as? Activity)?.isFinishing == false

/**
 * Returns the shown dialog, or null without showing it when no usable activity is found. Callers
 * use that null to complete or react with ?:.
 */
fun AlertDialog.Builder.showIfPossible(): AlertDialog? =
    if (context.canDisplayDialog) show() else null

fun Dialog.showIfPossible() {
    if (context.canDisplayDialog) show()
}

fun AlertDialog.setButtonToDestructive() {
    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.action_warning))
}

/**
 * Applies the same link color to all three buttons. Any button the dialog lacks comes back null
 * and is skipped.
 */
fun AlertDialog.applyThemeColorsToButtons(colors: BeekeeperColors) {
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colors.link)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colors.link)
    getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(colors.link)
}
