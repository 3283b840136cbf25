/*
 * Combines the four partial states into the full duplication screen state, starting from their
 * defaults. From them it derives two flags: whether the post button is enabled and whether any
 * remote operation is running.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.FetchingStreams
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.PostButtonEnabled
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.PostDuplication
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState.Streams

internal data class PostDuplicateViewState(
    val allStreams: Streams = Streams(),
    val fetchingStreams: FetchingStreams = FetchingStreams(),
    val postDuplication: PostDuplication = PostDuplication(),
    val postButtonEnabled: PostButtonEnabled = PostButtonEnabled()
) {

    val isPostDuplicationEnabled get() = postButtonEnabled.data

    /**
     * True while either the stream fetch or the duplication is IN_PROGRESS, and any other state,
     * such as NONE, counts as idle.
     */
    val isInProgress
        get() = fetchingStreams.data == RemoteProcessState.IN_PROGRESS ||
            postDuplication.data == RemoteProcessState.IN_PROGRESS

}
