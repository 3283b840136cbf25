/*
 * Gives models a cache timestamp in milliseconds, a staleness check against a maximum age that
 * defaults to six seconds, and a way to stamp the time from an injectable clock.
 */
package ch.beekeeper.sdk.core.database.model

import ch.beekeeper.sdk.core.utils.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

interface Updatable {

    companion object {

        const val FIELD_CACHE_TIMESTAMP = "cacheTimestamp"

        private val DEFAULT_MAX_CACHE_AGE: Duration = 6.toDuration(DurationUnit.SECONDS)

        private fun isOutdated(model: Updatable, maxAge: Duration, clock: Clock): Boolean {
            // The comparison is strict: with the 6 s default, a model stamped at 1000 is outdated
            // at 7001 but not at 7000.
            return (clock.time() - model.cacheTimestamp) > maxAge.inWholeMilliseconds
        }
    }

    var cacheTimestamp: Long

    val maxCacheAge: Duration get() = DEFAULT_MAX_CACHE_AGE

    fun isOutdated(maxAge: Duration? = null, clock: Clock = Clock.DefaultClock): Boolean =
        isOutdated(this, maxAge ?: maxCacheAge, clock)

    fun updateCacheTimestamp(timestamp: Long? = null, clock: Clock = Clock.DefaultClock) {
        this.cacheTimestamp = timestamp ?: clock.time()
    }
}
