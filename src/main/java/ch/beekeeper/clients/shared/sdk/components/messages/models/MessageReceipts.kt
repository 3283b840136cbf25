/*
 * Holds read and unread receipt lists; each receipt pairs a user id with a nullable timestamp.
 */
package ch.beekeeper.clients.shared.sdk.components.messages.models

import kotlinx.datetime.Instant

data class MessageReceipts(
    val read: List<Receipt>,
    val unread: List<Receipt>
) {

    data class Receipt(
        val timestamp: Instant?,
        val userId: String
    )
}
