/*
 * Collects mention anchors from HTML in document order, then classifies links in that same order.
 * A link counts as a mention only when the next unconsumed anchor contains its URL, and a match
 * consumes that anchor.
 */
package ch.beekeeper.sdk.core.utils

import java.util.ArrayDeque

internal class StreamMentionHandler(html: String) {

    companion object {
        const val MENTION_ATTRIBUTE = "data-bkpr-user-mention"
    }

    private val mentionRegex = Regex("<a $MENTION_ATTRIBUTE=.*?</a>")
    private val mentionMatches = ArrayDeque<String>()

    init {
        mentionRegex.findAll(html).forEach {
            mentionMatches.addLast(it.value)
        }
    }

    fun handleLink(linkUrl: String): Boolean {
        val mentionHtml = mentionMatches.peekFirst()
        val isMention = mentionHtml?.contains(linkUrl) ?: false
        if (isMention) mentionMatches.removeFirst()
        return isMention
    }
}
