/*
 * Runs a PIN-code lock screen. It collects typed digits, sends a full PIN or a biometric request
 * to AppLockController, and turns each result into partial view-state updates and window events.
 * Digit, backspace and back presses edit typedPinCodeValue and then call updateFlowStep, which
 * moves the private FlowStep state machine forward. refreshViewState renders the error text and
 * dot count from the current step; for PIN_CODE_INVALID it schedules a delayed updateFlowStep that
 * clears the input. A biometric prompt opens on the first resume or on a resume flagged by
 * onViewPaused or the back button, and it is cancelled on pause. Success from either path sets
 * PIN_CODE_VALIDATED, fills every dot and hides the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.pincode.AppLockAuthException
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeViewStateReducer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Every Rx subscription made here is registered with destroyer through ownedBy. The biometric one
 * is also kept in currentBiometricPrompt so it can be cancelled early.
 */
class PinCodeViewModel @Inject constructor(
    application: Application,
    clientConfigObserver: ClientConfigObserver,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val preferences: UserPreferences,
    private val appLockController: AppLockController,
) : BaseActivityViewModel<PinCodeViewState, PartialPinCodeViewState>(application) {

    override val viewStateReducer = PinCodeViewStateReducer

    // Flow step
    private var typedPinCodeValue: String = ""
    /**
     * Only TYPE_PIN_CODE and TYPE_PIN_CODE_WITH_ERROR_DISPLAYED accept digit, backspace or
     * back-button edits to typedPinCodeValue.
     */
    private var currentFlowStep: FlowStep = FlowStep.TYPE_PIN_CODE
    /**
     * Handle of the running biometric subscription. It is destroyed on pause and before a new
     * prompt starts, which cancels the prompt in progress.
     */
    private var currentBiometricPrompt: Destroyable? = null
    /**
     * Set by doOnSubscribe and cleared by doOnTerminate or doOnDispose, so it is true only while
     * the biometric stream is subscribed and unfinished.
     */
    private var isBiometricsPromptActive: Boolean = false
    /**
     * Set by onViewPaused or by the delayed back-button action, then read and reset by
     * onViewResumed.
     */
    private var openBiometricsPromptOnViewResume: Boolean = false
    /**
     * Stays false until the first onViewResumed, so that first resume always tries a biometric
     * prompt.
     */
    private var isViewInitialized: Boolean = false

    init {
        // Whenever the client config changes and app lock is now disabled, the lock window is
        // hidden.
        clientConfigObserver.getConfigUpdates()
            .subscribe { handleConfigChange() }
            .ownedBy(destroyer)
        // Loads the account header asynchronously. On failure it still emits an Account state with
        // an empty name and a null avatar, so the tenant name is shown either way.
        viewModelScope.launch {
            val userDisplayName = ""
            val userAvatar = null
            val clientName = preferences.tenantConfig.general.name
            suspendRunCatching {
                val currentUser = getCurrentUserUseCase.invoke().await()
                updatePartialViewState(
                    PartialPinCodeViewState.Account(
                        displayName = currentUser.displayName,
                        tenantName = clientName,
                        avatar = currentUser.avatar
                    )
                )
            }.onFailure { cause ->
                logException(cause)
                // fallback with empty user
                updatePartialViewState(
                    PartialPinCodeViewState.Account(
                        displayName = userDisplayName,
                        tenantName = clientName,
                        avatar = userAvatar
                    )
                )
            }
        }

    }

    private fun isAppLockDisabled(): Boolean {
        return appLockController.getFlowState() == FlowState.DISABLED
    }

    private fun getPinCodeAttempts(): Int {
        return appLockController.getInvalidPinCodeTries()
    }

    private fun getPinCodeTriesLeft(): Int {
        // Assumes a limit of three tries. For example, after one invalid attempt, 3 - 1 = 2 is
        // passed as the quantity of the plural error message.
        return 3 - getPinCodeAttempts()
    }

    fun canUseBiometricsButton(): Boolean {
        return appLockController.canUseBiometricAuth()
    }

    fun canShowBackspaceButton(): Boolean {
        // Hidden while PIN_CODE_INVALID, because that step clears the input on its delayed
        // transition. Otherwise it is shown only when something has been typed.
        return when (currentFlowStep) {
            FlowStep.PIN_CODE_INVALID -> false
            else -> {
                typedPinCodeValue.isNotEmpty()
            }
        }
    }

    fun onViewResumed(fragmentActivity: FragmentActivity) {
        // The flag is cleared after every resume, so later resumes do not prompt again unless a
        // pause or back press sets it.
        if (openBiometricsPromptOnViewResume || !isViewInitialized) {
            biometricAuthenticate(fragmentActivity)
        }
        isViewInitialized = true
        openBiometricsPromptOnViewResume = false
    }

    fun onViewPaused() {
        // if biometrics prompt is active, open it again on view resume
        if (isBiometricsPromptActive) {
            openBiometricsPromptOnViewResume = true
        }
        // cancel the current authentication flow
        currentBiometricPrompt?.destroy()
    }

    fun onDigitClicked(value: Int) {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                // Digits beyond PIN_CODE_LENGTH are ignored. In any other step the digit is
                // dropped, but updateFlowStep still runs.
                if (canAppendDigit(typedPinCodeValue)) {
                    typedPinCodeValue += value
                }
            }

            else -> {}
        }
        // When this digit is the fourth one in TYPE_PIN_CODE, updateFlowStep starts
        // pinCodeAuthenticate.
        updateFlowStep()
    }

    fun onBackspaceClicked() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                // dropLast on an empty string returns an empty string, so backspace with no input
                // changes nothing.
                typedPinCodeValue = typedPinCodeValue.dropLast(1)
            }

            else -> {}
        }
        updateFlowStep()
    }

    fun onBiometricsButtonClicked(fragmentActivity: FragmentActivity) {
        biometricAuthenticate(fragmentActivity)
    }

    fun onForgotPinCodeClicked() {
        sendIntent(ForgotPinCodeActivity.IntentBuilder().build(context))
    }

    fun onBackButtonClicked() {
        // Wait 200 ms when digits were typed and 0 ms otherwise. The input is cleared and the view
        // refreshed at once; the background event comes after this delay.
        val backgroundAppDelay = when {
            typedPinCodeValue.isNotEmpty() -> 200
            else -> {
                // no delay
                0
            }
        }.toDuration(DurationUnit.MILLISECONDS)
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                typedPinCodeValue = ""
            }
            else -> {}
        }
        updateFlowStep()
        // The resume flag is set inside the delayed action, just before the app is put in the
        // background.
        delayAction(backgroundAppDelay) {
            // If biometrics are enabled, open biometrics prompt when app is opened again
            openBiometricsPromptOnViewResume = appLockController.canUseBiometricAuth()
            emitEvent(BaseActivityEvent.PutAppToBackground)
        }
    }

    private fun handleConfigChange() {
        if (isAppLockDisabled()) {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    private fun biometricAuthenticate(fragmentActivity: FragmentActivity) {
        // Cancel flow to open a new one again
        currentBiometricPrompt?.destroy()
        // The earlier prompt is destroyed even when biometrics are unavailable; then nothing else
        // happens.
        if (!appLockController.canUseBiometricAuth()) return
        // Clears any visible error before the new prompt appears.
        updatePartialViewState(
            PartialPinCodeViewState.Error(
                messageId = null,
            )
        )
        // Storing the disposable lets onViewPaused or the next call cancel this prompt, and that
        // cancellation fires doOnDispose.
        currentBiometricPrompt = appLockController.biometricAuthenticate(fragmentActivity)
            .doOnSubscribe {
                isBiometricsPromptActive = true
            }.doOnTerminate {
                isBiometricsPromptActive = false
            }.doOnDispose {
                isBiometricsPromptActive = false
            }
            .subscribe(
                { onUserAuthenticated() },
                { cause ->
                    currentFlowStep = FlowStep.TYPE_PIN_CODE
                    // On any failure the step returns to TYPE_PIN_CODE and typed digits are kept.
                    // A cancellation maps to null, which clears the error bar instead of showing
                    // one.
                    val errorMessage = when (cause) {
                        // No error bar should appear if the flow was canceled
                        is AppLockAuthException.Cancellation -> null
                        is AppLockAuthException.Failure -> {
                            // ERROR_LOCKOUT from a biometric failure is shown as the
                            // too-many-attempts message; every other failure code gets the generic
                            // message.
                            if (cause.errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                                R.string.error_biometrics_auth_too_many_attempts
                            } else {
                                // Other errors
                                R.string.error_biometrics_auth_generic
                            }
                        }
                        else -> {
                            R.string.error_biometrics_auth_generic
                        }
                    }
                    updatePartialViewState(
                        PartialPinCodeViewState.Error(
                            messageId = errorMessage,
                        )
                    )
                })
            .ownedBy(destroyer)
    }

    /**
     * Advances the PIN flow. Example of a wrong PIN: the fourth digit in TYPE_PIN_CODE starts
     * authentication, and the error callback sets PIN_CODE_INVALID. refreshViewState then shows
     * the tries-left error and schedules this method after 500 ms. That delayed call clears the
     * input and sets TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, so the error stays visible. The next
     * typed digit returns the flow to TYPE_PIN_CODE, and that refresh removes the error.
     */
    private fun updateFlowStep() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                if (typedPinCodeValue.isNotEmpty()) {
                    // error message is dismissed when the user types a new character
                    currentFlowStep = FlowStep.TYPE_PIN_CODE
                }
            }

            FlowStep.TYPE_PIN_CODE -> {
                if (typedPinCodeValue.length == PIN_CODE_LENGTH) {
                    pinCodeAuthenticate()
                    // Skips refreshViewState here; pinCodeAuthenticate refreshes in
                    // doAfterTerminate once the result has set the new step.
                    return
                }
            }

            FlowStep.PIN_CODE_INVALID -> {
                // Runs from the delayed call scheduled by refreshViewState, after the invalid
                // state has been shown.
                typedPinCodeValue = ""
                currentFlowStep = FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
            }

            else -> {}
        }
        // Update view state unless an authentication was started
        refreshViewState()
    }

    private fun pinCodeAuthenticate() {
        // doAfterTerminate runs after the success or error callback, so refreshViewState sees the
        // step that callback set.
        appLockController.pinCodeAuthenticate(typedPinCodeValue)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                refreshViewState()
            }
            .subscribe(
                { onUserAuthenticated() },
                { authException: Throwable ->
                    if (authException is AppLockAuthException.PermanentFailure) {
                        // Max number of tries reached
                        val forgotPinCodeActivityIntent =
                            ForgotPinCodeActivity.IntentBuilder().build(context)
                        // updateFlowStep has no branch for PIN_CODE_FORGOTTEN, and input handlers
                        // ignore it, so further typing has no effect.
                        currentFlowStep = FlowStep.PIN_CODE_FORGOTTEN
                        sendIntent(forgotPinCodeActivityIntent)
                        // Close the pin code screen
                        emitEvent(BaseActivityEvent.HideWindow)
                    } else {
                        // Not the last try, notify the user
                        currentFlowStep = FlowStep.PIN_CODE_INVALID
                    }
                }
            ).ownedBy(destroyer)
    }

    private fun onUserAuthenticated() {
        // This step accepts no more input, and refreshViewState shows no error for it.
        currentFlowStep = FlowStep.PIN_CODE_VALIDATED
        // show all dots filled
        updatePartialViewState(
            PartialPinCodeViewState.DotsState(
                filledDots = PIN_CODE_LENGTH,
            )
        )
        // close activity
        emitEvent(BaseActivityEvent.HideWindow)
    }

    /**
     * Runs action on the main thread after the delay, which defaults to LAYOUT_AUTO_REFRESH_DELAY
     * (500 ms). The subscription is registered with destroyer.
     */
    private fun delayAction(delay: Duration = LAYOUT_AUTO_REFRESH_DELAY, action: () -> Unit) {
        Single.just(action)
            .subscribeOn(Schedulers.computation())
            .delay(delay)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it() }
            .ownedBy(destroyer)
    }

    private fun refreshViewState() {
        // Both invalid steps show the plural invalid-PIN message with the tries-left count. Every
        // other step clears the error.
        val error = when (currentFlowStep) {
            FlowStep.PIN_CODE_INVALID, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                val errorMessageId = R.plurals.error_invalid_pin_code
                val errorMessageArgument = getPinCodeTriesLeft()
                PartialPinCodeViewState.Error(errorMessageId, errorMessageArgument)
            }

            else -> PartialPinCodeViewState.Error(
                messageId = null,
            )
        }
        // Error and dots are sent in one update. The second DotsState argument is true only in
        // PIN_CODE_INVALID.
        updatePartialViewState(
            error,
            PartialPinCodeViewState.DotsState(
                typedPinCodeValue.length,
                currentFlowStep == FlowStep.PIN_CODE_INVALID
            )
        )

        // Some steps require a delay to show the error message
        if (currentFlowStep in TRANSITION_STEPS) {
            // Calls updateFlowStep again after the delay, which moves PIN_CODE_INVALID on to
            // TYPE_PIN_CODE_WITH_ERROR_DISPLAYED.
            delayAction {
                updateFlowStep()
            }
        }
    }

    private fun canAppendDigit(currentValue: String): Boolean {
        return currentValue.length < PIN_CODE_LENGTH
    }

    private enum class FlowStep {
        /**
         * The user is typing the pin code.
         */
        TYPE_PIN_CODE,

        /**
         * The pin code is invalid. The user can retry and still have a chance to succeed.
         */
        PIN_CODE_INVALID,

        /**
         * Same as [TYPE_PIN_CODE] with an error message displayed.
         */
        TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,

        /**
         * The user has reached the limit of allowed pin code attempts.
         */
        PIN_CODE_FORGOTTEN,

        /**
         * The pin code is valid. The view should close.
         */
        PIN_CODE_VALIDATED
    }

    companion object {
        /**
         * Caps input length, triggers authentication when reached, and sets the filled-dot count
         * on success.
         */
        const val PIN_CODE_LENGTH = 4
        private val LAYOUT_AUTO_REFRESH_DELAY = 500.milliseconds
        /**
         * Steps that refreshViewState advances on its own after LAYOUT_AUTO_REFRESH_DELAY; only
         * PIN_CODE_INVALID is listed.
         */
        private val TRANSITION_STEPS = listOf(FlowStep.PIN_CODE_INVALID)
    }

    /**
     * Starts with no error, zero filled dots and an empty account until the init block's user load
     * emits one.
     */
    override fun initNewViewState(): PinCodeViewState {
        return PinCodeViewState(
            error = PartialPinCodeViewState.Error(
                messageId = null,
                quantity = null,
            ),
            dotsState = PartialPinCodeViewState.DotsState(
                filledDots = 0,
            ),
            account = PartialPinCodeViewState.Account(
                displayName = "",
                tenantName = "",
                avatar = null
            ),
        )
    }

}
