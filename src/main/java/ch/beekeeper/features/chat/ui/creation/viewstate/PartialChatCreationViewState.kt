/*
 * Defines the three kinds of partial update the reducer accepts, each wrapping one value in a
 * field named data.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed class PartialChatCreationViewState {
    data class Users(val data: List<ProfileListItem>) : PartialChatCreationViewState()
    data class Loading(val data: Boolean) : PartialChatCreationViewState()
    data class Filtering(val data: Boolean) : PartialChatCreationViewState()
}
