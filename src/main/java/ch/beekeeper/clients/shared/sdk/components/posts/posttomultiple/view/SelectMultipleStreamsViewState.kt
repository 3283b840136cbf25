/*
 * Full state of the stream selection screen, holding one partial state per field; the defaults
 * give an empty stream list, a NONE fetch state and a disabled select button.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState.FetchingStreams
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState.SelectButtonEnabled
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState.Streams

data class SelectMultipleStreamsViewState(
    val allStreams: Streams = Streams(),
    val fetchingStreams: FetchingStreams = FetchingStreams(),
    val selectButtonEnabled: SelectButtonEnabled = SelectButtonEnabled(),
) {
    /**
     * True only while the fetch state is IN_PROGRESS; NONE and any other value give false.
     */
    val isInProgress: Boolean
        get() = fetchingStreams.data == RemoteProcessState.IN_PROGRESS
}
