/*
 * Partial updates for the stream selection screen; each variant carries one slice of state that
 * the reducer copies into the matching field of SelectMultipleStreamsViewState.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel

sealed interface PartialSelectMultipleStreamsViewState {

    data class Streams(
        val data: List<StreamUIModel> = emptyList()
    ) : PartialSelectMultipleStreamsViewState {

        /**
         * Recomputed on each read, so it always follows the selected flags currently in data.
         */
        val selected: List<StreamUIModel>
            get() = data.filter { it.selected }

    }

    data class FetchingStreams(
        val data: RemoteProcessState = RemoteProcessState.NONE
    ) : PartialSelectMultipleStreamsViewState

    data class SelectButtonEnabled(
        val data: Boolean = false
    ) : PartialSelectMultipleStreamsViewState
}
