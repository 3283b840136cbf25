package ch.beekeeper.features.chat.utils

import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags

/**
 * The formatting the chat composer offers.
 */
internal class ChatSupportedHtmlTags : SupportedHtmlTags {
    override val tags: Set<HtmlTag> = setOf(
        HtmlTag.Bold,
        HtmlTag.Italic,
        HtmlTag.Strikethrough,
        HtmlTag.Underline,
        HtmlTag.Hyperlink(),
        HtmlTag.Mention(),
    )
}
