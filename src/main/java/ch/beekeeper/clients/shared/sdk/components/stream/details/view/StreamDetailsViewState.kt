/*
 * Full stream details screen state, with one slot for each partial-state variant. Both slots
 * default to empty values, and isInProgress is true only while the subscribe request is
 * IN_PROGRESS.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details.view

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.stream.details.StreamDetailsUIModel

data class StreamDetailsViewState(
    val stream: PartialStreamDetailsViewState.Stream = PartialStreamDetailsViewState.Stream(StreamDetailsUIModel()),
    val streamSubscribe: PartialStreamDetailsViewState.StreamSubscribe = PartialStreamDetailsViewState.StreamSubscribe()
) {
    val isInProgress get() = streamSubscribe.data == RemoteProcessState.IN_PROGRESS
}
