/*
 * Turns events from a remote audio player into per-message voice playback states and error
 * snackbars for the chat screen. Callers send player actions through onNewAction, which records
 * the message each action's uri belongs to and then forwards the action to RemotePlayerUseCase.
 * The stream built by buildUseCase subscribes to that player and finds each event's message by
 * looking up its remote uri in the same shared map. An event for a uri that never arrived together
 * with a message id is still emitted, but with a null message id.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer.Event
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import javax.inject.Inject

class MessagesPlayerUseCase @Inject constructor(
    private val remotePlayerUseCase: RemotePlayerUseCase
) : UseCase<Observable<MessagesPlayerUseCase.Update>>() {

    sealed interface Update {
        data class ViewState(val viewState: PartialChatViewState.VoiceMessagePlaybackState) : Update

        data class Event(val event: BaseActivityEvent) : Update
    }

    /**
     * Holds the last uri sent for each message and is only written by onNewAction. Entries are
     * never removed here, so the map grows with every distinct message that sends an action with a
     * uri.
     */
    private val messageIdMap: MutableMap<MessageId, Uri> = mutableMapOf()

    /**
     * The remote player subscription is made inside the setup block, and ownedBy ties its disposal
     * to the destroyer that block receives.
     */
    override fun buildUseCase(): Observable<Update> {
        return observableWithDestroyer { emitter, destroyer ->
            observeRemotePlayerEvents(emitter, destroyer)
        }
    }

    /**
     * The mapping is recorded before the action is forwarded, so events caused by this action can
     * already be matched to the message. Actions with no uri or no message id are still forwarded
     * but leave the map unchanged, and a repeated message id overwrites its earlier uri.
     */
    fun onNewAction(messageId: MessageId?, newAction: RemotePlayerUseCase.Action) {
        // Collect map between uris and message ids
        val uri = newAction.uri
        if (messageId != null && uri != null) {
            messageIdMap[messageId] = uri
        }

        // Handle player action
        remotePlayerUseCase.onNewAction(newAction)
    }

    private fun observeRemotePlayerEvents(
        emitter: ObservableEmitter<Update>, destroyer: Destroyer
    ) {
        remotePlayerUseCase()
            .subscribe { event ->
                val remoteUri = event.remoteUri
                val isLoading = event.isLoading
                val fetchFailed = event.fetchFailed
                val playerEvent = event.event

                // Reverse lookup by value with a linear scan. If two messages were given the same
                // uri, the first matching entry in iteration order wins, and no match yields null.
                val messageId = messageIdMap.entries.firstOrNull { (_, uriValue) ->
                    uriValue == remoteUri
                }?.key

                // The snackbar goes out before the view state, so a failure yields two updates.
                // AudioLoadFailed is followed by a paused state at offset 0. A fetch failure with
                // no player event is followed by the null branch's LOADING or PAUSED state.
                if (fetchFailed || playerEvent is Event.AudioLoadFailed) {
                    emitter.onNext(
                        Update.Event(BaseActivityEvent.ShowSnackbar(R.string.error_failed_to_load_voice_recording))
                    )
                }

                // AudioLoaded changes nothing on screen; every other branch gives a value to emit.
                val localViewState: MessageVoiceRecordingState? = when (playerEvent) {
                    is Event.AudioLoaded -> null

                    is Event.PlaybackStarted -> MessageVoiceRecordingState(
                        url = remoteUri,
                        state = MessageVoiceRecordingState.PlaybackState.PLAYING,
                    )

                    is Event.PlaybackPaused -> MessageVoiceRecordingState(
                        url = remoteUri,
                        state = MessageVoiceRecordingState.PlaybackState.PAUSED,
                        playbackTime = DurationLocalizable(playerEvent.offset),
                        offsetPercentage = playerEvent.percentage
                    )

                    is Event.PlaybackProgressChanged -> MessageVoiceRecordingState(
                        url = remoteUri,
                        state = MessageVoiceRecordingState.PlaybackState.PLAYING,
                        playbackTime = DurationLocalizable(playerEvent.offset),
                        offsetPercentage = playerEvent.percentage
                    )

                    is Event.AudioLoadFailed,
                    is Event.AudioUnloaded,
                    is Event.PlaybackComplete -> MessageVoiceRecordingState(
                        url = remoteUri,
                        state = MessageVoiceRecordingState.PlaybackState.PAUSED,
                        offsetPercentage = 0
                    )

                    // With no player event, only the loading status decides the state: isLoading
                    // true gives LOADING, and any other value gives PAUSED.
                    null -> MessageVoiceRecordingState(
                        url = remoteUri,
                        state = when (isLoading) {
                            true -> MessageVoiceRecordingState.PlaybackState.LOADING
                            else -> MessageVoiceRecordingState.PlaybackState.PAUSED
                        }
                    )
                }

                // The emitted state carries messageId as found above, which may be null.
                localViewState?.let { viewState ->
                    val voiceMessagePlaybackState =
                        PartialChatViewState.VoiceMessagePlaybackState(messageId, viewState)

                    emitter.onNext(
                        Update.ViewState(voiceMessagePlaybackState)
                    )
                }
            }
            .ownedBy(destroyer)
    }

}
