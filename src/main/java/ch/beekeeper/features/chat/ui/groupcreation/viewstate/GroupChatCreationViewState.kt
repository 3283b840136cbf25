/*
 * Holds the group chat creation screen state as one wrapped partial value per concern, each read
 * through its data property. The derived getters recompute display flags and texts from those
 * values on every access instead of storing them, so they can never drift from the fields. The
 * step decides which half of the screen applies: user search and profile list during
 * USER_SELECTION, metadata input during META_DATA_INPUT. Confirm and empty-state visibility also
 * combine the selection, loading, filtering, avatar-upload and title-length values.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.AvatarUploadLoading
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.BlockingLoading
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Dialog
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Filtering
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.GroupChatAvatar
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Loading
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.SelectedUsers
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Step
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.TitleTooLong
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.VisibleUsers
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class GroupChatCreationViewState(
    val visibleUsers: VisibleUsers,
    val selectedUsers: SelectedUsers,
    val loading: Loading,
    val blockingLoading: BlockingLoading,
    val filtering: Filtering,
    val step: Step,
    val groupChatAvatar: GroupChatAvatar,
    val avatarUploading: AvatarUploadLoading,
    val titleTooLong: TitleTooLong,
    val dialog: Dialog,
) {
    val searchVisible: Boolean
        get() = step.data == CreationStep.USER_SELECTION

    val metaInputVisible: Boolean
        get() = step.data == CreationStep.META_DATA_INPUT

    /**
     * Quantity is the selected count plus one, so two selected users pick the plural form for 3.
     */
    val subtitle: PluralsResLocalizable
        get() = PluralsResLocalizable(
            pluralsRes = R.plurals.subtitle_group_chat_creation_participants,
            quantity = selectedUsers.data.size + 1
        )

    val titleInputHelperText: StringResLocalizable?
        get() = if (titleTooLong.data) StringResLocalizable(
            stringRes = R.string.error_character_limit_exceeded
        ) else null

    /**
     * Outside the user selection step the list is empty, so no profiles show during metadata input
     * even though visibleUsers keeps its data.
     */
    val profiles: List<ProfileListItem>
        get() = if (step.data == CreationStep.USER_SELECTION) {
            visibleUsers.data
        } else {
            emptyList()
        }

    /**
     * Confirm needs at least one selected user and no avatar upload in progress. A too-long title
     * only blocks it while metadata input is visible, so on the selection step a stale
     * titleTooLong flag has no effect.
     */
    val confirmButtonEnabled: Boolean
        get() = selectedUsers.data.isNotEmpty()
                && !avatarUploading.data
                && (!metaInputVisible || !titleTooLong.data)

    /**
     * Shown only for an active filter whose finished load returned nothing, so an empty list
     * during loading or without filtering shows no empty state.
     */
    val emptyStateVisible: Boolean
        get() = step.data == CreationStep.USER_SELECTION &&
                filtering.data &&
                loading.data.not() &&
                visibleUsers.data.isEmpty()
}
