/*
 * Partial updates for the stream details screen. One variant carries the stream's UI model and the
 * other carries the progress of a subscribe request, which defaults to NONE.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details.view

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.stream.details.StreamDetailsUIModel

sealed interface PartialStreamDetailsViewState {
    data class Stream(val data: StreamDetailsUIModel) : PartialStreamDetailsViewState
    data class StreamSubscribe(val data: RemoteProcessState = RemoteProcessState.NONE) : PartialStreamDetailsViewState
}
