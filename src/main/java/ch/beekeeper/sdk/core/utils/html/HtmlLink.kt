/*
 * Builds anchor markup; the href is escaped but the body is inserted unchanged.
 */
package ch.beekeeper.sdk.core.utils.html

import ch.beekeeper.sdk.core.utils.html.utils.escapeHtml

object HtmlLink {

    fun makeHyperlink(href: String, body: String) = "<a href=\"${href.escapeHtml()}\">$body</a>"
}
