/*
 * Defines the separate pieces of the duplication screen state, each wrapping one value with an
 * empty or idle default, so each piece can be replaced on its own inside the full view state.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel

internal sealed interface PartialPostDuplicateViewState {
    data class Streams(val data: List<StreamUIModel> = emptyList()) : PartialPostDuplicateViewState {
        /**
         * Recomputed from data on every read.
         */
        val selected: List<StreamUIModel>
            get() = data.filter { it.selected }
    }

    data class FetchingStreams(val data: RemoteProcessState = RemoteProcessState.NONE) : PartialPostDuplicateViewState

    data class PostButtonEnabled(val data: Boolean = false) : PartialPostDuplicateViewState

    data class PostDuplication(val data: RemoteProcessState = RemoteProcessState.NONE) : PartialPostDuplicateViewState
}
