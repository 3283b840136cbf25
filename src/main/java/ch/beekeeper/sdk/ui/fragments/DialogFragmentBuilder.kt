package ch.beekeeper.sdk.ui.fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Build into a fragment.
 */
interface DialogFragmentBuilder<out T : DialogFragment> : FragmentBuilder<T> {
    /**
     * A constant to be used as fragment tag when Fragment is added to the manager.
     */
    val fragmentTag: String

    /**
     * Builds a fragment and shows it in case the manager has not been destroyed.
     */
    fun show(fragmentManager: FragmentManager) {
        // Showing on a destroyed manager would fail, so the dialog is silently not shown.
        if (fragmentManager.isDestroyed) {
            return
        }

        build().show(fragmentManager, fragmentTag)
    }
}
