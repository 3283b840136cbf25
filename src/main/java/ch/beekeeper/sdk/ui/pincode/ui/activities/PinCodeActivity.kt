/*
 * Runs the PIN entry screen: it builds a four-row, three-column keypad and sends key presses,
 * lifecycle calls, back presses and the forgot-PIN tap to PinCodeViewModel. It watches the view
 * model's view state and events. Each state update changes the error label, the dots, the account
 * header and the bottom-right key. onCreate sets the layout before initViews, because the bindView
 * fields look up views in that layout. initViews runs before subscribeObservers, so the keypad and
 * listeners exist before any state arrives.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButton
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.isLowResolutionDevice
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import kotlin.reflect.KProperty

import kotterknife.bindView

class PinCodeActivity : BaseActivity(), ActivityNotProtectedByPinCode {

    /**
     * The view model is created on first access through ViewModelProvider with viewModelFactory,
     * so the factory must be ready before anything reads viewModel.
     */
    private val viewModel: PinCodeViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PinCodeViewModel::class.java)
    }

    private val errorLabel: TextView by bindView(R.id.pin_code_error_label)
    private val dotsView: PinCodeDotsView by bindView(R.id.pin_code_dots_view)
    private val keypadView: KeypadView by bindView(R.id.pin_code_keypad_view)
    private val tenantName: TextView by bindView(R.id.pin_code_tenant_name)
    private val salutation: TextView by bindView(R.id.pin_code_salutation)
    private val avatarViewWrapper: CardView by bindView(R.id.pin_code_avatar_wrapper)
    private val avatarView: AvatarView by bindView(R.id.pin_code_avatar)
    private val forgotPinCodeButton: ThemedButton by bindView(R.id.forgot_pin_code_button)

    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.SystemDefault

    override val hasTransparentStatusBar: Boolean = false

    override val statusBarColor: Int
        get() = color(R.color.background_white)

    /**
     * Set while the error label fades out. updateErrorLabel uses it to switch a running fade-out
     * back to a fade-in and to avoid starting a second fade-out.
     */
    private var isFadingOutErrorLabel = false

    /**
     * Read each time it is used, so the slot switches between Biometrics and Empty whenever
     * canUseBiometricsButton changes its answer.
     */
    private val updatableButtonDefaultType: KeypadButtonType
        get() = if (viewModel.canUseBiometricsButton()) KeypadButtonType.Biometrics else KeypadButtonType.Empty

    // Bottom-right key: shows its default type, or backspace once the view model allows it
    private val updatableKeypadButton: KeypadButton
        get() = KeypadButton(updatableButtonDefaultType, KeypadButtonType.Backspace) { viewModel.canShowBackspaceButton() }

    /**
     * Nullable: if the keypad has no button at this position, refreshKeypadButtons does nothing.
     */
    private val updatableKeypadButtonView: KeypadButtonView?
        get() = keypadView.getButtonAt(4, 3)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pin_code_activity)

        initViews()

        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onViewResumed(this)
    }

    override fun onPause() {
        // The view model is told about the pause before super.onPause, the reverse of onResume,
        // where it is told after super.
        viewModel.onViewPaused()

        super.onPause()
    }

    /**
     * Back presses go to the view model instead of being handled in this activity.
     */
    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        // Four dots are drawn for the PIN entry.
        dotsView.dotCount = 4

        // Building the config reads updatableKeypadButton, which queries the view model, so the
        // view model is first created here if not already.
        keypadView.buttonsConfig = getKeypadButtonsConfig()

        // On low-resolution devices the header is made compact: margins shrink to 8dp, and the
        // salutation and avatar are hidden.
        if (isLowResolutionDevice()) {
            setLowResolutionAccountHeader()
        }

        keypadView.listener = object : KeypadView.KeypadViewListener() {
            override fun onDigitClicked(value: Int) {
                viewModel.onDigitClicked(value = value)
            }

            override fun onBackspaceClicked() {
                viewModel.onBackspaceClicked()
            }

            override fun onBiometricsButtonClicked() {
                viewModel.onBiometricsButtonClicked(this@PinCodeActivity)
            }
        }

        forgotPinCodeButton.setOnClickListener {
            viewModel.onForgotPinCodeClicked()
        }
    }

    private fun setLowResolutionAccountHeader() {
        tenantName.setTopMarginForView(dimen(R.dimen.material_std_dim_8dp))
        dotsView.setTopMarginForView(dimen(R.dimen.material_std_dim_8dp))
        errorLabel.setTopMarginForView(dimen(R.dimen.material_std_dim_8dp))
        salutation.visibility = View.GONE
        avatarViewWrapper.visibility = View.GONE
    }

    /**
     * The cast assumes the view sits in a ConstraintLayout and throws otherwise. Assigning
     * layoutParams back applies the new margin.
     */
    private fun View.setTopMarginForView(topMarginInPixels: Int) {
        (layoutParams as ConstraintLayout.LayoutParams).also {
            it.topMargin = topMarginInPixels
            layoutParams = it
        }
    }

    /**
     * A new KeypadButton is built each time, so both the default type and the backspace condition
     * are checked again on every state update.
     */
    private fun refreshKeypadButtons() {
        updatableKeypadButtonView?.let { buttonView ->
            buttonView.button = updatableKeypadButton
            buttonView.refreshButton()
        }
    }

    /**
     * The bottom row is Empty, 0 and the updatable key. The updatable key shows biometrics, empty
     * or backspace depending on the view model.
     */
    private fun getKeypadButtonsConfig() = arrayOf(
        arrayOf(
            KeypadButton(KeypadButtonType.Digit(1)),
            KeypadButton(KeypadButtonType.Digit(2)),
            KeypadButton(KeypadButtonType.Digit(3))
        ),
        arrayOf(
            KeypadButton(KeypadButtonType.Digit(4)),
            KeypadButton(KeypadButtonType.Digit(5)),
            KeypadButton(KeypadButtonType.Digit(6))
        ),
        arrayOf(
            KeypadButton(KeypadButtonType.Digit(7)),
            KeypadButton(KeypadButtonType.Digit(8)),
            KeypadButton(KeypadButtonType.Digit(9))
        ),
        arrayOf(
            KeypadButton(KeypadButtonType.Empty),
            KeypadButton(KeypadButtonType.Digit(0)),
            updatableKeypadButton
        )
    )

    private fun subscribeObservers() {
        with(RestarterUtil) {
            // Both subscriptions go to restarter.own. Null parts of a state are skipped and keep
            // what is on screen, but the keypad is refreshed on every emission.
            restarter.own(viewModel.viewState.attach { viewState ->
                with(viewState) {
                    error?.let(::updateErrorLabel)

                    dotsState?.let(::updateDotsView)

                    account?.let(::updateAccountHeader)

                    refreshKeypadButtons()
                }
            })

            restarter.own(viewModel.events.attach(::handleEvent))
        }
    }

    private fun updateErrorLabel(error: PartialPinCodeViewState.Error) {
        if (error.messageId != null) {
            // With a quantity, the plural form is used. For example, quantity 3 picks the plural
            // string for 3 from messageId. Without one, messageId is used as a plain string.
            errorLabel.text = error.quantity?.let { quantity -> QuantityStrings.get(context, error.messageId, quantity) } ?: getString(error.messageId)

            // The label fades in when it is hidden or fading out. Clearing the flag first marks
            // that the fade-out was overridden.
            if (!errorLabel.visible || isFadingOutErrorLabel) {
                isFadingOutErrorLabel = false
                AnimationUtils.fadeIn(errorLabel)
            }
        } else if (errorLabel.visible && !isFadingOutErrorLabel) {
            AnimationUtils.fadeOut(
                errorLabel,
                onStart = { isFadingOutErrorLabel = true },
                onEnd = {
                    it.visible = false
                    isFadingOutErrorLabel = false
                })
        }
    }

    private fun updateDotsView(dotsState: PartialPinCodeViewState.DotsState) {
        // An error state wins over the fill count: filledDots is ignored while hasError is true.
        if (dotsState.hasError) {
            dotsView.setErrorState()
        } else {
            dotsView.fillDots(dotsState.filledDots)
        }
    }

    private fun updateAccountHeader(account: PartialPinCodeViewState.Account) {
        tenantName.text = account.tenantName

        // A blank display name leaves the salutation's visibility and text as they were.
        account.displayName.takeIf { it.isNotBlank() }?.let { displayName ->
            salutation.visible = true

            val salutationFormat = StringResLocalizable(R.string.title_salutation_pin_code, displayName)
            salutation.text = salutationFormat.localize(this@PinCodeActivity)
        }

        // A null avatar leaves the current image in place. Otherwise it loads through the
        // activity's glide instance.
        account.avatar?.let {
            avatarView.setAvatarUrl(it, this@PinCodeActivity.glide)
        }
    }

    /**
     * Lets callers build a launch intent for this activity through ActivityIntentBuilder.
     */
    class IntentBuilder : ActivityIntentBuilder(PinCodeActivity::class.java)
}
