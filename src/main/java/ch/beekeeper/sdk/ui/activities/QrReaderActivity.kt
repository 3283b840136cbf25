/*
 * Scans a QR code with the camera and returns its text to the caller as EXTRA_SCANNED_TEXT with
 * RESULT_OK, but only when the text is a web URL or a deep link for this app's package.
 * PermissionManager controls camera access. Each onResume checks the camera permission, and
 * handlePermissionStatus then requests it, starts the camera, shows a settings dialog or finishes.
 * onPause stops the camera, so it starts again on every resume. Invalid codes and camera failures
 * show an error dialog, and cancelling that dialog finishes the activity. Analytics are sent only
 * when the caller set the tracking flag through IntentBuilder.withTracking.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.analytics.domains.QrScannerAnalytics
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.installSplashScreenSafely
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import com.google.zxing.BarcodeFormat

import javax.inject.Inject

import kotterknife.bindView

import me.dm7.barcodescanner.zxing.ZXingScannerView

class QrReaderActivity : Activity(), ActivityNotProtectedByPinCode, WithDialog {

    override val navigationBarColor = Color.BLACK
    override val statusBarColor = Color.BLACK

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var qrScannerAnalytics: QrScannerAnalytics

    /**
     * Defaults to false, so analytics stay off unless the launcher called withTracking.
     */
    private val withTracking by bindExtra(EXTRA_WITH_TRACKING, false)

    private val scannerView by bindView<ZXingScannerView>(R.id.qr_scanner)

    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreenSafely()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_reader_activity)
        // Gives the error handler this screen's base view before any scan result or camera failure
        // can reach showError.
        errorHandler.baseView = baseView

        scannerView.setAutoFocus(true)
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        // A valid URL ends the activity and returns the scanned text. Any other text shows an
        // error dialog, and the scanner waits until that dialog is cancelled.
        scannerView.setResultHandler {
            val scannedUrl = it.text
            if (isValidUrl(scannedUrl)) {
                if (withTracking) {
                    qrScannerAnalytics.trackQrCodeScanned()
                }
                val result = Intent().putExtra(EXTRA_SCANNED_TEXT, it.text)
                setResult(RESULT_OK, result)
                finish()
            } else {
                showError(R.string.error_invalid_qr_code_scanned)
            }
        }
        // Skipping recreated instances keeps a configuration change from being tracked as a second
        // opening.
        if (withTracking && !isRecreated) {
            qrScannerAnalytics.trackQrScannerOpened()
        }
    }

    private fun startCamera() {
        try {
            // Failures are logged and shown as an error dialog rather than crashing the activity.
            scannerView.startCamera()
        } catch (e: Exception) {
            logException(e)
            showError(R.string.error_failed_to_start_camera_for_qr_scanner)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If the user grants the permission in app settings and comes back,
        // the camera starts.
        permissionManager.handleCameraPermission(this)
    }

    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> startCamera()
            is PermissionStatus.PermanentlyDenied -> {
                val config = permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission)
                updateDialogState(config, this)
            }
            // Finishes without calling setResult, so the caller receives no scanned text.
            PermissionStatus.Denied -> finish()
        }
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(null, this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The dialog state is cleared for every event, before the dialog id is checked.
        updateDialogState(null, this)
        // Only this dialog id leads to app settings, and only when the positive button was
        // pressed.
        if (dialogId == "APP_SETTINGS_DIALOG_ID") {
            val buttonClicked = (event as? AlertDialogButtonClicked)?.button
            if (buttonClicked == AlertDialogButtonClicked.Button.POSITIVE) {
                openAppSettings()
            }
        }
    }

    private fun showError(@StringRes errorStringRes: Int) {
        val errorHandlerData = ErrorHandler.Builder()
                .message(errorStringRes)
                .dialog()
                .cancel { finish() }
        // The cancel action finishes the activity, so an invalid code or a camera failure ends the
        // scan session.
        errorHandler.handle(errorHandlerData)
    }

    private fun isValidUrl(stringUrl: String): Boolean {
        val uri = stringUrl.toUri()
        // For example, a link that isWebUrl accepts passes. A plain word that is neither a web URL
        // nor a deep link for this package fails and triggers the invalid-code error.
        return uri.isWebUrl() || BeekeeperUrls.isDeepLinkingUri(uri, context.packageName)
    }

    internal class IntentBuilder : ActivityIntentBuilder(QrReaderActivity::class.java) {
        fun withTracking(): IntentBuilder {
            intent.putExtra(EXTRA_WITH_TRACKING, true)
            return this
        }
    }

    companion object {
        const val REQUEST_QR_READER = 117
        const val EXTRA_SCANNED_TEXT = "ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text"
        private const val EXTRA_WITH_TRACKING = "ch.beekeeper.sdk.ui.activities.QrReaderActivity.with_tracking"
    }
}
