/*
 * Backs the PIN code settings screen: it keeps the biometrics switch and a dialog in view state
 * and starts other screens through intents. It also reacts to client config updates. The switch
 * ends up checked only when the user turns it on and the device has biometrics configured.
 * Otherwise a dialog offers to open system enrollment, and cancelling that dialog leaves the
 * switch unchecked. On each config update the lock flow state is checked, and if it is DISABLED
 * the dialog and window are hidden. The config subscription is owned by destroyer.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewStateReducer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import javax.inject.Inject

class PinCodeSettingsViewModel @Inject constructor(
    application: Application,
    clientConfigObserver: ClientConfigObserver,
    private val appLockController: AppLockController
) : BaseActivityViewModel<PinCodeSettingsViewState, PartialPinCodeSettingsViewState>(application) {

    override val viewStateReducer = PinCodeSettingsViewStateReducer

    init {
        // The emitted config is ignored: handleConfigChange reads the current flow state from the
        // lock controller.
        clientConfigObserver.getConfigUpdates()
            .subscribe { handleConfigChange() }
            .ownedBy(destroyer)
    }

    private val appLockDisabled: Boolean
        get() = appLockController.getFlowState() == FlowState.DISABLED

    override fun initNewViewState(): PinCodeSettingsViewState {
        return PinCodeSettingsViewState(
            biometricsSwitch = PartialPinCodeSettingsViewState.BiometricsSwitch(
                isChecked = appLockController.isBiometricsAuthEnabled()
            )
        )
    }

    fun onBiometricsSwitchChanged(isChecked: Boolean) {
        // For example, isChecked true on a device without configured biometrics gives false, so
        // the controller stores false and the dialog below is shown. isChecked false always gives
        // false and hides the dialog.
        val finalBiometricSwitchEnabled = isChecked && appLockController.isBiometricsConfiguredOnDevice()

        appLockController.setBiometricAuthState(finalBiometricSwitchEnabled)
        updatePartialViewState(
            PartialPinCodeSettingsViewState.BiometricsSwitch(finalBiometricSwitchEnabled),
            if (isChecked && !appLockController.isBiometricsConfiguredOnDevice()) {
                PartialPinCodeSettingsViewState.Dialog(
                    titleId = R.string.title_dialog_biometrics_not_configured,
                    messageId = R.string.message_dialog_biometrics_not_configured,
                    visible = true
                )
            } else {
                PartialPinCodeSettingsViewState.Dialog(
                    visible = false
                )
            }
        )
    }

    fun onChangePinCodeClicked() {
        val intent = ChangePinCodeActivity.IntentBuilder().build(context)
        sendIntent(intent)
    }

    fun onDialogConfirmationButtonClicked() {
        updatePartialViewState(
            PartialPinCodeSettingsViewState.Dialog(
                visible = false
            )
        )

        // From API 28 (P) the fingerprint enrollment screen is opened directly. Older versions
        // fall back to the general security settings.
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }

        sendIntent(intent)
    }

    fun onDialogCancelled() {
        // The controller already stored false when the dialog was raised, so only the view state
        // is reset here, marked with comesFromUserAction.
        updatePartialViewState(
            PartialPinCodeSettingsViewState.BiometricsSwitch(
                isChecked = false,
                comesFromUserAction = true
            ),
            PartialPinCodeSettingsViewState.Dialog(
                visible = false
            )
        )
    }

    private fun handleConfigChange() {
        // Runs on every config update. When the lock is not disabled, nothing changes.
        if (appLockDisabled) {
            updatePartialViewState(
                PartialPinCodeSettingsViewState.Dialog(
                    visible = false
                )
            )
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }
}
