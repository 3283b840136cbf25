/*
 * Fetches one account's unread notification count over its account network client and turns the
 * outcome into a NotificationDotResult tagged with that account's user id.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.models.NotificationDotDTO
import ch.beekeeper.clients.shared.sdk.components.notifications.models.AccountNetworkClient
import ch.beekeeper.clients.shared.sdk.components.notifications.models.NotificationDotResult
import ch.beekeeper.clients.shared.sdk.utils.LocalDateTimeUTC
import io.ktor.http.path

interface NotificationDotServiceType {
    val userId: String

    suspend fun getNotificationDot(): NotificationDotResult
}

internal class NotificationDotService(
    private val accountNetworkClient: AccountNetworkClient,
) : NotificationDotServiceType {

    override val userId: String
        get() = accountNetworkClient.userID

    /**
     * GET notifications/count: success becomes UnreadCount stamped with the current UTC time, and
     * failure becomes Error with the throwable's message, which may be null.
     */
    override suspend fun getNotificationDot(): NotificationDotResult =
        accountNetworkClient.networkClient.get<NotificationDotDTO> {
            url { path("notifications/count") }
        }.fold(
            { NotificationDotResult.UnreadCount(userId, it.unreadNotificationsCount, LocalDateTimeUTC.now()) },
            { NotificationDotResult.Error(userId, it.message) },
        )
}
