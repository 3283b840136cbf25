/*
 * Holds the full directory screen state as four partial-state wrappers and derives spinner and
 * empty-state visibility from the loading flag and profile count.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewstate

public data class UserDirectoryViewState(
    val profiles: PartialUserDirectoryViewState.Profiles,
    val dataLoading: PartialUserDirectoryViewState.DataLoading,
    val inviteButtonVisible: PartialUserDirectoryViewState.InviteButtonVisible,
    val filtering: PartialUserDirectoryViewState.Filtering,
) {

    /**
     * With an empty list, loading shows this full spinner and idle shows the empty state, so the
     * two are never true together.
     */
    val loadingSpinnerVisible: Boolean
        get() = dataLoading.data && profiles.data.isEmpty()
    val footerLoadingSpinnerVisible: Boolean
        get() = dataLoading.data && profiles.data.isNotEmpty()
    val progressBarVisible: Boolean
        get() = dataLoading.data && profiles.data.isNotEmpty()
    val emptyStateVisible: Boolean
        get() = !dataLoading.data && profiles.data.isEmpty()
}
