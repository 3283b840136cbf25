/*
 * Sealed set of single-value updates for the group chat creation screen: each subclass wraps one
 * value in `data`, and because the class is sealed, an exhaustive `when` must handle every case.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import android.net.Uri
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed class PartialGroupChatCreationViewState {

    /**
     * The Uri is nullable, so this update can also carry no avatar at all.
     */
    data class GroupChatAvatar(val data: Uri?) : PartialGroupChatCreationViewState()

    data class VisibleUsers(val data: List<ProfileListItem>) : PartialGroupChatCreationViewState()

    data class SelectedUsers(val data: List<ProfileBadge>) : PartialGroupChatCreationViewState()

    data class Step(val data: CreationStep) : PartialGroupChatCreationViewState()

    /**
     * Three separate loading flags exist, so each can be switched on or off independently.
     */
    data class BlockingLoading(val data: Boolean) : PartialGroupChatCreationViewState()

    data class AvatarUploadLoading(val data: Boolean) : PartialGroupChatCreationViewState()

    data class Loading(val data: Boolean) : PartialGroupChatCreationViewState()

    data class Filtering(val data: Boolean) : PartialGroupChatCreationViewState()

    data class TitleTooLong(val data: Boolean) : PartialGroupChatCreationViewState()

    /**
     * A null config carries no dialog.
     */
    data class Dialog(val data: DialogConfig?) : PartialGroupChatCreationViewState()
}
