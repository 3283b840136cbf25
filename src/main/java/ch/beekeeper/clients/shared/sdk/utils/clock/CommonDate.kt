/*
 * Exposes the current moment as an Instant, rebuilt from the UTC LocalDateTime each time it is
 * read.
 */
package ch.beekeeper.clients.shared.sdk.utils.clock

import ch.beekeeper.clients.shared.sdk.utils.LocalDateTimeUTC
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant
import kotlinx.datetime.Instant

object CommonDate {
    val now: Instant
        get() = LocalDateTimeUTC.now().toUTCInstant()
}
