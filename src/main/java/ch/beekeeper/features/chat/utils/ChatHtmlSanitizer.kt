package ch.beekeeper.features.chat.utils

import ch.beekeeper.sdk.core.utils.html.HtmlSanitizer
import ch.beekeeper.sdk.core.utils.html.HtmlSanitizer.SupportedTag

/**
 * Sanitizer for chat message HTML, restricted to the tags the chat composer produces.
 */
internal object ChatHtmlSanitizer : HtmlSanitizer(
    HtmlSanitizer.Configuration(
        setOf(
            SupportedTag("b"),
            SupportedTag("i"),
            SupportedTag("u"),
            SupportedTag("del"),
            SupportedTag("a"),
            SupportedTag("a", setOf("data-bkpr-user-mention")),
            SupportedTag("br"),
            SupportedTag("p"),
        ),
        true,
        true,
    )
)
