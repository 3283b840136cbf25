package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

/**
 * Represents a [CharSequence] that require to be localized.
 */
interface Localizable {
    /**
     * Returns text for the given context; callers should not cache it across locale changes.
     */
    fun localize(context: Context): CharSequence

    companion object {
        /**
         * Shared empty value, built through the string extension rather than a direct constructor.
         */
        val EMPTY: Localizable = "".toLocalizable()
    }
}
