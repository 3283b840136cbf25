/*
 * Drives a screen where the user enters a four-digit PIN, enters it again, and has it saved and
 * verified through AppLockController. Digit and backspace taps edit one of two buffers, chosen by
 * currentFlowStep. Then updateFlowStep advances the private FlowStep state machine, and
 * refreshViewState pushes error, dots, description and dialog partial states to the base view
 * model. Steps in TRANSITION_STEPS advance by themselves after a short delay, so a finished entry
 * or a mismatch is shown briefly before the next step. Whether the flow creates or changes a PIN
 * is fixed at construction; it selects titles, texts, analytics and the closing behaviour.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application

import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

internal class CreatePinCodeViewModel @Inject constructor(
    application: Application,
    clientConfigObserver: ClientConfigObserver,
    private val appLockController: AppLockController,
    private val pinCodeAnalytics: PinCodeAnalytics
) : BaseActivityViewModel<CreatePinCodeViewState, PartialCreatePinCodeViewState>(application) {

    companion object {
        const val PIN_CODE_LENGTH = 4
        private val LAYOUT_AUTO_REFRESH_DELAY = 500.milliseconds
        /**
         * These steps are only shown briefly: whenever updateFlowStep lands on one of them, it
         * runs itself again after LAYOUT_AUTO_REFRESH_DELAY.
         */
        private val TRANSITION_STEPS = listOf(FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.RETYPE_PIN_CODE_ERROR)
    }

    override val viewStateReducer = CreatePinCodeViewStateReducer

    /**
     * This is read once at construction, so a later flow state change does not switch between the
     * create and change texts. isAppLockDisabled below is read anew on each access.
     */
    private val isMandatoryFlowState = appLockController.getFlowState() == FlowState.MANDATORY_CREATE_PIN

    private var typedPinCodeValue: String = ""
    private var retypedPinCodeValue: String = ""
    private var currentFlowStep = FlowStep.TYPE_PIN_CODE

    private val isAppLockDisabled: Boolean
        get() = appLockController.getFlowState() == FlowState.DISABLED

    /**
     * Whenever the client config is updated and app lock has become disabled, any open dialog is
     * cleared and the window is hidden.
     */
    init {
        clientConfigObserver.getConfigUpdates()
            .subscribe { handleConfigChange() }
            .ownedBy(destroyer)
    }

    /**
     * Backspace is offered only in the three input steps, and only when the buffer shown in that
     * step holds at least one digit.
     */
    fun canShowBackspaceButton(): Boolean = when (currentFlowStep) {
        FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
        FlowStep.TYPE_PIN_CODE,
        FlowStep.RETYPE_PIN_CODE -> getCurrentPinCodeValue().isNotEmpty()
        else -> false
    }

    /**
     * Digits beyond PIN_CODE_LENGTH are dropped. updateFlowStep runs even for an ignored tap, so a
     * tap during TYPE_PIN_CODE_COMPLETE or RETYPE_PIN_CODE_ERROR moves the flow on at once instead
     * of waiting for the delay.
     */
    fun onDigitClicked(value: Int) {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> if (typedPinCodeValue.canAppendDigit()) {
                typedPinCodeValue += value.toString()
            }
            FlowStep.RETYPE_PIN_CODE -> if (retypedPinCodeValue.canAppendDigit()) {
                retypedPinCodeValue += value.toString()
            }
            else -> Unit // Ignore taps on digits for all other steps
        }
        updateFlowStep()
    }

    /**
     * dropLast on an empty buffer leaves it empty, so extra taps cause only a refresh.
     */
    fun onBackspaceClicked() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
            FlowStep.TYPE_PIN_CODE -> {
                typedPinCodeValue = typedPinCodeValue.dropLast(1)
            }
            FlowStep.RETYPE_PIN_CODE -> {
                retypedPinCodeValue = retypedPinCodeValue.dropLast(1)
            }
            else -> Unit // Ignore taps on backspace for all other steps
        }
        updateFlowStep()
    }

    fun onDialogConfirmationButtonClicked(dialogType: PartialCreatePinCodeViewState.Dialog.DialogType) {
        when (dialogType) {
            PartialCreatePinCodeViewState.Dialog.DialogType.INITIAL_SETUP_EXPLANATION -> {
                updatePartialViewState(PartialCreatePinCodeViewState.Dialog(null))
            }
            PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION -> {
                // Start setting up biometrics if we are in the setup flow and the device supports biometrics
                if (isMandatoryFlowState && appLockController.hasBiometricsHardware()) {
                    sendIntent(EnableBiometricsActivity.IntentBuilder().build(context))
                }

                // The window is hidden whether or not the biometrics screen was started.
                emitEvent(BaseActivityEvent.HideWindow)
            }
        }
    }

    fun onDialogCancelled() {
        updatePartialViewState(PartialCreatePinCodeViewState.Dialog(null))
    }

    /**
     * In the mandatory create flow, leaving without a PIN closes the app rather than just this
     * window.
     */
    fun onBackButtonClicked() {
        emitEvent(if (isMandatoryFlowState) BaseActivityEvent.CloseApp else BaseActivityEvent.HideWindow)
    }

    fun onPinCodeInfoButtonClicked() {
        updatePartialViewState(getExplanationDialog())
    }

    private fun handleConfigChange() {
        if (isAppLockDisabled) {
            updatePartialViewState(PartialCreatePinCodeViewState.Dialog(null))
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    /**
     * Advances at most one step per call and then always refreshes the view state, so a call that
     * changes nothing simply re-renders. For example, typed "1234" and retyped "1243" give
     * RETYPE_PIN_CODE_ERROR. After the delay, both buffers are cleared, and
     * TYPE_PIN_CODE_WITH_ERROR_DISPLAYED keeps the mismatch message until the first new digit.
     */
    private fun updateFlowStep() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE -> if (typedPinCodeValue.isMaxLengthReached()) {
                currentFlowStep = FlowStep.TYPE_PIN_CODE_COMPLETE
            }
            FlowStep.TYPE_PIN_CODE_COMPLETE -> {
                currentFlowStep = FlowStep.RETYPE_PIN_CODE
            }
            FlowStep.RETYPE_PIN_CODE -> if (retypedPinCodeValue.isMaxLengthReached()) {
                if (typedPinCodeValue != retypedPinCodeValue) {
                    currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                    pinCodeAnalytics.trackPinCodeRepeatFailed()
                } else {
                    // A matching PIN is saved first, and only a successful save starts the
                    // asynchronous check. The step stays RETYPE_PIN_CODE until that check
                    // finishes.
                    if (appLockController.savePinCode(retypedPinCodeValue)) {
                        pinCodeAuthenticate(retypedPinCodeValue)
                    } else {
                        currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                    }
                }
            }
            FlowStep.RETYPE_PIN_CODE_ERROR -> {
                typedPinCodeValue = ""
                retypedPinCodeValue = ""
                currentFlowStep = FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
            }
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> if (typedPinCodeValue.isNotEmpty()) {
                currentFlowStep = FlowStep.TYPE_PIN_CODE
            }
            else -> currentFlowStep = FlowStep.CONFIRMATION
        }

        refreshViewState()

        if (TRANSITION_STEPS.contains(currentFlowStep)) {
            delayAction {
                updateFlowStep()
            }
        }
    }

    /**
     * The success or error callback sets the step before doAfterTerminate calls updateFlowStep.
     * That call therefore either sees CONFIRMATION and shows the dialog, or sees
     * RETYPE_PIN_CODE_ERROR and moves straight on to clearing the buffers.
     */
    private fun pinCodeAuthenticate(pinCode: String) {
        appLockController.pinCodeAuthenticate(pinCode)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { updateFlowStep() }
            .subscribe({
                currentFlowStep = FlowStep.CONFIRMATION
                trackFlowFinish()
            }, { exception ->
                logException(RuntimeException("Failed to verify pin code after creation", exception))

                currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
            }).ownedBy(destroyer)
    }

    /**
     * Waits LAYOUT_AUTO_REFRESH_DELAY off the main thread, then runs the action on the main
     * thread. The subscription is handed to destroyer, like the other subscriptions here.
     */
    private fun delayAction(action: () -> Unit) = Single.just(action)
        .subscribeOn(Schedulers.computation())
        .delay(LAYOUT_AUTO_REFRESH_DELAY)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { action() }
        .ownedBy(destroyer)

    /**
     * Sends the error, dots and description states for the current step in one update. Once the
     * PIN has been verified, the confirmation dialog is added to the same update.
     */
    private fun refreshViewState() {
        val isRetypeError = currentFlowStep == FlowStep.RETYPE_PIN_CODE_ERROR

        val errorMessageId = when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
            FlowStep.RETYPE_PIN_CODE_ERROR -> R.string.error_create_pin_code_no_match
            else -> null
        }

        val newPartialViewStates = mutableListOf<PartialCreatePinCodeViewState>(
            PartialCreatePinCodeViewState.Error(errorMessageId),
            PartialCreatePinCodeViewState.DotsState(getCurrentPinCodeValue().length, isRetypeError),
            PartialCreatePinCodeViewState.Description(getDescriptionId())
        )

        if (currentFlowStep == FlowStep.CONFIRMATION) {
            newPartialViewStates.add(
                PartialCreatePinCodeViewState.Dialog(
                    dialogType = PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION,
                    titleId = getConfirmationDialogTitleId(),
                    positiveButtonTextId = R.string.btn_ok
                )
            )
        }

        updatePartialViewState(*newPartialViewStates.toTypedArray())
    }


    private fun getCurrentPinCodeValue(): String = when (currentFlowStep) {
        FlowStep.TYPE_PIN_CODE,
        FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
        FlowStep.TYPE_PIN_CODE_COMPLETE -> typedPinCodeValue
        FlowStep.RETYPE_PIN_CODE,
        FlowStep.CONFIRMATION -> retypedPinCodeValue
        // After a mismatch no digits are shown, so DotsState gets length 0 together with the error
        // flag.
        FlowStep.RETYPE_PIN_CODE_ERROR -> ""
    }

    /**
     * TYPE_PIN_CODE_COMPLETE already gets the retype description, so the text changes during the
     * pause before re-entry starts.
     */
    private fun getDescriptionId(): Int = when (currentFlowStep) {
        FlowStep.TYPE_PIN_CODE,
        FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
        FlowStep.RETYPE_PIN_CODE_ERROR -> getInitialDescriptionId()
        else -> R.string.description_retype_pin_code
    }

    private fun getInitialTitleId(): Int = if (isMandatoryFlowState) {
        R.string.title_create_pin_code
    } else {
        R.string.title_change_pin_code
    }

    private fun getInitialDescriptionId(): Int = if (isMandatoryFlowState) {
        R.string.description_create_pin_code
    } else {
        R.string.description_change_pin_code
    }

    private fun getConfirmationDialogTitleId(): Int = if (isMandatoryFlowState) {
        R.string.title_dialog_pin_code_created
    } else {
        R.string.title_dialog_pin_code_changed
    }

    private fun getExplanationDialog(): PartialCreatePinCodeViewState.Dialog {
        return PartialCreatePinCodeViewState.Dialog(
            dialogType = PartialCreatePinCodeViewState.Dialog.DialogType.INITIAL_SETUP_EXPLANATION,
            titleId = R.string.title_dialog_pin_code_explanation,
            messageId = R.string.message_dialog_pin_code_explanation,
            positiveButtonTextId = R.string.btn_got_it
        )
    }

    private fun trackFlowFinish() {
        if (isMandatoryFlowState) {
            pinCodeAnalytics.trackPinCodeCreated()
        } else {
            pinCodeAnalytics.trackPinCodeChanged()
        }
    }

    /**
     * These two checks cap each buffer at PIN_CODE_LENGTH. Because a buffer never exceeds that
     * length, equality marks a complete entry.
     */
    private fun String.canAppendDigit(): Boolean = length < PIN_CODE_LENGTH

    private fun String.isMaxLengthReached(): Boolean = length == PIN_CODE_LENGTH

    /**
     * The mandatory flow opens with the explanation dialog and shows the info button. The change
     * flow starts with no dialog.
     */
    override fun initNewViewState() = CreatePinCodeViewState(
        title = PartialCreatePinCodeViewState.Title(getInitialTitleId()),
        description = PartialCreatePinCodeViewState.Description(getInitialDescriptionId()),
        error = PartialCreatePinCodeViewState.Error(null),
        dotsState = PartialCreatePinCodeViewState.DotsState(0),
        infoButton = PartialCreatePinCodeViewState.InfoButton(isMandatoryFlowState),
        dialog = if (isMandatoryFlowState) {
            getExplanationDialog()
        } else {
            PartialCreatePinCodeViewState.Dialog(null)
        }
    )

    /**
     * CONFIRMATION is the final step, reached only after the saved PIN passes authentication.
     */
    private enum class FlowStep {
        TYPE_PIN_CODE,
        TYPE_PIN_CODE_COMPLETE,
        RETYPE_PIN_CODE,
        CONFIRMATION,
        RETYPE_PIN_CODE_ERROR,
        TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
    }
}
