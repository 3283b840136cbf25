/*
 * Shows a full-screen, swipeable gallery of images and ready videos that arrive as intent extras,
 * with optional text above and below each page, and lets the user share or save the current item.
 * The nested IntentBuilder collects media into parallel lists of preview, full-screen and download
 * URLs, media types, optional video intents and titles, then writes them as extras. onCreate reads
 * these back, finishes on missing or mismatched required arrays, and hands them to a pager
 * adapter; every later lookup uses the pager's current item as the index into these arrays. Share
 * and save go through a lazily created downloader whose callbacks drive one progress dialog, and a
 * non-null dialog is the flag that blocks a second download. toggleUI fades the app bar, the
 * bottom text and the system bars in or out together.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.domains.streams.mappers.toDBModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.colors.ColorUtils
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ImagePagerAdapter
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloader
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.google.android.material.appbar.AppBarLayout
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotterknife.bindView

/**
 * Share and save index downloadUrls and mediaTypes with the pager position, so those arrays must
 * be as long as imageUrls; IntentBuilder keeps them aligned by appending to every list in the same
 * step.
 */
class ImagesActivity : BaseActivity(), WithDialog {

    @Inject
    lateinit var fileDownloaderFactory: FileDownloaderFactory

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var permissionChecker: PermissionChecker

    /**
     * Lazy, so it is built on first use, after inject() has filled fileDownloaderFactory; the
     * callbacks write progress into the dialog message, open and close the dialog, and show a
     * download-failed snackbar, and the downloader is handed to destroyer.
     */
    private val fileDownloader: FileDownloader by lazy {
        fileDownloaderFactory.create(
            { updateDialogProgress(it) },
            { showDownloadingDialog() },
            { hideDownloadingDialog() },
            { showSnackbar(R.string.error_image_download_failed) }
        ).ownedBy(destroyer)
    }

