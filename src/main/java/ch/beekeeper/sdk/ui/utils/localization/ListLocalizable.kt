/*
 * Localizes each element in list order and joins the results with the separator, so an empty list
 * yields an empty string.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context

internal data class ListLocalizable<T : Localizable>(
    val list: List<T>,
    val separator: String,
) : Localizable {
    override fun localize(context: Context): CharSequence = list
        .joinToString(separator) { it.localize(context) }
}
