/*
 * Reads the unread notifications count from the JSON key unread_notifications_count, which must be
 * present.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NotificationDotDTO(
    @SerialName("unread_notifications_count")
    public val unreadNotificationsCount: Int,
)
