/*
 * Plays a video full screen with ExoPlayer and lets the user share it or save it to the downloads
 * folder. IntentBuilder packs the video URLs and labels into the intent, and the activity reads
 * them back as extras and hands the URIs and optional file id to VideoViewModel. The view model
 * answers with LoadVideo and SeekTo events, which handleEvent turns into player calls. Player
 * state changes, errors and a once-per-second position sample flow back to the view model. Share
 * and save run through FileDownloader, whose progress dialog also marks a download as in progress.
 * The player is paused and resumed by the restarter and released by the destroyer.
 */
package ch.beekeeper.sdk.ui.domains.videos

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.SystemUtils
import ch.beekeeper.sdk.core.utils.colors.ColorUtils
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloader
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory
import ch.beekeeper.sdk.ui.domains.videos.events.VideoEvent
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.SimplePlayerEventListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource

import java.io.FileNotFoundException

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotterknife.bindView

import okhttp3.OkHttpClient

/**
 * Activity that requires an authenticated session and closes itself at once otherwise.
 */
class VideoActivity : BaseActivity(), WithDialog {

    @Inject
    lateinit var fileDownloaderFactory: FileDownloaderFactory

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var permissionChecker: PermissionChecker

    private lateinit var downloadUtils: FileDownloadUtils

    private var downloadingDialog: ProgressDialog? = null

    /**
     * Created on first access, which is the first share or save or the destroy callback. Its
     * callbacks open, update and close the progress dialog, and it is owned by the destroyer.
     */
    private val fileDownloader: FileDownloader by lazy {
        fileDownloaderFactory.create(
            onProgressUpdate = { progress -> updateDialogProgress(progress) },
            onStart = { showDownloadingDialog() },
            onEnd = { hideDownloadingDialog() },
            showSnackbar = { connectionError -> showSnackbar(connectionError) }
        ).ownedBy(destroyer)
    }

    /**
     * Built during field initialization; every permission status it reports is routed to
     * handlePermissionStatus.
     */
    private val permissionManager: PermissionManager = PermissionManager(this) {
        handlePermissionStatus(it)
    }

