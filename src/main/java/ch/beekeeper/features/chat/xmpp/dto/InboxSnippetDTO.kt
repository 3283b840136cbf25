/*
 * Holds four boolean flags for an inbox snippet, each defaulting to true.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class InboxSnippetDTO(
    val unarchive: Boolean = true,
    val updateTimestamp: Boolean = true,
    val incrementUnreadCount: Boolean = true,
    val updateContent: Boolean = true,
)
