/*
 * Turns UI player actions into calls on an AudioPlayer, keyed by URI, and passes the player's
 * events on to subscribers. buildUseCase subscribes to player events and tracks the loaded URI.
 * onNewActon decides for each action whether to queue, ignore, reload or run it. Actions that
 * arrive while loading, or that target a different URI, wait in pendingActions and are replayed
 * once AudioLoaded arrives; a failed load discards them. loadedUri only changes through player
 * events, so it stays null until the built observable is subscribed.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [UseCase] for handling actions of a local player.
 *
 * Call [LocalPlayerUseCase.onNewActon] to handle player [Action]s.
 *
 * Will automatically unload the player if a different URI is received. Will wait for a loading event to execute any
 * pending actions.
 *
 * Stops playing when unloading the player.
 */
class LocalPlayerUseCase @Inject constructor(
    private val audioPlayer: AudioPlayer,
) : UseCase<Observable<AudioPlayer.Event>>() {

    sealed class Action(
        open val uri: Uri?,
    ) {
        data class Load(override val uri: Uri) : Action(uri)
        data class Play(override val uri: Uri) : Action(uri)
        data class SeekTo(override val uri: Uri, val percentage: Int) : Action(uri)

        data object Pause : Action(null)
        data object Unload : Action(null)
    }

    private var loadedUri: Uri? = null
    private val pendingActions = mutableListOf<Action>()

    override fun buildUseCase(): Observable<AudioPlayer.Event> = observableWithDestroyer { emitter, destroyer ->
        destroyer.own(audioPlayer)

        audioPlayer.events
            .doOnNext { emitter.onNext(it) }
            .subscribe { event ->
                when (event) {
                    is AudioPlayer.Event.AudioLoaded -> {
                        // Replays a snapshot because onNewActon may queue actions into
                        // pendingActions again; copying and clearing first keeps the replay from
                        // iterating the list it changes.
                        loadedUri = event.uri

                        buildList {
                            addAll(pendingActions)
                            pendingActions.clear()
                        }.forEach(::onNewActon)
                    }

                    is AudioPlayer.Event.AudioUnloaded -> {
                        loadedUri = null
                    }

                    is AudioPlayer.Event.AudioLoadFailed -> {
                        // The queued actions targeted the URI that failed, so they are dropped
                        // rather than replayed after a later load.
                        pendingActions.clear()
                    }

                    else -> Unit
                }
            }
            .ownedBy(destroyer)
    }

    fun onNewActon(newAction: Action) {
        val newUri = getNewUri(newAction)

        when {
            isLoading() -> {
                addPendingAction(newAction)
            }

            loadedUri == null && newUri == null -> {
                // Noop
            }

            // Example: with A loaded, Play(B) queues Play(B), unloads A and loads B, and the
            // queued Play runs on AudioLoaded for B. A Load is not queued because it is issued
            // directly here.
            loadedUri != newUri && newUri != null -> {
                if (newAction !is Action.Load) {
                    addPendingAction(newAction)
                }

                if (isLoaded()) {
                    executeAction(Action.Unload)
                }
                executeAction(Action.Load(newUri))
            }

            else -> {
                executeAction(newAction)
            }
        }
    }

    private fun addPendingAction(action: Action) {
        // Pause or Unload drops any queued Play and SeekTo, so a pause sent while loading keeps
        // playback from starting afterwards.
        if (action::class in ACTIONS_THAT_CANCEL_PLAY) {
            // Remove any play actions
            pendingActions.removeAll { it is Action.Play || it is Action.SeekTo }
        }
        pendingActions.add(action)
    }

    /**
     * Pause maps to the loaded URI so it never triggers a reload. Unload maps to null, so with
     * nothing loaded it does nothing.
     */
    private fun getNewUri(action: Action): Uri? = when (action) {
        is Action.Load -> action.uri
        is Action.Play -> action.uri
        is Action.SeekTo -> action.uri
        is Action.Pause -> loadedUri
        is Action.Unload -> null
    }

    private fun executeAction(action: Action) {
        when (action) {
            is Action.Load -> audioPlayer.load(action.uri)
            is Action.Play -> audioPlayer.play()
            is Action.SeekTo -> audioPlayer.seekTo(action.percentage)
            is Action.Pause -> audioPlayer.pause()
            is Action.Unload -> audioPlayer.unload()
        }
    }

    private fun isLoading(): Boolean = audioPlayer.isLoading
    private fun isLoaded(): Boolean = audioPlayer.isLoaded

    companion object {
        private val ACTIONS_THAT_CANCEL_PLAY = listOf(Action.Pause::class, Action.Unload::class)
    }
}
