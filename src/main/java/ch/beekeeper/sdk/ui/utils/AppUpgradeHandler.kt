/*
 * Routes app upgrades and announcements from status records to the user. A missing update record
 * or a Play Store update opens the store listing, trying the market URI first and falling back to
 * the web URL. Any other update is an ad hoc APK: it is downloaded with DownloadManager into the
 * app's external downloads directory, and installation is offered once that download completes, or
 * sent to a browser when installing packages is not allowed. Prompted flows share a 24-hour
 * throttle stored as lastUpdatePopupTime in UserPreferences, which announcements also reset. The
 * install popup appears at most once per handler instance.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.AppVersion
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.register
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every injected field is filled in init, so an instance is ready to use as soon as it is
 * constructed.
 */
@Deprecated("This should be refactored into a view model and/or use cases")
class AppUpgradeHandler(private val context: Context) {

    companion object {
        /**
         * shouldPrompt compares elapsed milliseconds against this value, which is 86,400,000 ms.
         */
        private val UPDATE_POPUP_INTERVAL = 24.toDuration(DurationUnit.HOURS)
        private const val MIME_TYPE_APK = "application/vnd.android.package-archive"
    }

    @Inject
    lateinit var config: BeekeeperConfig

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Cleared the first time an install popup passes its checks and never set back, so later
     * install popups from this instance return early.
     */
    private var showInstallPopup = true

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Unlike handleUpgradeWithPrompt this is not throttled. A null update means the current
     * package on the store.
     */
    fun startUpgrade(update: UpdateRealmModel?, dismissible: Boolean) {

        when {
            update == null -> {
                openPlayStore(context.packageName)
                // Non-dismissible upgrades close the host screen after handing off to the store;
                // finish() does nothing when the context is not an Activity.
                if (!dismissible) finish()
            }

            update.isPlayStoreUpdate() -> {
                openPlayStore(update.bundleId)
                if (!dismissible) finish()
            }

            else -> {
                handleAdHocUpgrade(update, dismissible)
            }
        }
    }

    /**
     * Returns an intent for the caller to launch, or null. Showing an announcement also resets the
     * update popup timer through markPrompted.
     */
    fun handleAnnouncement(announcement: AnnouncementRealmModel): Intent? {

        return if (shouldPrompt(announcement)) {
            markPrompted(announcement.id)
            AnnouncementActivity.IntentBuilder(announcement.url).build(context)
        } else {
            null
        }
    }

    /**
     * Same routing as startUpgrade, but every branch only prompts once the 24-hour interval has
     * passed.
     */
    fun handleUpgradeWithPrompt(update: UpdateRealmModel?) {
        when {
            update == null -> {
                handlePlayStoreUpgradeWithPrompt(context.packageName)
            }

            update.isPlayStoreUpdate() -> {
                handlePlayStoreUpgradeWithPrompt(update.bundleId)
            }

            else -> {
                handleAdHocUpgradeWithPrompt(update)
            }
        }
    }

