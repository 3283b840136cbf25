package ch.beekeeper.features.chat.xmpp

import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Picks a random reconnection delay that grows with the number of attempts.
 */
internal object ReconnectionUtil {

    // Between 3 and 5 seconds for the first 6 attempts, then between 5 and 15 seconds for the next 6 attempts, and finally between 10 and 45 seconds onwards.
    fun getDelay(attempts: Int) = when {
        // nextLong excludes its upper bound, so this gives 3 or 4 seconds, then 5 to 14, then 10
        // to 44. Attempts below zero also fall into this first branch.
        attempts < 6 -> Random.nextLong(3, 5)
        attempts < 12 -> Random.nextLong(5, 15)
        else -> Random.nextLong(10, 45)
    }.toDuration(DurationUnit.SECONDS)
}
