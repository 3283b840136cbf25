/*
 * Groups a chat's archive, mute and read status in one value.
 */
package ch.beekeeper.features.chat.data.models

import java.util.Date

data class ChatState(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
)
