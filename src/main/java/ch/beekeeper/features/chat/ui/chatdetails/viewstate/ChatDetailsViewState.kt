/*
 * Bundles the chat details screen's twelve partial slices and derives button labels, a subtext and
 * icons from them. The derived values are recomputed on each getter call, so they always follow
 * whichever slices the reducer last replaced.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.TimestampLocalizable

data class ChatDetailsViewState(
    val pageLoading: PartialChatDetailsViewState.PageLoading,
    val actionLoading: PartialChatDetailsViewState.ActionLoading,
    val membersLoading: PartialChatDetailsViewState.MembersLoading,
    val permissions: PartialChatDetailsViewState.Permissions,
    val title: PartialChatDetailsViewState.Title,
    val description: PartialChatDetailsViewState.Description,
    val avatar: PartialChatDetailsViewState.Avatar,
    val muted: PartialChatDetailsViewState.Muted,
    val archived: PartialChatDetailsViewState.Archived,
    val dialog: PartialChatDetailsViewState.Dialog,
    val members: PartialChatDetailsViewState.Members,
    val canBecomeAdmin: PartialChatDetailsViewState.CanBecomeAdmin,
) {
    /**
     * A null or empty description offers to add one, while any other text offers to update it.
     */
    val updateDescriptionButtonLabel: StringResLocalizable
        get() = if (description.data.isNullOrEmpty()) {
            StringResLocalizable(R.string.btn_add_chat_description)
        } else {
            StringResLocalizable(R.string.btn_update_chat_description)
        }

    /**
     * A non-null muted value means notifications are muted, so the button offers to unmute.
     */
    val notificationSettingsLabel: StringResLocalizable
        get() = if (muted.data != null) {
            StringResLocalizable(R.string.btn_unmute_notifications)
        } else {
            StringResLocalizable(R.string.btn_mute_notifications)
        }

    /**
     * Null when not muted; otherwise it wraps the muted-until timestamp, formatted with the time
     * always shown, in the label string.
     */
    val notificationSettingsSubtext: StringResLocalizable?
        get() = muted.data?.let {
            StringResLocalizable(
                R.string.label_muted_until_x,
                TimestampLocalizable(
                    it,
                    TimestampFormatType.SHORT_ALWAYS_SHOW_TIME
                )
            )
        }

    /**
     * Picks the icon from the same null check as the label, so icon and label switch together.
     */
    val notificationSettingsIcon: Int
        get() = if (muted.data != null) {
            R.drawable.ic_bell_filled
        } else {
            R.drawable.ic_bell_off_filled
        }

    /**
     * Both archive getters branch on the same flag, so the archive label and icon always change as
     * a pair.
     */
    val archiveButtonLabel: StringResLocalizable
        get() = if (archived.data) {
            StringResLocalizable(R.string.btn_unarchive_chat)
        } else {
            StringResLocalizable(R.string.btn_archive_chat)
        }

    val archiveButtonIcon: Int
        get() = if (archived.data) {
            R.drawable.ic_modern_unarchive_action
        } else {
            R.drawable.ic_modern_archive
        }
}
