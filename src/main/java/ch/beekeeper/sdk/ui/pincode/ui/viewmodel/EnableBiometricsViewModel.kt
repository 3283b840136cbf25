/*
 * Offers biometric unlock after a PIN is set and records the user's choice in AppLockController.
 * Choosing biometrics enables it only when the device already has biometrics configured. Otherwise
 * the stored state is set to off and a dialog is shown, and confirming that dialog opens system
 * settings. Skipping simply hides the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.ui.state.EnableBiometricsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.EnableBiometricsViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialEnableBiometricsViewState
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

internal class EnableBiometricsViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController
) : BaseActivityViewModel<EnableBiometricsViewState, PartialEnableBiometricsViewState>(application) {

    override val viewStateReducer = EnableBiometricsViewStateReducer

    /**
     * When nothing is configured on the device, the biometric state is stored as false and the
     * explanatory dialog stays open instead of the window closing.
     */
    fun onUseBiometricsButtonClicked() {
        if (appLockController.isBiometricsConfiguredOnDevice()) {
            appLockController.setBiometricAuthState(true)
            updatePartialViewState(PartialEnableBiometricsViewState.Dialog(visible = false))
            emitEvent(BaseActivityEvent.HideWindow)
        } else {
            appLockController.setBiometricAuthState(false)
            updatePartialViewState(
                PartialEnableBiometricsViewState.Dialog(
                    titleId = R.string.title_dialog_biometrics_not_configured,
                    messageId = R.string.message_dialog_biometrics_not_configured,
                    visible = true
                )
            )
        }
    }

    fun onSkipButtonClicked() {
        emitEvent(BaseActivityEvent.HideWindow)
    }

    /**
     * Settings.ACTION_FINGERPRINT_ENROLL is available from Android 9 (API 28); older versions get
     * the general security settings screen. The dialog is hidden before the settings screen is
     * opened, and this window is not hidden here.
     */
    fun onDialogConfirmationButtonClicked() {
        updatePartialViewState(PartialEnableBiometricsViewState.Dialog(visible = false))
        sendIntent(
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Settings.ACTION_FINGERPRINT_ENROLL
                } else {
                    Settings.ACTION_SECURITY_SETTINGS
                }
            )
        )
    }

    fun onDialogCancelled() {
        updatePartialViewState(PartialEnableBiometricsViewState.Dialog(visible = false))
    }

    override fun initNewViewState() = EnableBiometricsViewState()
}
