/*
 * Drives the screen shown when the PIN code is forgotten: it logs the account out, shows progress
 * while that runs, and decides what the back button does. Both the initial back-button state and
 * each back press read the lock controller's flow state again, so they follow its current value.
 * The logout coroutine is wrapped in an Rx Completable, and its subscription is owned by
 * destroyer, so it ends with the view model.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.state.ForgotPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.ForgotPinCodeViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialForgotPinCodeViewState
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import javax.inject.Inject

class ForgotPinCodeViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val logOutAccountUseCase: LogOutAccountUseCase,
    private val mainDispatcher: CoroutineDispatcher
) : BaseActivityViewModel<ForgotPinCodeViewState, PartialForgotPinCodeViewState>(application) {

    override val viewStateReducer = ForgotPinCodeViewStateReducer

    override fun initNewViewState(): ForgotPinCodeViewState {
        return ForgotPinCodeViewState(
            backButton = PartialForgotPinCodeViewState.BackButton(backNavigationAllowed)
        )
    }

    fun onLogoutClicked() {
        // getOrThrow turns a failed logout result into an error of the Completable. That error
        // hides the progress dialog and shows the logout error snackbar.
        rxCompletable(mainDispatcher) { logOutAccountUseCase(LogOutAccountUseCase.Params(false)).getOrThrow() }
            .doOnSubscribe { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(true)) }
            .doOnError { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(false)) }
            .doOnDispose { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(false)) }
            .subscribe(
                { },
                { showSnackbar(R.string.error_message_log_out_account) }
            )
            .ownedBy(destroyer)
    }

    fun onBackButtonClicked() {
        // The flag is read on every click, so a flow state that changed after the screen opened
        // still decides between hiding the window and closing the app.
        val event = if (backNavigationAllowed) {
            BaseActivityEvent.HideWindow
        } else {
            BaseActivityEvent.CloseApp
        }
        emitEvent(event)
    }

    // Once the PIN code has been forgotten, going back would bypass the lock, so the app is closed instead.
    private val backNavigationAllowed: Boolean
        get() = appLockController.getFlowState() != FlowState.PIN_CODE_FORGOTTEN
}
