/*
 * HTML sanitizer for post text, limited to the tags in POSTS_SUPPORTED_TAGS.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.html

import ch.beekeeper.sdk.core.utils.html.HtmlSanitizer

object PostsHtmlSanitizer : HtmlSanitizer(
    HtmlSanitizer.Configuration(
        POSTS_SUPPORTED_TAGS,
        true,
        true
    )
)
