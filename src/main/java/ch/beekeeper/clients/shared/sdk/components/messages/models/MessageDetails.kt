/*
 * Groups user entries into read and unread lists, each entry a timestamp with a jid; both lists
 * default to empty.
 */
package ch.beekeeper.clients.shared.sdk.components.messages.models

import kotlinx.datetime.Instant

data class MessageDetails(
    val readList: List<UserInfoItem> = emptyList(),
    val unreadList: List<UserInfoItem> = emptyList(),
) {

    data class UserInfoItem(
        val timestamp: Instant,
        val jid: String
    )
}
