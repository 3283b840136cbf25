/*
 * Lists the HtmlTag values that an implementation supports.
 */
package ch.beekeeper.sdk.core.utils.html.tags

interface SupportedHtmlTags {
    val tags: Set<HtmlTag>
}
