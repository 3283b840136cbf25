/*
 * Each subclass carries the new value of one field of the directory screen state as a partial
 * update; the reducer swaps just that field in.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewstate

import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed interface PartialUserDirectoryViewState {

    data class Profiles(val data: List<ProfileListItem>) : PartialUserDirectoryViewState
    data class DataLoading(val data: Boolean) : PartialUserDirectoryViewState
    data class InviteButtonVisible(val data: Boolean) : PartialUserDirectoryViewState
    data class Filtering(val data: Boolean) : PartialUserDirectoryViewState
}
