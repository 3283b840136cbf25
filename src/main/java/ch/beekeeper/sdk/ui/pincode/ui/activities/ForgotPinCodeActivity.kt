/*
 * Shows the screen for a user who has forgotten their pin code, so the screen itself is exempt
 * from pin protection. Views are bound after setContentView, then the logout button forwards
 * clicks to ForgotPinCodeViewModel and records the reset in PinCodeAnalytics. The activity renders
 * the view model's viewState (back arrow, progress dialog) and passes its events to handleEvent,
 * and restarter holds both subscriptions. The view model is created on first access, so
 * viewModelFactory must already be set when that happens.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotterknife.bindView

class ForgotPinCodeActivity : BaseActivity(), ActivityNotProtectedByPinCode {

    override val hasTransparentStatusBar = false
    override val statusBarColor get() = color(R.color.background_white)
    override val toolbarType get() = ToolbarColors.ToolbarType.LEGACY

    @Inject
    lateinit var pinCodeAnalytics: PinCodeAnalytics

    // Resolved lazily from this activity's store through the injected factory
    private val viewModel: ForgotPinCodeViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ForgotPinCodeViewModel::class.java)
    }
    private val illustration: Illustration by bindView(R.id.illustration)
    private val logoutButton: ThemedButton by bindView(R.id.logout_button)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        // The layout must be set before initViews, since the bindView properties look their views
        // up in it.
        setContentView(R.layout.forgot_pin_code_activity)
        initViews()
        subscribeObservers()
        toolbarShadow = false
    }

    /**
     * The back action goes to the view model rather than closing the screen here.
     */
    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {

        illustration.setIconWithColor(
            iconRes = R.drawable.illustration_pin_code,
            numberOfColoredElements = 4,
        )

        logoutButton.setOnClickListener {
            viewModel.onLogoutClicked()
            // This is tracked after the view model call on every click, so each repeated tap is
            // counted.
            pinCodeAnalytics.trackPinCodeResetInitiated()
        }

        // Gives destroyer a callback that hides any progress dialog the view state may have left
        // open.
        destroyer.own { hideProgressDialog() }
    }

    private fun subscribeObservers() = with(RestarterUtil) {

        restarter.own(viewModel.viewState.attach { viewState ->
            viewState.backButton?.apply {
                handleBackButton(enabled)
            }
            viewState.progressDialog?.apply {
                handleProgressDialog(visible)
            }
        })

        restarter.own(viewModel.events.attach(::handleEvent))
    }

    private fun handleBackButton(enabled: Boolean) {
        // With no action bar this does nothing.
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    private fun handleProgressDialog(visible: Boolean) {
        if (visible) showProgressDialog() else hideProgressDialog()
    }

    class IntentBuilder : ActivityIntentBuilder(ForgotPinCodeActivity::class.java)
}
