/*
 * Holds the list of profiles and the loading status for one reaction; the defaults describe an
 * empty list with no request made yet.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.ImmutableWrapper
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList

data class ProfileReactionsUIModel(
    val items: ImmutableList<ProfileReactionUIModel> = emptyImmutableList(),
    val loadState: RemoteProcessState = RemoteProcessState.NONE,
    val loadMoreState: RemoteProcessState = RemoteProcessState.NONE,
    val error: ImmutableWrapper<Throwable>? = null,
) {
    /**
     * Each flag is true only while its own state is IN_PROGRESS, so the first load and loading
     * more are reported separately.
     */
    val isLoadingData: Boolean
        get() = loadState == RemoteProcessState.IN_PROGRESS
    val isLoadingMoreData: Boolean
        get() = loadMoreState == RemoteProcessState.IN_PROGRESS
}
