/*
 * View model for copying a post into other streams. initialize stores the post and its source
 * stream; initialLoad fetches streams, drops the source one and shows the rest unselected;
 * toggleStreamSelection flips one stream and recomputes whether the post button is enabled;
 * duplicatePost sends the selected stream ids and, on success, emits PostDuplicated then Dismiss.
 * All changes go through partial states that PostDuplicateViewStateReducer folds into the view
 * state.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate

import ch.beekeeper.clients.shared.sdk.CommonBaseViewModel
import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PartialPostDuplicateViewState
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PostDuplicateViewEvent
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PostDuplicateViewState
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PostDuplicateViewStateReducer
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel
import ch.beekeeper.clients.shared.sdk.components.posts.models.toStreamUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.utils.lists.replaceElementInList

import com.github.kittinunf.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal open class PostDuplicateViewModel(
    coroutineScope: CoroutineScope,
    private val getStreamsUseCase: GetStreamsForPostDuplicationUseCaseType,
    private val duplicatePostUseCase: DuplicatePostUseCaseType,
) : CommonBaseViewModel<PostDuplicateViewState, PartialPostDuplicateViewState, ViewEvent>(
    coroutineScope,
    PostDuplicateViewStateReducer
) {
    /**
     * Null until initialize; duplicatePost needs it.
     */
    private var post: Post? = null
    private var originalStreamId: String = ""

    fun initialize(post: Post, originalStreamId: String) {
        // The first call wins; later calls, even with another post, are ignored.
        if (this.post != null) return
        this.post = post
        this.originalStreamId = originalStreamId
    }

    override fun createInitialState() = PostDuplicateViewState()

    /**
     * If this runs before initialize, originalStreamId is still empty, so the source stream is not
     * filtered out.
     */
    override suspend fun initialLoad() {
        updatePartialViewState(PartialPostDuplicateViewState.FetchingStreams(RemoteProcessState.IN_PROGRESS))
        when (val result = getStreamsUseCase()) {
            is Result.Success -> {
                // Example: streams s1, s2 and s3 with source s2 give s1 and s3, both unselected,
                // so the post button starts disabled.
                val streams = result.value
                    .filter { it.id != originalStreamId }
                    .map { it.toStreamUIModel(selected = false, locked = false) }
                updatePartialViewState(PartialPostDuplicateViewState.FetchingStreams(RemoteProcessState.SUCCESS))
                updateStreamsAndButtonState(streams)
            }
            is Result.Failure -> {
                logError("Failed to fetch streams for post duplication: ${result.error.stackTraceToString()}")
                // On failure the stream list is left as it was.
                updatePartialViewState(PartialPostDuplicateViewState.FetchingStreams(RemoteProcessState.FAILED))
            }
        }
    }

    fun toggleStreamSelection(streamId: String) {
        // Unknown ids and disabled streams are ignored without a state change.
        val stream = currentState.allStreams.data.firstOrNull { it.id == streamId } ?: return
        if (stream.disabled) return
        updateStreamsAndButtonState(
            currentState.allStreams.data.replaceElementInList(stream.copy(selected = !stream.selected)) { it.id == streamId }
        )
    }

    fun duplicatePost() {
        val post = post ?: return
        // Nothing happens without a stored post or when no stream is selected.
        val streamIds = currentState.allStreams.selected.map { it.id }
        if (streamIds.isEmpty()) return
        // The request runs in the view model's scope, and IN_PROGRESS is set before the call.
        scope.launch {
            updatePartialViewState(PartialPostDuplicateViewState.PostDuplication(RemoteProcessState.IN_PROGRESS))
            when (val result = duplicatePostUseCase(post, streamIds)) {
                is Result.Success -> {
                    updatePartialViewState(PartialPostDuplicateViewState.PostDuplication(RemoteProcessState.SUCCESS))
                    emitEvent(PostDuplicateViewEvent.PostDuplicated)
                    emitEvent(ViewEvent.Dismiss)
                }
                is Result.Failure -> {
                    logError("Failed to duplicate post ${post.id}: ${result.error.stackTraceToString()}")
                    // On failure the selection is kept, and only the duplication state turns
                    // FAILED.
                    updatePartialViewState(PartialPostDuplicateViewState.PostDuplication(RemoteProcessState.FAILED))
                }
            }
        }
    }

    fun cancel() {
        emitEvent(ViewEvent.Dismiss)
    }

    /**
     * Streams and button state are sent in one call, so the button tracks the list: it is enabled
     * as soon as any stream is selected.
     */
    private fun updateStreamsAndButtonState(streams: List<StreamUIModel>) {
        updatePartialViewState(
            PartialPostDuplicateViewState.Streams(streams),
            PartialPostDuplicateViewState.PostButtonEnabled(streams.any { it.selected })
        )
    }
}
