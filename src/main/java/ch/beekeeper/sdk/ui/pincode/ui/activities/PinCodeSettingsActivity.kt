/*
 * Runs the PIN code settings screen, which has a biometrics switch and a change-PIN button. User
 * input goes to PinCodeSettingsViewModel, and biometric toggles are also reported to
 * PinCodeAnalytics. onCreate inflates the layout, wires the listeners, then subscribes to the view
 * model's view state and events through the restarter. Each view state sets the switch and opens,
 * replaces or dismisses a single AlertDialog. The last dialog config is kept so that a repeated
 * identical state does not reopen the dialog, and any open dialog is dismissed on destroy.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotterknife.bindView

class PinCodeSettingsActivity : BaseActivity() {

    class IntentBuilder : ActivityIntentBuilder(PinCodeSettingsActivity::class.java)

    /**
     * Resolved lazily on first access from a ViewModelProvider scoped to this activity, so the
     * same instance survives configuration changes.
     */
    private val viewModel: PinCodeSettingsViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PinCodeSettingsViewModel::class.java)
    }

    private val biometricsSwitch: SwitchIconButton by bindView(R.id.biometrics_switch)
    private val changePinCodeButton: IconButton by bindView(R.id.change_pin_code_button)
    /**
     * The one dialog this screen owns; handleDialog replaces it, and onDestroy dismisses and
     * clears it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The last dialog config applied; handleDialog compares against it to skip rebuilding the
     * dialog when a state carries the same config.
     */
    private var dialogConfig: PartialPinCodeSettingsViewState.Dialog? = null
    @Inject lateinit var pinCodeAnalytics: PinCodeAnalytics

    override val hasLargeTitleToolbar: Boolean = true

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pin_code_settings_activity)
        initViews()
        subscribeObservers()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the destroyed
        // activity's window.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    private fun initViews() {
        // Every change reaches the view model and records an analytics event, whether tapped or
        // set through isChecked in handleBiometricsSwitcher.
        biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onBiometricsSwitchChanged(isChecked)
            if (isChecked) {
                pinCodeAnalytics.trackBiometricEnabled()
            } else {
                pinCodeAnalytics.trackBiometricDisabled()
            }
        }
        changePinCodeButton.setOnClickListener { viewModel.onChangePinCodeClicked() }
    }

    override fun applyThemeColors() {
        super.applyThemeColors()
        biometricsSwitch.iconColor = colors.link
        changePinCodeButton.setIconColor(colors.link)
    }

    private fun subscribeObservers() {
        // Both subscriptions are owned by the restarter; each view state emission updates the
        // switch and the dialog together.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState: PinCodeSettingsViewState ->
            handleBiometricsSwitcher(viewState.biometricsSwitch)
            handleDialog(viewState.dialog)
        })

        // Events are executed against this activity
        restarter.own(RestarterUtil.attach(viewModel.events) { event -> handleEvent(event) })
    }

    private fun handleBiometricsSwitcher(biometricsSwitch: PartialPinCodeSettingsViewState.BiometricsSwitch?) {
        // A state from a user action sets isChecked normally, which fires the listener again.
        // Otherwise the switch is set silently, and a null state means unchecked.
        if (biometricsSwitch != null && biometricsSwitch.comesFromUserAction) {
            this.biometricsSwitch.isChecked = biometricsSwitch.isChecked
        } else {
            this.biometricsSwitch.setCheckedWithoutNotifyingListener(biometricsSwitch != null && biometricsSwitch.isChecked)
        }
    }

    private fun handleDialog(newDialogConfig: PartialPinCodeSettingsViewState.Dialog?) {
        // Work happens only when the config differs by !=, so the same visible config emitted
        // twice keeps the existing dialog.
        if (dialogConfig != newDialogConfig) {
            dialogConfig = newDialogConfig
            // Any open dialog closes first, so a hidden or null config only dismisses it.
            alertDialog?.dismiss()
            if (newDialogConfig?.visible == true) {
                // The cancel button and a cancel by back or outside touch both report
                // onDialogCancelled; the positive button reports
                // onDialogConfirmationButtonClicked.
                alertDialog = AlertDialog.Builder(context)
                    .apply {
                        // Title and message are optional; a null id leaves that part out.
                        newDialogConfig.titleId?.let { setTitle(it) }
                        newDialogConfig.messageId?.let { setMessage(it) }
                    }
                    .setNegativeButton(R.string.btn_cancel) { _, _ -> viewModel.onDialogCancelled() }
                    .setPositiveButton(R.string.btn_open_settings) { _, _ -> viewModel.onDialogConfirmationButtonClicked() }
                    .setOnCancelListener { viewModel.onDialogCancelled() }
                    .create()
                    .apply {
                        // Buttons are colored on show, since AlertDialog creates its buttons only
                        // when it is shown.
                        setOnShowListener { applyThemeColorsToButtons(colors) }
                    }

                alertDialog?.showIfPossible()
            }
        }
    }
}
