/*
 * Translates player actions aimed at remote audio URIs into actions on a local player, downloading
 * each remote file once and caching its local URI in uriMap. Actions are only accepted after the
 * observable from buildUseCase has been subscribed, because that subscription stores the emitter
 * and destroyer that onNewAction checks. An action for an uncached URI is queued in pendingActions
 * and starts a download, and when the download succeeds the local URI is cached and the queue is
 * replayed. Local player events come back through the same observable, tagged with their remote
 * URI, alongside loading and fetch-failure events.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import javax.inject.Inject

class RemotePlayerUseCase @Inject constructor(
    private val voiceRecordingDownloadUseCase: VoiceRecordingDownloadUseCase,
    private val localPlayerUseCase: LocalPlayerUseCase,
    private val schedulerProvider: SchedulerProvider
) : UseCase<Observable<RemotePlayerUseCase.RemoteAudioPlayerEvent>>() {

    data class Params(val action: Action)

    /**
     * The uri is null for Pause and Unload, whose target is taken from lastRemoteUri or dropped
     * instead.
     */
    sealed class Action(open val uri: Uri?) {
        data class Load(override val uri: Uri) : Action(uri)
        data class Play(override val uri: Uri) : Action(uri)
        data class SeekTo(override val uri: Uri, val percentage: Int) : Action(uri)
        data object Pause : Action(null)
        data object Unload : Action(null)
    }

    data class RemoteAudioPlayerEvent(
        val remoteUri: Uri,
        val isLoading: Boolean = false,
        val fetchFailed: Boolean = false,
        val event: AudioPlayer.Event? = null
    )

    /**
     * Maps each downloaded remote URI to its local file URI; nothing in this class removes
     * entries, so a URI fetched once skips the download afterwards.
     */
    internal val uriMap = mutableMapOf<Uri, Uri>()
    private var lastRemoteUri: Uri? = null

    private var emitter: ObservableEmitter<RemoteAudioPlayerEvent>? = null
    private var destroyer: Destroyer? = null
    private var currentFetchOperation: Destroyable? = null
    /**
     * Actions waiting on the running download; the first one added triggers the fetch, and the
     * list is cleared once the download ends, fails or is disposed.
     */
    private val pendingActions = mutableListOf<Action>()

    override fun buildUseCase(): Observable<RemoteAudioPlayerEvent> =
        observableWithDestroyer { emitter, destroyer ->
            this@RemotePlayerUseCase.emitter = emitter
            this@RemotePlayerUseCase.destroyer = destroyer
            // Local player events are reported under the remote URI the local file was fetched from
            localPlayerUseCase.invoke().subscribe {
                // A reverse lookup scans the map for the remote key whose local value matches, so
                // events for local URIs missing from the map are dropped.
                uriMap.entries.firstOrNull { entry -> entry.value == it.uri }?.key?.let { remoteUri ->
                    emitter.onNext(RemoteAudioPlayerEvent(remoteUri, event = it))
                }
            }.ownedBy(destroyer)
        }

    fun onNewAction(newAction: Action) {
        val emitter = emitter
        val destroyer = destroyer

        if (emitter == null || destroyer == null) {
            logError("Cannot perform action (${newAction::class.java.simpleName}) - player is not initialized yet.")
            return
        }

        val newRemoteUri = getNewRemoteUri(newAction)

        // Moving to another URI, or Unloading, cancels the download still running for the previous
        // URI.
        if (lastRemoteUri != newRemoteUri) {
            currentFetchOperation?.destroy()
        }

        lastRemoteUri = newRemoteUri
        val remoteUri = lastRemoteUri

        // Only Unload, or a Pause with no previous target, reaches this branch.
        if (remoteUri == null) {
            performAction(newAction, null)
            return
        }

        val uri = uriMap[remoteUri]

        if (uri == null) {
            // A Pause during a download cancels the fetch instead of queueing, and Pause is still
            // forwarded to the local player.
            if (newAction is Action.Pause) {
                currentFetchOperation?.destroy()
                performAction(newAction, null)
            } else {
                // A later action for the same URI joins the running download instead of starting
                // another one.
                pendingActions += newAction
                // Example: Load(a) queues and starts the fetch; a Play(a) arriving before it
                // finishes makes the size 2, so it only waits and is replayed after Load.
                if (pendingActions.size == 1) fetchAndPerformAction(remoteUri, emitter, destroyer)
            }
        } else {
            performAction(newAction, uri)
        }
    }

    private fun fetchAndPerformAction(
        remoteUri: Uri,
        emitter: ObservableEmitter<RemoteAudioPlayerEvent>,
        destroyer: Destroyer
    ) {
        // The actions for an uncached URI are deferred until the download finishes, then replayed
        // in order against the local file; a failure only emits fetchFailed and performs nothing.
        currentFetchOperation = voiceRecordingDownloadUseCase.invoke(VoiceRecordingDownloadUseCase.Params(remoteUri))
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { emitter.onNext(RemoteAudioPlayerEvent(remoteUri, isLoading = true)) }
            .doOnTerminate { emitter.onNext(RemoteAudioPlayerEvent(remoteUri)) }
            .doOnDispose { emitter.onNext(RemoteAudioPlayerEvent(remoteUri)) }
            .doFinally { pendingActions.clear() }
            .subscribe(
                {
                    // Caching the local URI means later actions for this remote URI go straight to
                    // performAction.
                    uriMap[remoteUri] = it
                    pendingActions.forEach { action -> performAction(action, it) }
                },
                { emitter.onNext(RemoteAudioPlayerEvent(remoteUri, fetchFailed = true)) }
            )
            .ownedBy(destroyer)
    }

    private fun performAction(remoteAction: Action, localUri: Uri?) {
        localPlayerUseCase.onNewActon(
            mapToLocalPlayerAction(remoteAction, localUri)
        )
    }

    /**
     * Pause keeps the current remote URI so it does not change the target; Unload clears it.
     */
    private fun getNewRemoteUri(action: Action) = when (action) {
        is Action.Load, is Action.Play, is Action.SeekTo -> action.uri
        is Action.Pause -> lastRemoteUri
        is Action.Unload -> null
    }

    /**
     * The !! assertions hold because onNewAction passes a null localUri only with Pause or Unload,
     * the two cases that ignore it.
     */
    private fun mapToLocalPlayerAction(remoteAction: Action, localUri: Uri?) = when (remoteAction) {
        is Action.Load -> LocalPlayerUseCase.Action.Load(localUri!!)
        is Action.Play -> LocalPlayerUseCase.Action.Play(localUri!!)
        is Action.SeekTo -> LocalPlayerUseCase.Action.SeekTo(localUri!!, remoteAction.percentage)
        is Action.Pause -> LocalPlayerUseCase.Action.Pause
        is Action.Unload -> LocalPlayerUseCase.Action.Unload
    }
}
