/*
 * Holds a single Date timestamp, which may be null.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class LastCurrentUserMentionDTO(
    val timestamp: Date?
)
