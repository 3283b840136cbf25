/*
 * List of the HTML tags allowed in post text, which PostsHtmlSanitizer takes as its configuration.
 */
@file:JvmName("PostsHtmlSanitizerKt")

package ch.beekeeper.sdk.core.domains.streams.posts.html

import ch.beekeeper.sdk.core.utils.html.HtmlSanitizer.SupportedTag

/**
 * The set has two a entries: a plain one and one that also names the data-bkpr-user-mention
 * attribute.
 */
internal val POSTS_SUPPORTED_TAGS = setOf(
    SupportedTag("b"),
    SupportedTag("i"),
    SupportedTag("u"),
    SupportedTag("del"),
    SupportedTag("a"),
    SupportedTag("ul"),
    SupportedTag("li"),
    SupportedTag("ol"),
    SupportedTag("a", setOf("data-bkpr-user-mention")),
    SupportedTag("br"),
    SupportedTag("p"),
    SupportedTag("span")
)
