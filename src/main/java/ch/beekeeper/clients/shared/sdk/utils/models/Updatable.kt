package ch.beekeeper.clients.shared.sdk.utils.models

import ch.beekeeper.clients.shared.sdk.utils.getElapsedEpochTimeSince
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration

/**
 * All objects with this interface
 * will be reloaded after [maxCacheAge] has been exceeded.
 */
interface Updatable {

    val maxCacheAge: Duration
    val updatedAt: LocalDateTime

    /**
     * Compares the [updatedAt] with the current [now] LocalDateTime using
     * [getElapsedEpochTimeSince] to fetch it if it is outdated
     */
    fun isOutdated(now: LocalDateTime): Boolean {
        // Example: a maxCacheAge of 5 minutes and an update 6 minutes ago gives true.
        val elapsedTimeSinceUpdate = now.getElapsedEpochTimeSince(updatedAt)

        // Strictly greater, so an age exactly equal to maxCacheAge still counts as fresh.
        return elapsedTimeSinceUpdate > maxCacheAge
    }

}
