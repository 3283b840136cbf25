/*
 * Returns the language string resource as Android resolves it for the active configuration.
 */
package ch.beekeeper.sdk.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import ch.beekeeper.sdk.ui.R

object LanguageUtils {

    @SuppressLint("StringFormatInvalid")
    fun getAppLanguage(context: Context): String {
        return context.getString(R.string.language)
    }
}
