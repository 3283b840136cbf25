/*
 * Pairs a profile with a READ or UNREAD type and a timestamp that may be null.
 */
package ch.beekeeper.clients.shared.sdk.components.messages.models

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import kotlinx.datetime.Instant

data class MessageReceiptItem(
    val profile: Profile,
    val type: Type,
    val timestamp: Instant?
) {

    /**
     * Only READ makes this true.
     */
    fun isRead() = type == Type.READ

    enum class Type {
        READ,
        UNREAD
    }
}
