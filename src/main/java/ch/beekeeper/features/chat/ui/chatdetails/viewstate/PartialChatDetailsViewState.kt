/*
 * Each subclass carries one piece of chat details state, such as the title, member list, mute date
 * or a loading flag, so it can be emitted on its own. Most wrap a single value named data; Dialog,
 * CanBecomeAdmin and Permissions take other shapes.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import java.util.Date

sealed class PartialChatDetailsViewState {

    data class PageLoading(val data: Boolean) : PartialChatDetailsViewState()

    data class ActionLoading(val data: Boolean) : PartialChatDetailsViewState()

    data class Members(val data: List<ChatMember>) : PartialChatDetailsViewState()

    data class MembersLoading(val data: Boolean) : PartialChatDetailsViewState()

    data class Muted(val data: Date?) : PartialChatDetailsViewState()

    data class Title(val data: String) : PartialChatDetailsViewState()

    data class Description(val data: String?) : PartialChatDetailsViewState()

    data class Avatar(val data: Uri?) : PartialChatDetailsViewState()

    data class Archived(val data: Boolean) : PartialChatDetailsViewState()

    data class Dialog(val config: DialogConfig?) : PartialChatDetailsViewState()

    data class CanBecomeAdmin(
        val canClaimAdminRights: Boolean,
        private val hasNoActiveAdmins: Boolean
    ) : PartialChatDetailsViewState() {
        /**
         * This is true only when both flags are true, so claiming rights true with
         * hasNoActiveAdmins false gives false. The private flag still takes part in data class
         * equality and copy.
         */
        val data: Boolean = canClaimAdminRights && hasNoActiveAdmins
    }

    /**
     * Every flag defaults to false, so Permissions() with no arguments grants no action.
     */
    data class Permissions(
        val canUpdateTitle: Boolean = false,
        val canUpdateDescription: Boolean = false,
        val canUpdateAvatar: Boolean = false,
        val canAddMembers: Boolean = false,
        val canLeave: Boolean = false
    ) : PartialChatDetailsViewState()
}
