/*
 * Drives a stream details view: initialize puts a stream's UI model into the view state, and
 * subscribe toggles the subscription through a use case while recording progress, the result and
 * any failure. Each change is sent as a partial state to the reducer given to the base class,
 * which folds it into StreamDetailsViewState. A failure also emits a one-off event. subscribe
 * reads the stream id and flag from currentState, so initialize has to run first for the request
 * to target the intended stream.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details

import ch.beekeeper.clients.shared.sdk.CommonBaseViewModel
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.stream.details.usecase.SubscribeStreamUseCaseType
import ch.beekeeper.clients.shared.sdk.components.stream.details.view.PartialStreamDetailsViewState
import ch.beekeeper.clients.shared.sdk.components.stream.details.view.StreamDetailsViewEvent
import ch.beekeeper.clients.shared.sdk.components.stream.details.view.StreamDetailsViewState
import ch.beekeeper.clients.shared.sdk.components.stream.details.view.StreamDetailsViewStateReducer
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class StreamDetailsViewModel(
    scope: CoroutineScope,
    private val subscribeStreamUseCase: SubscribeStreamUseCaseType
) : CommonBaseViewModel<StreamDetailsViewState, PartialStreamDetailsViewState, StreamDetailsViewEvent>(scope, StreamDetailsViewStateReducer) {

    /**
     * Makes no network call; it only hands the mapped stream to the reducer, so calling it again
     * replaces the stream held in the state.
     */
    fun initialize(stream: Stream) {
        updatePartialViewState(PartialStreamDetailsViewState.Stream(stream.toStreamDetailsUIModel()))
    }

    fun subscribe() {
        // On success, the returned flag is copied into the current stream data and sent together
        // with SUCCESS in one update. On failure, only FAILED is set, the stream keeps its old
        // flag, and StreamSubscribedFailed is emitted.
        scope.launch {
            // Marks the request as in progress before the use case suspends, so the state shows a
            // pending request while the call is running.
            updatePartialViewState(PartialStreamDetailsViewState.StreamSubscribe(RemoteProcessState.IN_PROGRESS))

            // The use case is asked for the opposite of the current flag, so a tap subscribes to a
            // stream not subscribed to and unsubscribes from one that is; the result value becomes
            // the new flag.
            subscribeStreamUseCase.invoke(currentState.stream.data.id, !currentState.stream.data.isSubscribed).fold(
                success = {
                    logDebug("Subscribed to stream with success: $it")
                    val partialState = PartialStreamDetailsViewState.Stream(
                        currentState.stream.data.copy(
                            isSubscribed = it
                        )
                    )
                    this@StreamDetailsViewModel.updatePartialViewState(
                        PartialStreamDetailsViewState.StreamSubscribe(RemoteProcessState.SUCCESS),
                        partialState
                    )
                },
                failure = {
                    logError("Failed to subscribe to stream: $it")
                    this@StreamDetailsViewModel.updatePartialViewState(
                        PartialStreamDetailsViewState.StreamSubscribe(
                            RemoteProcessState.FAILED
                        )
                    )
                    this@StreamDetailsViewModel.emitEvent(StreamDetailsViewEvent.StreamSubscribedFailed)
                }
            )
        }
    }

    /**
     * Before initialize runs, the state comes from StreamDetailsViewState's own defaults.
     */
    override fun createInitialState(): StreamDetailsViewState =
        StreamDetailsViewState()

    override suspend fun initialLoad() {
        // Stream state is set in [initialize]
    }
}
