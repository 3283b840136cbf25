/*
 * Drives a video screen: it tries the given URLs one at a time by emitting load events, restores a
 * saved position and seeks to it, and saves the position as playback moves. Player callbacks
 * report buffering, readiness, errors, position changes and the end of playback; loading and
 * dialog state go out as partial view-state updates. When offline or out of URLs, an error dialog
 * is shown, and any answer to that dialog hides the window. initialize must run before the other
 * player callbacks, since they read the late-initialised URL iterator.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewmodels

import android.app.Application
import android.net.Uri
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.videos.events.VideoEvent
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase
import ch.beekeeper.sdk.ui.domains.videos.viewstate.PartialVideoViewState
import ch.beekeeper.sdk.ui.domains.videos.viewstate.VideoViewState
import ch.beekeeper.sdk.ui.domains.videos.viewstate.VideoViewStateReducer
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.google.android.exoplayer2.ExoPlaybackException
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel for playing a video, trying the given URLs in order.
 */
class VideoViewModel @Inject constructor(
    application: Application,
    private val network: ConnectivityService,
    private val restoreVideoPositionUseCase: RestoreVideoPositionUseCase,
    private val storeVideoPositionUseCase: StoreVideoPositionUseCase,
) : BaseActivityViewModel<VideoViewState, PartialVideoViewState>(application), WithDialog {

    /**
     * Each URL is consumed once, in list order; it is shared by initPlayer and onPlayerError.
     */
    private lateinit var urlIterator: Iterator<Uri>
    /**
     * Later initialize calls keep the first URLs and file id and skip a second loading-indicator
     * subscription, but still start the player again.
     */
    private var initialized = false
    private val loadingIndicator = LoadingIndicator()
    /**
     * Last known position; zero means unknown and makes getPosition ask the repository.
     */
    private var position = 0.seconds
    private var fileId: Int? = null

    override val viewStateReducer get() = VideoViewStateReducer

    override fun initNewViewState(): VideoViewState {
        // Starts out loading with no dialog, until the player reports ready or an error.
        return VideoViewState(
            loading = PartialVideoViewState.Loading(true),
            dialog = PartialVideoViewState.Dialog(null)
        )
    }

    fun initialize(videoUrls: List<Uri>, fileId: Int?) {
        if (!initialized) {
            this.fileId = fileId
            urlIterator = videoUrls.iterator()
            initDataObserver()
            initialized = true
        }

        // Runs on every initialize call, so each call takes the next URL from the iterator.
        initPlayer()
    }

    private fun initPlayer() {
        if (network.isConnected() && urlIterator.hasNext()) {
            loadVideo(urlIterator.next())
            getPosition()
                .subscribe({
                    position = it
                    // Zero means there is nothing to restore, so no seek event is emitted.
                    if (it != 0.seconds) {
                        seekTo(it)
                    }
                }, { handleError(it) })
                .ownedBy(destroyer)
        } else {
            showErrorDialog()
        }
    }

    private fun getPosition(): Single<Duration> {
        // The in-memory position wins over the stored one, so a repeat initialize during playback
        // resumes exactly there, without the five-second step back.
        return if (position != 0.seconds) {
            Single.just(position)
        } else {
            restoreVideoPositionUseCase(RestoreVideoPositionUseCase.Params(fileId))
        }
    }

    private fun initDataObserver() =
        loadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialVideoViewState.Loading(it))
        }.ownedBy(destroyer)

    fun onVideoBuffering() {
        setLoadingState(true)
    }

    fun onVideoReady() {
        setLoadingState(false)
    }

    fun onVideoFinishedPlaying(canHideWindow: () -> Boolean) {
        // Resetting to zero stores a zero position for the file; the window is hidden only after
        // that store completes, and only if the callback allows it.
        position = 0.seconds
        storePositionIfPossible {
            if (canHideWindow.invoke()) {
                hideWindow()
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        updatePartialViewState(PartialVideoViewState.Loading(loading))
    }

    private fun showErrorDialog() {
        // For example, a connected device that runs out of URLs gets the generic message, while an
        // offline one gets the offline message.
        @StringRes val subtitleResId = if (network.isConnected()) {
            R.string.error_cannot_play_video
        } else {
            R.string.error_cannot_play_video_while_offline
        }
        updatePartialViewState(
            PartialVideoViewState.Loading(false),
            PartialVideoViewState.Dialog(
                AlertDialogConfig(
                    message = StringResLocalizable(subtitleResId),
                    positiveButtonLabel = StringResLocalizable(R.string.btn_ok)
                )
            )
        )
    }

    /**
     * Any button press closes both the dialog and the window.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        dismissDialog()
        hideWindow()
    }

    override fun onDialogCancelled(dialogId: String)  {
        dismissDialog()
        hideWindow()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialVideoViewState.Dialog(null))
    }

    fun onPlayerError(error: Exception) {
        // A network error shows the dialog at once instead of trying the remaining URLs; the
        // fallback URL is loaded without a new seek.
        return if (urlIterator.hasNext() && !isNetworkError(error)) {
            loadVideo(urlIterator.next())
        } else {
            showErrorDialog()
        }
    }

    private fun loadVideo(uri: Uri) {
        emitEvent(VideoEvent.LoadVideo(uri))
    }

    private fun seekTo(position: Duration) {
        emitEvent(VideoEvent.SeekTo(position))
    }

    private fun isNetworkError(error: Exception): Boolean {
        // A source error whose cause is an IOException counts as a network error.
        return error is ExoPlaybackException
                && error.type == ExoPlaybackException.TYPE_SOURCE
                && error.sourceException is IOException
    }

    fun onPlayerPositionChanged(position: Duration) {
        this.position = position
        // Every position change is saved, so the stored value tracks the latest reported position.
        storePositionIfPossible()
    }

    private fun storePositionIfPossible(andThen: () -> Unit = {}) {
        // Without a file id nothing is stored and andThen never runs, so the end of playback does
        // not hide the window in that case.
        fileId?.let { id ->
            storeVideoPositionUseCase(StoreVideoPositionUseCase.Params(id, position))
                .subscribe(andThen)
                .ownedBy(destroyer)
        }
    }
}
