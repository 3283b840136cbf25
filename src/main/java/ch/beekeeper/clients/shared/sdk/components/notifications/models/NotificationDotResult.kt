/*
 * Per-user notification dot outcome: an unread count with its date, or an error with an optional
 * message, both keyed by user ID.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.models

import kotlinx.datetime.LocalDateTime

sealed interface NotificationDotResult {
    val userId: String

    data class UnreadCount(
        override val userId: String,
        val count: Int,
        val date: LocalDateTime,
    ) : NotificationDotResult

    data class Error(
        override val userId: String,
        val error: String?,
    ) : NotificationDotResult
}
