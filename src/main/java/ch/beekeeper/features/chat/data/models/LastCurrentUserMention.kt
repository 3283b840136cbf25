package ch.beekeeper.features.chat.data.models

import java.util.Date

/**
 * When the current user was last mentioned in a chat.
 */
data class LastCurrentUserMention(
    val timestamp: Date?,
) {
    /**
     * A mention is newer than no date at all.
     */
    fun isNewerThan(date: Date?): Boolean = timestamp != null && (date == null || timestamp.after(date))
}
