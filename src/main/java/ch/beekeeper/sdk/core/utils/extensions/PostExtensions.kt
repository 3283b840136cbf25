package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.html.PostsHtmlSanitizer
import ch.beekeeper.sdk.core.utils.html.utils.stripHtml

fun PostRealmModel.bodyLength(): Int {
    return if (isHtml) {
        // HTML bodies are sanitized and stripped first, so only visible text is counted. A null
        // body counts as 0.
        html?.let { PostsHtmlSanitizer.sanitize(it).stripHtml() }
    } else {
        text
    }?.length ?: 0
}

fun Post.bodyLength(): Int {
    return if (this.isHtml) {
        htmlEncodedText?.let { PostsHtmlSanitizer.sanitize(it).stripHtml() }
    } else {
        text
    }?.length ?: 0
}

/**
 * Returns total number of reactions by summing counts of each reaction type.
 * Returns 0 when [Post.reactionsSummary] is null.
 */
fun Post.getReactionCount(): Int =
    reactionsSummary?.sumOf { it.count ?: 0 } ?: 0
