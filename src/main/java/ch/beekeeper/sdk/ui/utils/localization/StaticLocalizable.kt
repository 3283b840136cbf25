/*
 * Wraps fixed text that localize returns unchanged for any Context; equality and hashing follow
 * the text's own equals and hashCode.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context

class StaticLocalizable(private val text: CharSequence) : Localizable {
    override fun localize(context: Context): CharSequence = text

    override fun equals(other: Any?): Boolean = other is StaticLocalizable && text == other.text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "Localizable[$text]"
}