    /**
     * Resolved on first access from viewModelFactory, scoped to this activity.
     */
    private val viewModel: VideoViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory).get(VideoViewModel::class.java)
    }

    override val hasFixedSizeToolbar: Boolean = true
    override val hasTransparentStatusBar = true
    override val useModernStyle: Boolean = true

    override val navigationBarColor: Int = Color.TRANSPARENT

    /**
     * Up to and including API 32 (S_V2) the status bar gets black with an alpha factor of 0.005;
     * from API 33 on it is fully transparent.
     */
    override val statusBarColor: Int = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        ColorUtils.adjustAlpha(Color.BLACK, 0.005f)
    } else {
        Color.TRANSPARENT
    }

    override val toolbarTitleColor: Int = Color.WHITE

    override val toolbarSubtitleColor: Int = ColorUtils.adjustAlpha(Color.WHITE, 0.8f)

    override val toolbarIconColor: Int = Color.WHITE

    override val isStatusBarBackgroundDark: Boolean = true

    override val isNavigationBarBackgroundDark: Boolean = true

    override val transitionType: ActivityTransitionType = ActivityTransitionType.Fade

    private val rootLayout: View by bindView(R.id.root_layout)
    private val videoView: StyledPlayerView by bindView(R.id.video_view)
    private val progressSpinner: ThemedCircularProgressBar by bindView(R.id.progress_spinner)

    /**
     * Defaults to 0 when the extra is absent, and 0 is sent to the view model as null.
     */
    private val fileId: Int by bindExtra(EXTRA_FILE_ID, 0)

    /**
     * Required extra; the first entry is the primary URL used for sharing and saving.
     */
    private val urls: ArrayList<String> by bindExtra(EXTRA_URLS)

    private val name: String? by bindOptionalExtra(EXTRA_NAME)

    private val mediaType: String? by bindOptionalExtra(EXTRA_MEDIA_TYPE)

    private val titleLabel: String? by bindOptionalExtra(EXTRA_TITLE)

    private val subtitleLabel: String? by bindOptionalExtra(EXTRA_SUBTITLE)

    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    private val appBarColor: Int by lazy { color(R.color.exo_bottom_bar_background) }

    /**
     * True exactly while the progress dialog exists, so showDownloadingDialog and
     * hideDownloadingDialog define the download window. It gates share, save and the end-of-video
     * callback.
     */
    private val isDownloadInProgress: Boolean
        get() = downloadingDialog != null

    /**
     * Stored on the player view rather than in a field; reads return null if the view holds no
     * ExoPlayer.
     */
    private var player: ExoPlayer?
        get() = videoView.player as? ExoPlayer
        set(value) {
            videoView.player = value
        }

    /**
     * Only below Android 10 (Q), and only when write permission has not been granted.
     */
    private val needsExternalStoragePermission: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !permissionChecker.hasExternalStorageWritePermission()

    private val downloadUrl: String
        get() = urls.first()

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    /**
     * The order matters: the player must be attached to the view before listeners, restarter and
     * destroyer callbacks use it through the nullable getter, and position sampling starts before
     * the view model is initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips layout, player creation and all subscriptions, so none of the later
        // steps run without a session.
        if (!isAuthenticated) {
            finish()
            return
        }

        setContentView(R.layout.video_activity)

        appBar?.setVisible(false)

        updateToolbarTitle()

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Must precede addListener below; otherwise player would still be null and the listener
        // would silently not be added.
        player = ExoPlayer.Builder(context).build()

        updatePlayerControlsBarSize()
        downloadUtils = destroyer.own(FileDownloadUtils(context))

        // The controls hide after UI_TIMEOUT, 5000 ms.
        videoView.controllerShowTimeoutMs = UI_TIMEOUT
        // Ties the app bar and system bars to the controls. They show only when the controls are
        // visible and fully shown; any other state, including a partial animation, hides them.
        videoView.setControllerVisibilityListener(
            StyledPlayerView.ControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE && videoView.isControllerFullyVisible) {
                    appBar?.let { AnimationUtils.fadeIn(it) }
                    showSystemBars()
                } else {
                    appBar?.fadeOut { it.setVisible(false) }
                    hideSystemBars()
                }
            })

        player?.addListener(object : SimplePlayerEventListener() {
            @Deprecated("Deprecated in Java")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> viewModel.onVideoBuffering()
                    Player.STATE_READY -> {
                        viewModel.onVideoReady()
                        if (playWhenReady) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                    }
                    // The lambda reports true only when no download is running, and the view model
                    // decides what to do at the end with it.
                    Player.STATE_ENDED -> viewModel.onVideoFinishedPlaying { !isDownloadInProgress }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                viewModel.onPlayerError(error)
            }
        })

        // stop() records whether playback was already paused and start() restores that. Example:
        // when paused by the user, stop sets playbackPaused = true and start keeps playWhenReady
        // false. With no player at stop, it counts as playing. Volume keys control the music
        // stream only while started.
        restarter.own(object : Restartable {

            private var playbackPaused = false

            override fun start() {
                player?.playWhenReady = !playbackPaused
                volumeControlStream = AudioManager.STREAM_MUSIC
            }

            override fun stop() {
                playbackPaused = !(player?.playWhenReady ?: true)

                player?.playWhenReady = false
                volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
            }
        })

        // On destroy, the player is released and any pending download is cancelled with
        // attachToDestroyer set to false.
        destroyer.own {
            player?.release()
            fileDownloader.cancelPendingDownload(attachToDestroyer = false)
        }

        subscribeObservers()

        setupOptionsMenu()

        // Starts the one-second position sampling loop.
        samplePosition()

        val uris = urls.map { it.toUri() }

        viewModel.initialize(uris, fileId.takeIf { it != 0 })

        // The bars start hidden; the controller visibility listener shows them again while the
        // controls are up.
        hideSystemBars()
    }

    /**
     * Only the bottom padding of the controller's bottom bar is replaced; the other sides keep
     * their layout values.
     */
    private fun updatePlayerControlsBarSize() {
        val bottomBarLayout: View = videoView.findViewById(R.id.exo_bottom_bar)
        bottomBarLayout.setPadding(
            /* left = */ bottomBarLayout.paddingLeft,
            /* top = */ bottomBarLayout.paddingTop,
            /* right = */ bottomBarLayout.paddingRight,
            /* bottom = */ dimen(R.dimen.exo_styled_bottom_bar_padding_bottom)
        )
    }

    /**
     * Missing extras show as an empty title and subtitle.
     */
    private fun updateToolbarTitle() {
        title = titleLabel.orEmpty()
        setSubtitle(subtitleLabel.orEmpty())
    }

    /**
     * While the activity is at least STARTED, each connectivity change rebuilds the menu so item
     * visibility follows the network. Collection stops below STARTED and restarts on return.
     */
    private fun setupOptionsMenu() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main) {
                    network.connectivityChanges.collect { invalidateOptionsMenu() }
                }
            }
        }
    }

    /**
     * Share needs a connection and the share feature flag; save needs only a connection.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.video_activity)

        menu.findItem(R.id.menubtn_share_video).isVisible =
            network.isConnected() && featureFlags.canShareContent()

        menu.findItem(R.id.menubtn_save_video_to_downloads).isVisible = network.isConnected()

        return true
    }

    /**
     * Both menu actions always report the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_share_video -> shareVideo()
            R.id.menubtn_save_video_to_downloads -> saveVideoToDownloads()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A tap during a running download is ignored. A local file is shared directly; a remote one is
     * first downloaded outside the public downloads folder and then opened through shareFile.
     */
    private fun shareVideo(): Boolean {
        if (isDownloadInProgress) return true

        val url = Uri.parse(downloadUrl)

        if (fileUtils.isLocalFile(url)) {
            fileUtils.shareLocalFile(
                uri = url,
                chooserTitle = getString(R.string.title_share),
                onActivityNotFound = { showSnackbar(R.string.error_no_application_for_file) }
            )
            return true
        }

        fileDownloader.downloadFile(
            url = downloadUrl,
            fileName = name,
            mediaType = mediaType,
            fallbackFileFormat = FALLBACK_VIDEO_FORMAT,
            saveToPublicDownloadsFolder = false,
            onComplete = { downloadedFile -> shareFile(downloadedFile) }
        )

        return true
    }

    /**
     * The checks run in order. A running download wins, then the permission check below Android
     * 10. A permission request returns without saving, and a granted status lands in the no-op
     * branch of handlePermissionStatus. Local files are copied and remote ones downloaded, both
     * into the public downloads folder.
     */
    private fun saveVideoToDownloads() = when {
        isDownloadInProgress -> true
        needsExternalStoragePermission -> {
            permissionManager.handleWriteExternalStoragePermission(this)
            true
        }
        fileUtils.isLocalFile(downloadUrl.toUri()) -> {
            fileDownloader.saveLocalFileToDownloadsFolder(
                url = downloadUrl,
                fileName = name,
                mediaType = mediaType,
                fallbackFileFormat = FALLBACK_VIDEO_FORMAT,
                publicFolder = true,
                onComplete = { showVideoSavedSnackbar() }
            )
            true
        }
        else -> {
            fileDownloader.downloadFile(
                url = downloadUrl,
                fileName = name,
                mediaType = mediaType,
                fallbackFileFormat = FALLBACK_VIDEO_FORMAT,
                saveToPublicDownloadsFolder = true,
                onComplete = { showVideoSavedSnackbar() }
            )
            true
        }
    }

    /**
     * The snackbar action opens the downloads folder; if that fails, the exception is only logged.
     */
    private fun showVideoSavedSnackbar() {
        showSnackbar(
            stringId = R.string.snackbar_message_video_saved_to_downloads_folder,
            actionLabel = R.string.btn_show_in_files,
            action = {
                runCatching {
                    IntentUtils.getIntentToViewDownloadsFolder().startActivity(this)
                }.onFailure {
                    Logging.exception(javaClass.name, it)
                }
            },
        )
    }

    /**
     * Pending starts the system permission request. PermanentlyDenied shows the grant-permission
     * dialog with this activity as handler, so its result reaches onDialogEvent. Granted and other
     * states do nothing.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> {
                permissionManager.requestWriteExternalStoragePermission()
            }
            is PermissionStatus.PermanentlyDenied -> {
                val config =
                    permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission)
                updateDialogState(config, this)
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * Returns early so a second download start never stacks a second dialog. Cancelling the dialog
     * cancels the download.
     */
    private fun showDownloadingDialog() {
        if (isDownloadInProgress) return
        downloadingDialog =
            CommonDialogs.showProgressDialog(this, colors, R.string.status_downloading)
        downloadingDialog?.setCancelable(true)
        downloadingDialog?.setOnCancelListener {
            fileDownloader.cancelPendingDownload()
        }
    }

    /**
     * The percentage is formatted into the progress string; it does nothing when no dialog is
     * shown.
     */
    private fun updateDialogProgress(progress: Int) {
        val message = StringFormatter.format(getString(R.string.status_downloading_progress), progress)
        downloadingDialog?.setMessage(message)
    }

    /**
     * Clearing the reference is what makes isDownloadInProgress false again.
     */
    private fun hideDownloadingDialog() {
        downloadingDialog?.dismiss()
        downloadingDialog = null
    }

    /**
     * An open failure becomes a snackbar: a missing app maps to the no-application message, a
     * missing file to the download-failed message.
     */
    private fun shareFile(file: FileDownload) {
        try {
            downloadUtils.openFile(file, true)
        } catch (t: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_file)
        } catch (t: FileNotFoundException) {
            showSnackbar(R.string.error_file_download_failed)
        }
    }

    /**
     * The view state drives the spinner and the dialog, with the view model as the dialog handler;
     * events go to handleEvent.
     */
    private fun subscribeObservers() = viewModel.run {
        viewState.observe(this@VideoActivity) { state ->
            progressSpinner.setVisible(state.loading.data)
            updateDialogState(state.dialog.data, viewModel)
        }
        events.observe(this@VideoActivity) { handleEvent(it) }
    }

    /**
     * SeekTo passes its Duration as whole milliseconds; unknown events fall back to the base
     * activity.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is VideoEvent.SeekTo -> player?.seekTo(event.position.inWholeMilliseconds)
            is VideoEvent.LoadVideo -> loadVideo(event.url.toString())
            else -> super.handleEvent(event)
        }
    }

    /**
     * Picks a file data source for local URIs and OkHttp with the app user agent otherwise. The
     * media format comes from isHls. Authorization headers are only added for remote
     * current-tenant URIs; they go onto the same factory object after the media source is built.
     * The player creates data sources from that factory when it starts loading after prepare.
     */
    private fun loadVideo(url: String) {
        val uri = Uri.parse(url)

        val dataSourceFactory: DataSource.Factory = if (isLocalFileUri(uri)) {
            FileDataSource.Factory()
        } else {
            OkHttpDataSource.Factory(client).setUserAgent(SystemUtils.userAgent)
        }

        val mediaSource: BaseMediaSource = if (uri.isHls) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
        }

        if (isValidUrl(uri) && dataSourceFactory is OkHttpDataSource.Factory) {
            val httpHeaders = HttpHeaderBuilder(context).userAgent()
                .jwtAuthorization(uri, apiCredentials).build()
            dataSourceFactory.setDefaultRequestProperties(httpHeaders)
        }

        // Audio focus is requested before playback starts; later focus changes go to
        // handleAudioFocusChange.
        AudioUtils.requestAudioFocus(context) { handleAudioFocusChange(it) }
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * Permanent or transient loss pauses playback; regaining focus does not resume it, and other
     * codes are ignored.
     */
    private fun handleAudioFocusChange(focusChangeCode: Int) {
        when (focusChangeCode) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                player?.playWhenReady = false
            }
        }
    }

    /**
     * Adds the app bar color and the toolbar text styles and colors on top of the base theme.
     */
    override fun applyThemeColors() {
        super.applyThemeColors()

        appBar?.setBackgroundColor(appBarColor)

        toolbar?.apply {
            setTitleTextAppearance(this@VideoActivity, R.style.Beekeeper_Body)
            setSubtitleTextAppearance(this@VideoActivity, R.style.Beekeeper_Body_ExtraSmall)
            titleColor = toolbarTitleColor
            subtitleColor = toolbarSubtitleColor
        }
    }

    /**
     * A new transparent drawable on each read.
     */
    override val toolbarBackground: Drawable get() = ColorDrawable(Color.TRANSPARENT)

    /**
     * A new insets controller is made on each call.
     */
    private fun hideSystemBars() {
        WindowInsetsControllerCompat(window, rootLayout)
            .hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun showSystemBars() {
        WindowInsetsControllerCompat(window, rootLayout)
            .show(WindowInsetsCompat.Type.systemBars())
    }

    private fun isLocalFileUri(uri: Uri): Boolean = fileUtils.isLocalFile(uri)

    /**
     * Headers are sent only to the current tenant and only when the credentials have both a token
     * and a token public id.
     */
    private fun isValidUrl(uri: Uri): Boolean {
        return BeekeeperUrls.isCurrentTenantUri(uri, userCredentials) &&
                apiCredentials.hasToken && apiCredentials.hasTokenPublicId
    }

    /**
     * Checks only the path, so a query string does not matter: ".../index.m3u8?x=1" counts as HLS,
     * while ".../video.mp4" or a null path does not.
     */
    private val Uri.isHls: Boolean
        get() = path?.endsWith(".m3u8") == true

    /**
     * Reposts itself every second. Each run reports the current position, or zero without a
     * player, then schedules the next sample.
     */
    private fun samplePosition() {
        handler.postDelayed({
            val position = player?.currentPosition?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.ZERO
            viewModel.onPlayerPositionChanged(position)
            samplePosition()
        }, 1.toDuration(DurationUnit.SECONDS))
    }

    /**
     * Cancelling any dialog clears the dialog state.
     */
    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(null, this)
    }

    /**
     * Every event clears the dialog state first; only the positive button of the app-settings
     * dialog opens the settings screen.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        updateDialogState(null, this)
        when (dialogId) {
            "APP_SETTINGS_DIALOG_ID" -> {
                val button = (event as? AlertDialogButtonClicked)?.button
                if (button == AlertDialogButtonClicked.Button.POSITIVE) {
                    openAppSettings()
                }
            }
        }
    }

    /**
     * Builds the intent: the URL list always starts with the primary URL, and the other values are
     * optional.
     */
    class IntentBuilder : ActivityIntentBuilder {

        private var subtitle: Localizable? = null
        private var title: Localizable? = null
        private var name: String? = null
        private var mediaType: String? = null
        private val urls: ArrayList<String> = ArrayList()

        constructor(url: String) : super(VideoActivity::class.java) {
            urls.add(url)
        }

        constructor(url: Uri) : this(url.toString())

        /**
         * Adds the file id and metadata, then appends version URLs largest first by width plus
         * height, dropping versions without a URL. Example: versions 640x360 (sum 1000) and
         * 1920x1080 (sum 3000) give [medium.url, 1080p URL, 360p URL].
         */
        constructor(medium: MediumRealmModel) : this(medium.url) {
            intent.putExtra(EXTRA_FILE_ID, medium.id)
            name = medium.name
            mediaType = medium.mediaType
            medium.versions
                ?.sortedByDescending { it.width + it.height }
                ?.mapNotNull { it.url }
                ?.let { urls += it }
        }

        /**
         * Both labels are stored unresolved and localized with the build context in onBuild.
         */
        fun setTitle(title: Localizable, subtitle: Localizable): IntentBuilder {
            this.title = title
            this.subtitle = subtitle
            return this
        }

        /**
         * The URL list is always written; optional extras are only written when set, matching the
         * activity's optional reads.
         */
        override fun onBuild(context: Context) {
            intent.putExtra(EXTRA_URLS, urls)
            name?.let { intent.putExtra(EXTRA_NAME, it) }
            mediaType?.let { intent.putExtra(EXTRA_MEDIA_TYPE, it) }
            title?.let { intent.putExtra(EXTRA_TITLE, it.localize(context)) }
            subtitle?.let { intent.putExtra(EXTRA_SUBTITLE, it.localize(context)) }
        }
    }

    /**
     * The extra keys are fully qualified so they cannot clash with other intent extras. UI_TIMEOUT
     * is in milliseconds, and FALLBACK_VIDEO_FORMAT is the fallback format passed to every
     * download and save.
     */
    companion object {
        private const val EXTRA_FILE_ID = "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.fileId"
        private const val EXTRA_URLS = "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.urls"
        private const val EXTRA_NAME = "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.name"
        private const val EXTRA_MEDIA_TYPE =
            "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.mediaType"
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.title"
        private const val EXTRA_SUBTITLE =
            "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.subtitle"
        private const val UI_TIMEOUT = 5_000
        private const val FALLBACK_VIDEO_FORMAT = "mp4"
    }
}
