/*
 * Filters services down to those whose user has no stored dot younger than five minutes, so
 * callers refetch only stale or missing counts.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.usecase

import ch.beekeeper.clients.shared.sdk.components.network.services.NotificationDotServiceType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.getElapsedEpochTimeSince
import kotlin.time.Duration.Companion.minutes

interface GetOutdatedNotificationsDotServicesUseCaseType {
    suspend operator fun invoke(services: List<NotificationDotServiceType>): List<NotificationDotServiceType>
}

class GetServicesForOutdatedNotificationDotsUseCase(
    private val getStoredNotificationsDot: GetStoredNotificationsDotUseCaseType,
    private val clock: Clock,
) : GetOutdatedNotificationsDotServicesUseCaseType {

    override suspend fun invoke(services: List<NotificationDotServiceType>): List<NotificationDotServiceType> {
        val now = clock.date()
        // component1() is null when reading storage fails, and orEmpty() then treats every service
        // as outdated. A dot 4 minutes old is kept; at exactly 5 minutes it is refetched.
        val upToDateUserIds = getStoredNotificationsDot().component1().orEmpty()
            .filter { now.getElapsedEpochTimeSince(it.date) < OUTDATED_AFTER }
            .map { it.userId }
            .toSet()
        return services.filter { it.userId !in upToDateUserIds }
    }

    private companion object {
        val OUTDATED_AFTER = 5.minutes
    }
}
