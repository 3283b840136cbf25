/*
 * Each subclass carries one separate update for the add-member screen: a loading flag, the
 * candidate profile items, or a filtering flag.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem

sealed class PartialAddChatMemberViewState {

    data class Loading(val data: Boolean) : PartialAddChatMemberViewState()

    data class Users(val data: List<AddMemberProfileItem>) : PartialAddChatMemberViewState()

    data class Filtering(val data: Boolean) : PartialAddChatMemberViewState()
}