    private fun handlePlayStoreUpgradeWithPrompt(appId: String) {
        if (shouldPrompt()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.app_update_title)
                .setMessage(R.string.update_app_store_info)
                .setPositiveButton(R.string.update_app_confirm_button) { _, _ -> openPlayStore(appId) }
                .setNegativeButton(R.string.btn_cancel, null)
                .showIfPossible()
            // The timestamp is stored when the dialog is requested, not when the user answers, so
            // cancelling still suppresses the prompt for another 24 hours.
            markPrompted()
        }
    }

    /**
     * The market URI needs an app that handles it; without one, ActivityNotFoundException leads to
     * the web listing instead.
     */
    private fun openPlayStore(bundleId: String) {
        try {
            context.startActivity(
                Intent(ACTION_VIEW, "market://details?id=${bundleId}".toUri())
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(ACTION_VIEW, "https://play.google.com/store/apps/details?id=${bundleId}".toUri())
            )
        }
    }

    private fun handleAdHocUpgradeWithPrompt(update: UpdateRealmModel) {
        // An APK already downloaded for this version is offered for installation straight away,
        // bypassing the throttle, and that popup is treated as dismissible.
        if (showInstallPopupForApkFileIfNeeded(update.version, true)) return
        if (shouldPrompt()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.app_update_title)
                .setMessage(StringFormatter.format(context.getString(R.string.warning_update_body), update.version))
                .setPositiveButton(R.string.btn_yes) { _, _ -> upgrade(update, true) }
                .setNegativeButton(R.string.btn_no, null)
                .showIfPossible()
            markPrompted()
        }
    }

    private fun handleAdHocUpgrade(update: UpdateRealmModel, dismissible: Boolean) {
        // If the APK for this version is already on disk, the download is skipped.
        if (showInstallPopupForApkFileIfNeeded(update.version, dismissible)) return
        upgrade(update, dismissible)
    }

    /**
     * Returns true whenever install permission is granted and the file exists, even if
     * showInstallUpdatePopup then declines to show anything, so callers stop there either way.
     */
    private fun showInstallPopupForApkFileIfNeeded(version: String, dismissible: Boolean): Boolean {
        if (!permissionChecker.canInstallPackages()) return false

        getUpdateFile(version)?.takeIf { it.exists() }?.let {
            showInstallUpdatePopup(it, version, dismissible)
            return true
        }
        return false
    }

    private fun upgrade(update: UpdateRealmModel, dismissible: Boolean) {

        // Without permission to install packages, the APK URL is handed to a browser and no file
        // or receiver is set up.
        if (!permissionChecker.canInstallPackages()) {
            downloadAPKInExternalBrowser(update.url)
            return
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Stops silently when the target file cannot be determined; the failure has already been
        // logged by getUpdateFile.
        val updateFile = getUpdateFile(update.version) ?: return

        val downloadRequest = DownloadManager.Request(Uri.parse(update.url))
        downloadRequest.setMimeType(MIME_TYPE_APK)
        // Downloads into the app's external files directory
        downloadRequest.setDestinationUri(Uri.fromFile(updateFile))

        // The returned id is captured by the receiver below so that completions of other downloads
        // are ignored.
        val downloadId = downloadManager.enqueue(downloadRequest)

        // Offers the installation once the enqueued download has completed
        context.register(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A missing extra yields -1. Non-matching broadcasts return early and leave
                    // the receiver registered until its own download finishes.
                    val completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    if (completedId != downloadId) return
                    // Unregisters through the outer context it was registered on; the onReceive
                    // parameter shadows that name.
                    this@AppUpgradeHandler.context.unregisterReceiver(this)
                    showInstallUpdatePopup(updateFile, update.version, dismissible)
                }
            },
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        SnackbarUtil.show(context, R.string.message_app_download_started)
    }

    private fun downloadAPKInExternalBrowser(url: String) {
        try {
            // Any failure to start the browser, including no app to handle the URL, is only
            // logged.
            context.startActivity(Intent(ACTION_VIEW, url.toUri()))
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

    /**
     * Skipped when the popup was already shown by this instance or the version is not newer than
     * the fixed version string checked in shouldShowInstallPopup. Cancel closes the host screen
     * only for non-dismissible upgrades.
     */
    internal fun showInstallUpdatePopup(apkFile: File, version: String, dismissible: Boolean) {

        if (!shouldShowInstallPopup(version)) return
        showInstallPopup = false

        AlertDialog.Builder(context)
            .setTitle(R.string.app_update_title)
            .setPositiveButton(R.string.btn_install_now) { _, _ -> installUpdate(apkFile) }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> if (!dismissible) finish() }
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
            }
            .showIfPossible()
    }

    private fun installUpdate(apk: File) {
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
            // The installer reads the APK through the URI from FileUtils.fromFile, so it needs
            // read permission on that URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(FileUtils.fromFile(context, apk), MIME_TYPE_APK)
        }
        context.startActivity(intent)
    }

    private fun shouldPrompt(announcement: AnnouncementRealmModel): Boolean {
        // Non-dismissible announcements are shown every time; dismissible ones only until their id
        // is recorded as seen.
        return !announcement.isDismissible || !preferences.wasAnnouncementSeen(announcement.id)
    }

    private fun shouldPrompt(): Boolean {
        // Example: a last popup 23 hours ago gives 82,800,000 ms, which is not above 86,400,000,
        // so no prompt; after 25 hours it prompts.
        return System.currentTimeMillis() - preferences.lastUpdatePopupTime > UPDATE_POPUP_INTERVAL.inWholeMilliseconds
    }

    /**
     * Records the announcement as seen and also restarts the shared update popup interval.
     */
    private fun markPrompted(announcementId: String) {
        preferences.addAnnouncementSeen(announcementId)
        markPrompted()
    }

    private fun markPrompted() {
        preferences.lastUpdatePopupTime = System.currentTimeMillis()
    }

    /**
     * The same version always maps to the same path, which is how an earlier download is found
     * again. Any exception is logged and yields null.
     */
    private fun getUpdateFile(version: String): File? {
        return try {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            File(dir, getInstallationFileName(version))
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            null
        }
    }

    /**
     * URL-encoded so the label is usable as a file name; for example "My App" and "2.0" become
     * "My+App-2.0.apk".
     */
    private fun getInstallationFileName(version: String): String =
        URLEncoder.encode("${getAppName()}-$version.apk", "UTF-8")

    private fun getAppName(): CharSequence =
        try {
            val pm = context.packageManager
            pm.getApplicationLabel(
                pm.getApplicationInfo(
                    context.packageName,
                    0
                )
            )
        } catch (t: Throwable) {
            context.packageName
        }

    private fun shouldShowInstallPopup(version: String): Boolean {
        // Both the per-instance flag and AppVersion's newer-than comparison must pass.
        return showInstallPopup && with(AppVersion) { version.isNewerThan("11.1.0b13") }
    }

    /**
     * Only affects contexts that are Beekeeper Activity instances.
     */
    private fun finish() {
        (context as? Activity)?.finish()
    }
}
