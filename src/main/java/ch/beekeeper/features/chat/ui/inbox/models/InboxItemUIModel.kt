/*
 * Holds the display state of one inbox row. The computed properties derive the chat link and the
 * mute, unread and group flags from the stored fields on every read.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import android.net.Uri
import ch.beekeeper.features.chat.extensions.url
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

data class InboxItemUIModel(
  val chatId: ChatId,
  val userId: String?,
  val groupChatId: String?,
  val title: Localizable,
  val avatarUrl: Uri?,
  val badgeIconUrl: Uri?,
  val snippet: Localizable,
  val unreadMessageCount: Int,
  val mutedUntil: Date?,
  val updated: Date,
  val isSelected: Boolean,
  val hasError: Boolean,
  val isUserSuspended: Boolean,
  val isUserDeleted: Boolean,
  val showMentionSign: Boolean
) {

  val chatUrl: Uri
    get() = chatId.url

  /**
   * Any non-null mutedUntil counts as muted, even a date already in the past, because no
   * comparison with the current time is made.
   */
  val isMuted: Boolean
    get() = mutedUntil != null

  /**
   * Only a positive count is unread, so zero or a negative count reads as false.
   */
  val isUnread: Boolean
    get() = unreadMessageCount > 0

  val isGroupChat: Boolean
    get() = groupChatId != null
}
