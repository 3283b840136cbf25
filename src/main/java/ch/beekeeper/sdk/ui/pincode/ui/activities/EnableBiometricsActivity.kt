/*
 * Screen with an illustration and two buttons that forwards clicks and back presses to
 * EnableBiometricsViewModel. Each view state from the view model drives at most one AlertDialog
 * through handleDialog. One-off events go to the base activity's handleEvent through
 * EventsObserver. Both subscriptions are registered with restarter in onCreate after
 * setContentView, so the bound views exist before any state is rendered.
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
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialEnableBiometricsViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotterknife.bindView

class EnableBiometricsActivity : BaseActivity() {

    override val hasTransparentStatusBar = false
    override val statusBarColor get() = color(R.color.background_white)

    @Inject
    lateinit var pinCodeAnalytics: PinCodeAnalytics

    /**
     * Resolved lazily through a ViewModelProvider scoped to this activity, so the same instance
     * survives configuration changes. The lambda ignores both its target and property arguments.
     */
    private val viewModel: EnableBiometricsViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(EnableBiometricsViewModel::class.java)
    }
    private val illustration: Illustration by bindView(R.id.illustration)
    private val useBiometricsButton: ThemedButton by bindView(R.id.use_biometrics_button)
    private val skipButton: ThemedButton by bindView(R.id.skip_button)

    /**
     * The dialog configuration last rendered. handleDialog compares it with == so that a repeated
     * state does not rebuild the dialog.
     */
    private var dialogConfig: PartialEnableBiometricsViewState.Dialog? = null
    /**
     * The dialog built from the last visible configuration. It is dismissed before any replacement
     * is shown.
     */
    private var alertDialog: AlertDialog? = null

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        setContentView(R.layout.enable_biometrics_activity)
        illustration.setIconWithColor(iconRes = R.drawable.illustration_pin_code)
        // The view model is notified before the analytics event is tracked.
        useBiometricsButton.setOnClickListener {
            viewModel.onUseBiometricsButtonClicked()
            pinCodeAnalytics.trackBiometricEnabled()
        }
        skipButton.setOnClickListener { viewModel.onSkipButtonClicked() }
        // Only the dialog part of each view state is rendered here.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState -> handleDialog(viewState.dialog) })
        restarter.own(RestarterUtil.attach(viewModel.events, EventsObserver(this)))
    }

    /**
     * Back presses take the same path as the skip button.
     */
    override fun onBackButton() {
        viewModel.onSkipButtonClicked()
    }

    private fun handleDialog(newDialogConfig: PartialEnableBiometricsViewState.Dialog?) {
        // Example: if the state re-emits an equal dialog config, this returns early, and the open
        // dialog is neither dismissed nor recreated.
        if (dialogConfig == newDialogConfig) return
        dialogConfig = newDialogConfig
        // Any change dismisses the current dialog, including a change to null or to a config with
        // visible false.
        alertDialog?.dismiss()
        // Null or invisible configs leave nothing shown after the dismissal above.
        if (newDialogConfig?.visible == true) {
            // The negative button and the cancel listener both report onDialogCancelled, so back
            // or an outside tap is handled like Cancel. Title and message are optional resource
            // ids and are set only when present.
            alertDialog = AlertDialog.Builder(context)
                .apply {
                    newDialogConfig.titleId?.let { setTitle(it) }
                    newDialogConfig.messageId?.let { setMessage(it) }
                }
                .setNegativeButton(R.string.btn_cancel) { _, _ -> viewModel.onDialogCancelled() }
                .setPositiveButton(R.string.btn_open_settings) { _, _ -> viewModel.onDialogConfirmationButtonClicked() }
                .setOnCancelListener { viewModel.onDialogCancelled() }
                .create()
                .apply { setOnShowListener { applyThemeColorsToButtons(colors) } }
            alertDialog?.showIfPossible()
        }
    }

    /**
     * Builds intents that target this activity.
     */
    class IntentBuilder : ActivityIntentBuilder(EnableBiometricsActivity::class.java)
}