    /**
     * Created with the activity itself; every permission result is routed to
     * handlePermissionStatus.
     */
    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }
    private lateinit var downloadUtils: FileDownloadUtils
    /**
     * Non-null exactly while a download dialog is shown; isDownloadInProgress reads it to stop
     * share and save from starting a second download.
     */
    private var downloadingDialog: ProgressDialog? = null

    /**
     * Each URL extra falls back to an empty array when absent; onCreate treats empty imageUrls as
     * invalid.
     */
    private val imageUrls: Array<String> by bindExtra(EXTRA_IMAGE_URLS, arrayOf())
    private val previewUrls: Array<String> by bindExtra(EXTRA_PREVIEW_URLS, arrayOf())
    private val downloadUrls: Array<String> by bindExtra(EXTRA_DOWNLOAD_URLS, arrayOf())
    private val mediaTypes: Array<String> by bindExtra(EXTRA_MEDIA_TYPES, arrayOf())
    /**
     * The parcelable array is copied element by element because its runtime type is Parcelable[]
     * and cannot be cast to Array<Intent?> as a whole; a null entry marks an image page.
     */
    private val videoIntents: Array<Intent?> by lazy {
        val parcelables = extras.getParcelableArray(EXTRA_VIDEO_INTENTS) ?: arrayOf()
        Array(parcelables.size) { parcelables[it] as Intent? }
    }
    /**
     * May be shorter than the page count or empty, so every read goes through getOrNull.
     */
    private val titles: List<ImagePreviewLayover> by lazy {
        extras.getParcelableArrayList<ImagePreviewLayover>(EXTRA_TITLES)?.toList() ?: emptyList()
    }
    /**
     * Only the page to open on; after onCreate the pager's currentItem is the source of truth.
     */
    private var position: Int = 0
    /**
     * Whether the app bar, bottom text and system bars are meant to be shown; showUI and hideUI
     * use it to skip repeated calls.
     */
    private var uiVisible: Boolean = true

    private val rootLayout: View by bindView(R.id.root_layout)
    private val pager: ViewPager by bindView(R.id.beekeeper_image_pager)
    private val bottomTitleView: LinkifyTextView by bindView(R.id.image_title)
    private val bottomSubtitleView: TextView by bindView(R.id.image_subtitle)
    private val imageTextContainer: LinearLayout by bindView(R.id.image_text_container)
    private val appBarLayout: AppBarLayout by bindView(R.id.app_bar)

    /**
     * Black at half alpha, shared by the app bar and the bottom text container so both read the
     * same over the image.
     */
    private val appBarColor by lazy { ColorUtils.adjustAlpha(Color.BLACK, 0.5F) }
    /**
     * Up to API 32 the status bar gets black at alpha 0.005 instead of fully transparent; from API
     * 33 on it is transparent.
     */
    override val statusBarColor = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        ColorUtils.adjustAlpha(Color.BLACK, 0.005F)
    } else {
        Color.TRANSPARENT
    }
    override val navigationBarColor = Color.TRANSPARENT
    override val toolbarTitleColor = Color.WHITE
    override val toolbarSubtitleColor = ColorUtils.adjustAlpha(Color.WHITE, 0.8F)
    override val toolbarIconColor = Color.WHITE
    override val isStatusBarBackgroundDark = true
    override val isNavigationBarBackgroundDark = true
    override val hasFixedSizeToolbar = true
    override val hasTransparentStatusBar = true
    override val useModernStyle = true

    /**
     * The write permission is checked only below Android 10; from Q on this is false and saving
     * goes straight to the downloader.
     */
    private val needsExternalStoragePermission: Boolean
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            !permissionChecker.hasExternalStorageWritePermission()
        } else {
            false
        }

    /**
     * Video pages carry an intent and are never shareable; a page past the end of videoIntents
     * counts as shareable because getOrNull returns null.
     */
    private val isCurrentMediaShareable: Boolean
        get() = featureFlags.canShareContent() && videoIntents.getOrNull(pager.currentItem) == null

    private val isDownloadInProgress: Boolean
        get() = downloadingDialog != null

    /**
     * Indexes downloadUrls directly, so it throws if that array is shorter than the page count.
     */
    private val currentDownloadUrl: String
        get() = downloadUrls[pager.currentItem]

    private val currentMediaType: String
        get() = mediaTypes[pager.currentItem]

    /**
     * False when the current page has no title entry; true if either the bottom title or subtitle
     * has text.
     */
    private val hasBottomTitles: Boolean
        get() {
            val item = titles.getOrNull(pager.currentItem) ?: return false
            return !item.bottomTitle.isNullOrEmpty() || !item.bottomSubtitle.isNullOrEmpty()
        }

    override val transitionType: ActivityTransitionType = ActivityTransitionType.Fade

    /**
     * A new transparent drawable is made on each read.
     */
    override val toolbarBackground: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)











    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.images_activity)

        toolbarShadow = false
        // Content draws behind the system bars, which is why the bottom text container adds the
        // navigation bar height as padding below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Only image URLs, preview URLs and video intents are required here; download URLs, media
        // types and titles may be absent.
        if (!extras.containsKey(EXTRA_IMAGE_URLS) || !extras.containsKey(EXTRA_PREVIEW_URLS) || !extras.containsKey(EXTRA_VIDEO_INTENTS)) {
            finish()
            return
        }

        // The pager needs one video slot per image, so three image URLs with two video intents
        // finishes the activity.
        if (imageUrls.isEmpty()
            || videoIntents.isEmpty()
            || imageUrls.size != videoIntents.size
        ) {
            finish()
            return
        }

        // Saved state wins over the intent, so after recreation the user stays on the page they
        // had reached instead of the one first selected.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_POSITION)) {
            position = savedInstanceState.getInt(EXTRA_POSITION)
        } else if (extras.containsKey(EXTRA_POSITION)) {
            position = extras.getInt(EXTRA_POSITION, 0)
        }

        // The adapter receives previews, full images and video intents as parallel arrays, one
        // index per page.
        pager.adapter = ImagePagerAdapter(
            supportFragmentManager,
            previewUrls,
            imageUrls,
            videoIntents
        )

        // Set before the listener is added, so no onPageSelected fires for the first page; titles
        // for it are filled in by hand below.
        pager.currentItem = position

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Rebuilds the menu so the share item hides on video pages and shows on image
                // pages.
                invalidateOptionsMenu()
                updateTopTitles(position)
                updateBottomTitles(position)
            }
        })

        imageTextContainer.setBackgroundColor(appBarColor)
        // Bottom padding equals the navigation bar height, keeping the caption above the bar now
        // that content draws behind it.
        imageTextContainer.setPadding(
            imageTextContainer.paddingLeft,
            imageTextContainer.paddingTop,
            imageTextContainer.paddingRight,
            ViewUtils.getNavigationBarHeight(this)
        )

        updateBottomTitles(position)
        updateTopTitles(position)

        // Owned by destroyer, like the downloader, so both share the activity's teardown.
        downloadUtils = destroyer.own(FileDownloadUtils(context))

        setupShareButton()

        // On teardown any pending download is cancelled with false as the argument and a garbage
        // collection is requested.
        destroyer.own {
            fileDownloader.cancelPendingDownload(false)
            System.gc()
        }
    }

    /**
     * Fade state depends on hasBottomTitles, which reads pager.currentItem, while the text comes
     * from position; callers pass the current page, so both agree.
     */
    private fun updateBottomTitles(position: Int) {
        if (hasBottomTitles && uiVisible) {
            AnimationUtils.fadeIn(imageTextContainer)
        } else {
            AnimationUtils.fadeOut(imageTextContainer)
        }
        // With no title entry for this page the views keep their previous text and only the fade
        // above applies.
        val title = titles.getOrNull(position) ?: return
        setBottomTitleWithMentions(title)
        bottomSubtitleView.text = title.bottomSubtitle

        bottomSubtitleView.visibility = if (title.bottomSubtitle.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Runs after the subtitle text is set because the chosen style depends on it.
        updateBottomTitleStyle()
    }

    /**
     * Mention data is converted with toDBModel and applied to the title as spans colored with
     * colors.link; LinkMovementMethod makes those spans clickable. A null bottom title leaves the
     * text null and hides the view.
     */
    private fun setBottomTitleWithMentions(item: ImagePreviewLayover) {
        val mentions = item.mentionsMap.toDBModel()
        val text = item.bottomTitle?.let {
            MentionUtils.applyStreamMentions(
                it.toString(),
                mentions,
                colors.link
            )
        }
        with(bottomTitleView) {
            this.text = text
            setVisible(!item.bottomTitle.isNullOrEmpty())
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Semi-bold when a subtitle is present, plain body otherwise; white is applied after the
     * appearance because the appearance can carry its own text color.
     */
    private fun updateBottomTitleStyle() {
        val textAppearance = if (bottomSubtitleView.text.length > 0) {
            R.style.Beekeeper_Body_SemiBold
        } else {
            R.style.Beekeeper_Body
        }

        bottomTitleView.setTextAppearance(textAppearance)
        bottomTitleView.setTextColor(color(R.color.cl_white))
    }

    private fun setupShareButton() {
        // refresh the menu each time the screen is started so the share button reflects the current state
        this.lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED, so a network change made
            // while it was stopped is reflected in the menu.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main) {
                    invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key as the intent extra so onCreate can read either source with
        // one name.
        outState.putInt(EXTRA_POSITION, pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Share needs a network connection and a shareable page; save needs only a connection, even
     * for local files.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.images_activity)
        menu.findItem(R.id.menubtn_share_image).isVisible = network.isConnected() && isCurrentMediaShareable
        menu.findItem(R.id.menubtn_save_image_to_downloads).isVisible = network.isConnected()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_share_image -> {
                shareCurrentImage()
                true
            }

            R.id.menubtn_save_image_to_downloads -> {
                saveImageToDownloads()
                true
            }


            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun saveImageToDownloads() {
        // Tapping while a dialog is shown does nothing, so at most one download runs from this
        // screen.
        if (isDownloadInProgress) {
            return
        }
        // Below Android 10 without write permission this only starts the permission flow; a
        // granted result lands in the empty else branch of handlePermissionStatus, so the user
        // taps save again.
        if (needsExternalStoragePermission) {
            permissionManager.handleWriteExternalStoragePermission(this)
        } else {
            // Local files are copied into the public downloads folder, remote ones are downloaded
            // there; both pass FALLBACK_IMAGE_FORMAT as the fallback format and confirm with the
            // saved snackbar.
            if (fileUtils.isLocalFile(currentDownloadUrl.toUri())) {
                fileDownloader.saveLocalFileToDownloadsFolder(
                    url = currentDownloadUrl,
                    mediaType = currentMediaType,
                    fallbackFileFormat = FALLBACK_IMAGE_FORMAT,
                    publicFolder = true,
                    onComplete = { showImageSavedSnackbar() }
                )
            } else {
                fileDownloader.downloadFile(
                    url = currentDownloadUrl,
                    mediaType = currentMediaType,
                    fallbackFileFormat = FALLBACK_IMAGE_FORMAT,
                    saveToPublicDownloadsFolder = true,
                    onComplete = { showImageSavedSnackbar() }
                )
            }
        }
    }

    /**
     * The snackbar action opens the downloads folder; any failure to launch it is logged and not
     * shown to the user.
     */
    private fun showImageSavedSnackbar() {
        showSnackbar(
            stringId = R.string.snackbar_message_image_saved_to_downloads_folder,
            actionLabel = R.string.btn_show_in_files
        ) {
            try {
                IntentUtils.getIntentToViewDownloadsFolder().startActivity(this)
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }

    private fun hideSystemBars() {
        // Works on the window through rootLayout's insets controller, hiding status and navigation
        // bars together.
        WindowInsetsControllerCompat(window, rootLayout).hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun showSystemBars() {
        WindowInsetsControllerCompat(window, rootLayout).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Pending asks for the write permission, PermanentlyDenied shows the grant-permission dialog
     * through updateDialogState, and every other status is ignored.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> {
                permissionManager.requestWriteExternalStoragePermission()
            }

            is PermissionStatus.PermanentlyDenied -> {
                updateDialogState(permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission), this)
            }

            else -> {
                /* nothing */
            }
        }
    }

    private fun shareCurrentImage() {
        if (isDownloadInProgress) {
            return
        }
        val url = currentDownloadUrl
        logInfo("Sharing current image: $url")

        // A local URI goes straight to the share chooser; a remote one is first downloaded into a
        // non-public location and shared from onComplete.
        val uri = Uri.parse(url)
        if (fileUtils.isLocalFile(uri)) {
            fileUtils.shareLocalFile(
                uri = uri,
                chooserTitle = getString(R.string.title_share),
                onActivityNotFound = { showSnackbar(R.string.error_no_application_for_file) }
            )
        } else {
            fileDownloader.downloadFile(
                url = url,
                mediaType = currentMediaType,
                fallbackFileFormat = FALLBACK_IMAGE_FORMAT,
                saveToPublicDownloadsFolder = false,
                onComplete = { shareFile(it) }
            )
        }
    }

    internal fun updateDialogProgress(progress: Int) {
        // Formats the progress value into the downloading status string; does nothing when no
        // dialog is shown.
        downloadingDialog?.setMessage(StringFormatter.format(getString(R.string.status_downloading_progress), progress))
    }

    internal fun showDownloadingDialog() {
        // Guards against opening a second dialog when the downloader signals a start again.
        if (isDownloadInProgress) {
            return
        }
        downloadingDialog = CommonDialogs.showProgressDialog(this, colors, R.string.status_downloading)
        // A user cancel cancels the pending download with no argument, unlike the teardown path.
        downloadingDialog?.setCancelable(true)
        downloadingDialog?.setOnCancelListener {
            fileDownloader.cancelPendingDownload()
        }
    }

    internal fun hideDownloadingDialog() {
        downloadingDialog?.dismiss()
        // Clearing the field re-enables share and save.
        downloadingDialog = null
    }

    private fun shareFile(file: FileDownload) {
        try {
            // Opens the downloaded file with true as the second argument; a missing handling app
            // or a missing file each map to their own snackbar.
            downloadUtils.openFile(file, true)
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_file)
        } catch (e: FileNotFoundException) {
            showSnackbar(R.string.error_image_download_failed)
        }
    }

    /**
     * With the UI hidden, the first back press brings it back and only a second one leaves the
     * screen.
     */
    override fun onBackButton() {
        if (!uiVisible) {
            toggleUI()
        } else {
            super.onBackButton()
        }
    }

    /**
     * The default is evaluated at call time, so a call with no argument flips the current state;
     * JvmOverloads gives Java callers that no-argument form too.
     */
    @JvmOverloads
    fun toggleUI(visible: Boolean = !uiVisible) {
        if (visible) {
            showUI()
        } else {
            hideUI()
        }
    }

    fun showUI() {
        // The early return keeps repeated calls from rerunning the fade animations and insets
        // calls.
        if (uiVisible) {
            return
        }

        uiVisible = true

        animateBottomTitles(true)
        AnimationUtils.fadeIn(appBarLayout)
        showSystemBars()
    }

    private fun hideUI() {
        // Mirrors showUI: only a real state change flips the flag and fades everything out.
        if (!uiVisible) {
            return
        }

        uiVisible = false

        animateBottomTitles(false)
        AnimationUtils.fadeOut(appBarLayout)
        hideSystemBars()
    }

    private fun animateBottomTitles(isVisible: Boolean) {
        // Pages without bottom text keep the container hidden, so showing the UI does not fade in
        // an empty bar.
        if (!hasBottomTitles) {
            return
        }
        if (isVisible) {
            AnimationUtils.fadeIn(imageTextContainer)
        } else {
            AnimationUtils.fadeOut(imageTextContainer)
        }
    }

    private fun updateTopTitles(position: Int) {
        // A page without a title entry gets an empty top title and an empty subtitle.
        val item = titles.getOrNull(position) ?: ImagePreviewLayover("")
        title = item.topTitle
        setSubtitle(item.topSubtitle ?: "")
    }

    override fun applyThemeColors() {
        super.applyThemeColors()

        // Uses the same half-black as the bottom container; title and subtitle colors are
        // reapplied after the text appearances for the same reason as the bottom title.
        appBar?.setBackgroundColor(appBarColor)
        toolbar?.run {
            setTitleTextAppearance(this@ImagesActivity, R.style.Beekeeper_Body)
            setSubtitleTextAppearance(this@ImagesActivity, R.style.Beekeeper_Body_ExtraSmall)

            titleColor = toolbarTitleColor
            subtitleColor = toolbarSubtitleColor
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        // Any cancellation just clears the current dialog state.
        updateDialogState(null, this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        updateDialogState(null, this)
        // The state is cleared for every event; only a positive button on the dialog with this id
        // opens the app settings.
        if (dialogId == "APP_SETTINGS_DIALOG_ID") {
            val clickedEvent = event as? AlertDialogButtonClicked
            if (clickedEvent?.button == AlertDialogButtonClicked.Button.POSITIVE) {
                openAppSettings()
            }
        }
    }

    /**
     * Calls accumulate; media and titles are separate lists matched only by order, so titles must
     * be added in the same order as the media they describe.
     */
    class IntentBuilder : ActivityIntentBuilder(ImagesActivity::class.java) {

        private val media = arrayListOf<MediumRealmModel>()
        private val imageUrls = arrayListOf<String>()
        private val previewUrls = arrayListOf<String>()
        private val downloadUrls = arrayListOf<String>()
        private val mediaTypes = arrayListOf<String>()
        /**
         * Video intents are stored as lambdas because building them needs a Context, which only
         * arrives in onBuild.
         */
        private val videoIntentBuilders: MutableList<((Context) -> Intent)?> = arrayListOf()
        private val titles: MutableList<ImagePreviewLayoverBuilder> = arrayListOf()
        /**
         * Default bottom title and subtitle, used for any title entry that has none of its own;
         * pages without a title entry get nothing from them.
         */
        private var bottomTitle: CharSequence? = null
        private var bottomSubtitle: CharSequence? = null
        private var selectedMedium: MediumRealmModel? = null

        fun selected(selectedMedium: MediumRealmModel) = apply {
            this.selectedMedium = selectedMedium
        }

        /**
         * The subtitle defaults to an empty string rather than null, so entries without their own
         * subtitle resolve to empty text.
         */
        fun bottomTitles(title: String, subtitle: String = "") = apply {
            bottomTitle = title
            bottomSubtitle = subtitle
        }

        fun mediaTitles(media: List<MediumRealmModel>) = apply {
            // Uses the same filter images() applies first, but images() also skips media missing a
            // URL, so index and total here count media by this filter alone. Three included media
            // yield format arguments (1, 3), (2, 3) and (3, 3).
            val filteredMedia = media.filter { it.includeMedium() }
            val total = filteredMedia.size
            titles.addAll(
                filteredMedia.mapIndexed { index, _ ->
                    ImagePreviewLayoverBuilder(
                        topTitle = StringResLocalizable(stringRes = R.string.title_gallery, index + 1, total)
                    )
                }
            )
        }

        fun titles(items: List<ImagePreviewLayoverBuilder>) = apply {
            titles.addAll(items)
        }

        fun images(media: List<MediumRealmModel>, width: Int) = apply {
            // Each included medium contributes a preview sized for width, a full-screen version
            // and the largest version for download.
            media.forEach { medium ->
                if (medium.includeMedium()) {
                    val preview = MediumUtil.getBestVersionForWidth(medium, width).url
                    val image = MediumUtil.getFullScreenVersion(medium).url
                    val download = MediumUtil.getLargestVersion(medium).url
                    val mediaType = medium.mediaType ?: ""

                    // All six lists are appended only when every URL exists, which keeps their
                    // indices aligned; a null media type becomes an empty string.
                    if (image != null && download != null && preview != null) {
                        previewUrls.add(preview)
                        imageUrls.add(image)
                        downloadUrls.add(download)
                        mediaTypes.add(mediaType)
                        this@IntentBuilder.media.add(medium)
                        videoIntentBuilders.add(if (medium.isVideo) { context: Context -> VideoActivity.IntentBuilder(medium).build(context) } else null)
                    }
                }
            }
        }

        fun image(medium: MediumRealmModel, width: Int) = apply {
            images(listOf(medium), width)
        }

        /**
         * The same URI serves as preview, full image and download; it is not added to media, so
         * onBuild's selected lookup counts only media added through images().
         */
        fun image(imageUrl: Uri, mediaType: String) = apply {
            imageUrls.add(imageUrl.toString())
            previewUrls.add(imageUrl.toString())
            downloadUrls.add(imageUrl.toString())
            mediaTypes.add(mediaType)
            videoIntentBuilders.add(null)
        }

        override fun onBuild(context: Context) {
            // Index in media of the entry with the selected id; no selection or no match gives 0.
            // For media ids a, b, c with b selected the result is 1.
            val pos = selectedMedium?.let { selected ->
                media
                    .indexOfFirst { medium -> medium.id == selected.id }
                    .takeIf { it != -1 }
                    ?: 0
            } ?: 0

            intent.putExtra(EXTRA_PREVIEW_URLS, previewUrls.toTypedArray())
            intent.putExtra(EXTRA_IMAGE_URLS, imageUrls.toTypedArray())
            intent.putExtra(EXTRA_DOWNLOAD_URLS, downloadUrls.toTypedArray())
            intent.putExtra(EXTRA_MEDIA_TYPES, mediaTypes.toTypedArray())
            // Each deferred builder is run now with the context; null entries stay null so image
            // pages keep their slot.
            intent.putExtra(EXTRA_VIDEO_INTENTS, videoIntentBuilders.map { it?.invoke(context) }.toTypedArray())
            intent.putExtra(EXTRA_POSITION, pos)
            intent.putParcelableArrayListExtra(
                /* name = */ EXTRA_TITLES,
                /* value = */ arrayListOf<ImagePreviewLayover>().apply {
                    // Each builder is localized with the context, then missing bottom texts fall
                    // back to the builder-wide ones: an entry with no bottom title after
                    // bottomTitles("Caption") ends up with "Caption".
                    titles.forEach { titleBuilder  ->
                        val title = titleBuilder.build(context)
                        val resolvedBottomTitle = title.bottomTitle ?: bottomTitle
                        val resolvedBottomSubtitle = title.bottomSubtitle ?: bottomSubtitle
                        add(
                            title.copy(
                                bottomTitle = resolvedBottomTitle,
                                bottomSubtitle = resolvedBottomSubtitle
                            )
                        )
                    }
                }
            )
        }

        private fun MediumRealmModel.includeMedium(): Boolean {
            // Images always pass; videos pass only once ready.
            val videoReady = this.isVideo && this.isReady
            return this.isImage || videoReady
        }

        /**
         * Holds Localizable values that are resolved to text only in build, when a Context is
         * available.
         */
        data class ImagePreviewLayoverBuilder(
            val topTitle: Localizable,
            val topSubtitle: Localizable? = null,
            val bottomTitle: Localizable? = null,
            val bottomSubtitle: Localizable? = null,
            val mentionsMap: Map<String, String> = emptyMap()
        ) {
            fun build(context: Context): ImagePreviewLayover =
                ImagePreviewLayover(
                    topTitle = topTitle.localize(context),
                    topSubtitle = topSubtitle?.localize(context),
                    bottomTitle = bottomTitle?.localize(context),
                    bottomSubtitle = bottomSubtitle?.localize(context),
                    mentionsMap = mentionsMap
                )
        }
    }

    /**
     * Parcelled by hand so the CharSequence fields go through TextUtils, which keeps their
     * supported spans across the intent.
     */
    data class ImagePreviewLayover(
        val topTitle: CharSequence,
        val topSubtitle: CharSequence? = null,
        val bottomTitle: CharSequence? = null,
        val bottomSubtitle: CharSequence? = null,
        val mentionsMap: Map<String, String> = emptyMap()
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(topTitle, dest, flags)
            TextUtils.writeToParcel(topSubtitle, dest, flags)
            TextUtils.writeToParcel(bottomTitle, dest, flags)
            TextUtils.writeToParcel(bottomSubtitle, dest, flags)
            // The map is written as a count followed by key-value pairs; createFromParcel must
            // read them back in exactly this order.
            dest.writeInt(mentionsMap.size)
            mentionsMap.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        companion object CREATOR : Parcelable.Creator<ImagePreviewLayover> {
            override fun createFromParcel(parcel: Parcel): ImagePreviewLayover {
                // Fields are read in the order writeToParcel wrote them; changing one side without
                // the other misaligns every following value.
                return ImagePreviewLayover(
                    topTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    topSubtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    bottomTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    bottomSubtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    mentionsMap = buildMap {
                        repeat(parcel.readInt()) {
                            // The non-null assertions hold because every key and value was written
                            // from a non-null String.
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ImagePreviewLayover?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Extra keys are prefixed with the class name so they do not collide with other extras on
         * the same intent.
         */
        private const val EXTRA_IMAGE_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.imageUrls"
        private const val EXTRA_PREVIEW_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.previewUrls"
        private const val EXTRA_DOWNLOAD_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.downloadUrls"
        private const val EXTRA_MEDIA_TYPES = "ch.beekeeper.sdk.ui.activities.ImagesActivity.mediaTypes"
        private const val EXTRA_POSITION = "ch.beekeeper.sdk.ui.activities.ImagesActivity.position"
        private const val EXTRA_TITLES = "ch.beekeeper.sdk.ui.activities.ImagesActivity.titles"
        private const val EXTRA_VIDEO_INTENTS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.videoIntents"
        private const val FALLBACK_IMAGE_FORMAT = "jpg"
    }
}
