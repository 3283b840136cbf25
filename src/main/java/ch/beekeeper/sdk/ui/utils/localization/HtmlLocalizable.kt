/*
 * Parses the HTML text into a Spanned on every localize call and routes link clicks to
 * LinkHandler.handleUrlAction, while the Context goes unused. Equality and hashing depend only on
 * the text.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import android.text.Spanned
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.ui.utils.LinkHandler

internal class HtmlLocalizable(private val text: String) : Localizable {
    override fun localize(context: Context): Spanned =
        text.htmlSpanned(onUrlClicked = LinkHandler.handleUrlAction)

    override fun equals(other: Any?): Boolean = other is HtmlLocalizable && text == other.text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "HtmlLocalizable[$text]"
}
