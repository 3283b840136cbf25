/*
 * Runs a screen where the user picks several streams to post into, with the current stream always
 * selected. The caller passes the current stream id and any preselected ids to initialize, and
 * initialLoad reads both when it builds the list. initialLoad fetches streams through the use case
 * and maps them to UI models with selected and locked flags. It then pushes them through the
 * reducer as partial states. Later toggles rewrite that list and work out again whether the select
 * button is enabled, and confirming emits the selection followed by a dismiss event.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple

import ch.beekeeper.clients.shared.sdk.CommonBaseViewModel
import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel
import ch.beekeeper.clients.shared.sdk.components.posts.models.toStreamUIModel
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.SelectMultipleStreamsViewEvent
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.SelectMultipleStreamsViewState
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.SelectMultipleStreamsViewStateReducer
import ch.beekeeper.clients.shared.sdk.utils.lists.moveElementToPosition
import ch.beekeeper.clients.shared.sdk.utils.lists.replaceElementInList
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKey

import com.github.kittinunf.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class SelectMultipleStreamsViewModel(
    scope: CoroutineScope,
    private val getStreamsUseCase: GetStreamsForPostingIntoMultipleUseCaseType
) : CommonBaseViewModel<SelectMultipleStreamsViewState, PartialSelectMultipleStreamsViewState, ViewEvent>(
    scope,
    SelectMultipleStreamsViewStateReducer
) {
    /**
     * Empty until initialize runs; a non-empty value is what marks the view model as initialized.
     */
    private var originalStreamId: String = ""
    private var preselectedStreamIds: Set<String> = setOf()

    /**
     * Because this tests only emptiness, calling initialize with an empty id leaves it false, so a
     * later initialize call still takes effect.
     */
    private val initialized get() = originalStreamId.isNotEmpty()

    /**
     * Until the list holds data, the preselection is the source of truth; after that the selected
     * flags in the list win. If the fetch returns no streams, the preselected ids are still used.
     */
    private val selectedStreamIds get() = if (currentState.allStreams.data.isNotEmpty()) currentState.allStreams.data.filter { it.selected }.map { it.id }.toSet() else preselectedStreamIds

    fun initialize(originalStreamId: String, selectedStreamIds: Set<String>) {
        // Once an id is stored, repeat calls are ignored, so a second set of selected ids never
        // replaces the first.
        if (initialized) return
        this.originalStreamId = originalStreamId
        // The original stream is always added to the preselection: original "a" with {"b"} gives
        // {"b", "a"}. toMutableSet builds a new set, so the caller's set is not modified.
        preselectedStreamIds = selectedStreamIds.toMutableSet().apply { add(originalStreamId) }
    }

    override fun createInitialState() = SelectMultipleStreamsViewState()

    override suspend fun initialLoad() {
        scope.launch {
            updatePartialViewState(
                PartialSelectMultipleStreamsViewState.FetchingStreams(RemoteProcessState.IN_PROGRESS)
            )

            // The use case returns either Success with the streams or Failure with an error; only
            // Success changes the stream list.
            when (val result = getStreamsUseCase.invoke()) {
                is Result.Success -> {
                    val streams = result.value
                    logDebug("Fetched streams with success: ${streams.size}")

                    // The original stream is always listed first
                    val streamUIModels = streams.map {
                        it.toStreamUIModel(
                            localizedName = if (it.id == originalStreamId) {
                                ResourceLocalizedString(StringKey.LABEL_CURRENT_STREAM)
                            } else null,
                            selected = selectedStreamIds.contains(it.id),
                            locked = it.id == originalStreamId
                        )
                    }.toMutableList().apply { moveElementToPosition(0) { it.id == originalStreamId } }

                    // The success state is emitted before the list itself; both go through the
                    // reducer in that order.
                    updatePartialViewState(
                        PartialSelectMultipleStreamsViewState.FetchingStreams(RemoteProcessState.SUCCESS)
                    )
                    updateStreamsAndButtonState(streamUIModels)
                }
                is Result.Failure -> {
                    logError("Failed to fetch streams: ${result.error.stackTraceToString()}")
                    updatePartialViewState(
                        PartialSelectMultipleStreamsViewState.FetchingStreams(RemoteProcessState.FAILED)
                    )
                }
            }
        }
    }

    fun cancel() {
        emitEvent(ViewEvent.Dismiss)
    }

    fun confirmSelection() {
        // ConfirmSelection goes out before Dismiss, so a listener receives the chosen streams
        // before the screen closes.
        emitEvent(SelectMultipleStreamsViewEvent.ConfirmSelection(currentState.allStreams.selected))
        emitEvent(ViewEvent.Dismiss)
    }

    fun toggleStreamSelection(streamId: String) {
        val stream = geStream(streamId)
        if (stream.selected) unselectStream(stream) else selectStream(stream)
    }

    /**
     * first throws NoSuchElementException when no stream has this id, for example if a toggle
     * arrives before the streams are loaded.
     */
    private fun geStream(streamId: String) = currentState.allStreams.data.first { it.id == streamId }

    private fun updateStreamById(id: String, updated: StreamUIModel) {
        val updatedStreams = currentState.allStreams.data.replaceElementInList(updated) { it.id == id }
        // Every single-stream change goes through here, so the button state is always worked out
        // from the full updated list.
        updateStreamsAndButtonState(updatedStreams)
    }

    private fun selectStream(stream: StreamUIModel) {
        updateStreamById(stream.id, stream.copy(selected = true))
    }

    // The original stream cannot be unselected
    private fun unselectStream(stream: StreamUIModel) {
        if (stream.id == originalStreamId) return
        updateStreamById(stream.id, stream.copy(selected = false))
    }

    private fun updateStreamsAndButtonState(streams: List<StreamUIModel>) {
        // Both partial states are applied in one call; the button is enabled while at least one
        // stream is selected, and disabled when the list is empty.
        updatePartialViewState(
            PartialSelectMultipleStreamsViewState.Streams(streams),
            PartialSelectMultipleStreamsViewState.SelectButtonEnabled(streams.any { it.selected })
        )
    }
}
