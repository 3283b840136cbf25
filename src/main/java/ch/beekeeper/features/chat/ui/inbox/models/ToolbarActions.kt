package ch.beekeeper.features.chat.ui.inbox.models

/**
 * Represents which toolbar actions should be visible
 */
data class ToolbarActions(
  val archive: Boolean = false,
  val unarchive: Boolean = false,
  val mute: Boolean = false,
  val unmute: Boolean = false,
  val markAsRead: Boolean = false,
  val markAsUnread: Boolean = false
)
