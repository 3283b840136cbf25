/*
 * Drives an account screen: it loads the signed-in user and the logged-in accounts into an
 * AccountViewState through partial updates, and reacts to taps on the icon buttons, the active
 * account and the other accounts. Switching accounts runs under a blocking loading indicator whose
 * changes are mirrored into the view state. A failed switch either removes the target account and
 * shows a session-expired dialog, or shows a generic failure dialog. Dialogs are held in the view
 * state as a config, which is cleared whenever a dialog event or cancellation arrives. onStart
 * reloads the accounts before recomputing notification dots, because the dots are read from the
 * stored list.
 */
package ch.beekeeper.sdk.ui.domains.account

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import ch.beekeeper.sdk.core.analytics.domains.AccountViewAnalytics
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.authentication.dialog.LogoutDialogConfig
import ch.beekeeper.sdk.ui.authentication.dialog.SessionExpiredDialogConfig
import ch.beekeeper.sdk.ui.authentication.dialog.SwitchAccountFailureDialogConfig
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.account.extensions.tenantOrDomainName
import ch.beekeeper.sdk.ui.domains.account.extensions.userDisplayNameOrPlaceholder
import ch.beekeeper.sdk.ui.domains.account.uimodels.AccountIconButtonUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.LoggedInAccountUIModel
import ch.beekeeper.sdk.ui.domains.account.viewstate.AccountViewState
import ch.beekeeper.sdk.ui.domains.account.viewstate.AccountViewStateReducer
import ch.beekeeper.sdk.ui.domains.account.viewstate.PartialAccountViewState
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    application: Application,
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val userPreferences: UserPreferences,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val connectivityService: ConnectivityService,
    private val getUsersWithNotificationsUseCase: GetUsersWithNotificationsUseCase,
    private val accountViewAnalytics: AccountViewAnalytics,
    private val userSessionAnalytics: UserSessionAnalytics,
    private val userSession: UserSession
) : BaseActivityViewModel<AccountViewState, PartialAccountViewState>(application), WithDialog {

    override val viewStateReducer: ViewStateReducer<AccountViewState, PartialAccountViewState> = AccountViewStateReducer

    /* Blocks the UI from interaction while a bound job is running. */
    private val blockingLoadingIndicator = LoadingIndicator()

    init {
        // Runs once per view model to build the first screen. If loading the accounts fails, the
        // generic error is reported, the window is hidden and the launch returns before anything
        // is shown. Only on success is the current user fetched, and then the active account card
        // and the account list are published together in one update.
        viewModelScope.launch {
            val accountsDetails = loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params())
                .getOrElse {
                    handleError(it, R.string.error_message_generic_error)
                    hideWindow()
                    return@launch
                }
            val accounts = accountsDetails.map { it.account }
            // The Rx single is awaited inside the coroutine. The card's display name and avatar
            // come from this user, while its tenant name comes from the session credentials.
            val currentUser = getCurrentUserUseCase().await()
            // load current active account
            val activeAccount = ActiveAccountUIModel(
                displayName = currentUser.displayName,
                tenantName = userSession.userCredentials.tenantOrDomainName,
                avatarUrl = currentUser.avatar
            )
            // load logged in accounts
            val loggedInAccounts = accounts.toLoggedInAccounts(userSession.currentUserId, emptyList()).toImmutableList()
            updatePartialViewState(
                PartialAccountViewState.ActiveAccount(activeAccount),
                PartialAccountViewState.Accounts(loggedInAccounts)
            )
        }
        // Each change of the indicator, such as a switch job starting or ending, is pushed into
        // the view state. The subscription is owned by destroyer, so it ends with the view model.
        blockingLoadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialAccountViewState.BlockingLoading(it))
        }.ownedBy(destroyer)
    }

    /**
     * Works on the account list already stored in the view state, so it must run after any refresh
     * that replaces that list.
     */
    private suspend fun refreshNotificationDots() {
        // users without a known notification state are treated as having none
        val userIdsWithNotifications = getUsersWithNotificationsUseCase().getOrElse { emptyList() }
        // mark each logged in account whose user has notifications
        val loggedInUserNotifications = currentViewState.accounts.data.data.map {
            // Every account's flag is overwritten. For example, with notification user ids [7] and
            // accounts of users 7 and 9, the first gets true and the second false, so stale dots
            // are cleared.
            it.copy(hasNotifications = userIdsWithNotifications.contains(it.accountName.userId))
        }
        updatePartialViewState(PartialAccountViewState.Accounts(loggedInUserNotifications.toImmutableList()))
    }

    /**
     * Reloads only the account list and leaves the active account card untouched. On failure it
     * reports the generic error, hides the window and returns without changing the list.
     */
    private suspend fun refreshAccounts() {
        val collectedAccounts = loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params())
            .getOrElse {
                handleError(it, R.string.error_message_generic_error)
                hideWindow()
                return
            }
        val accounts = collectedAccounts.map { it.account }
        val loggedInAccounts = accounts.toLoggedInAccounts(userSession.currentUserId, emptyList()).toImmutableList()
        updatePartialViewState(PartialAccountViewState.Accounts(loggedInAccounts))
    }

    /**
     * A fresh state starts with the three icon buttons in this order. The account data arrives
     * later from the load started in init.
     */
    override fun initNewViewState() = AccountViewState(
        PartialAccountViewState.Items(
            immutableListOf(
                AccountIconButtonUIModel.CompanyId,
                AccountIconButtonUIModel.Settings,
                AccountIconButtonUIModel.Logout
            )
        )
    )

    fun onStart() {
        // Both steps run in order within one coroutine. If refreshAccounts fails, it returns early
        // and the dots are still computed, but against the previous list.
        viewModelScope.launch {
            refreshAccounts()
            refreshNotificationDots()
        }
    }

    fun onAccountIconButtonClicked(item: AccountIconButtonUIModel) {
        when (item) {
            AccountIconButtonUIModel.CompanyId -> {
                accountViewAnalytics.trackAccountViewMyCompanyIdClicked()
                // The company id page opens only when the tenant URL is non-empty and converts to
                // a URI. Otherwise the click is still tracked, but nothing opens.
                userPreferences.tenantConfig.general.url.takeUnlessEmpty()?.toUri()?.let { tenantUrl ->
                    openLink(UrlRepository.peerToPeerOnboardingUrl(tenantUrl))
                }
            }
            AccountIconButtonUIModel.Logout -> {
                accountViewAnalytics.trackAccountViewLogOutClicked()
                showLogoutDialog()
            }
            AccountIconButtonUIModel.Settings -> {
                accountViewAnalytics.trackAccountViewSettingsClicked()
                openSettings()
            }
        }
    }

    private fun showLogoutDialog() {
        // The name is localized against the view model's context into a plain string before it is
        // passed to the dialog config.
        val userName = userSession.userCredentials.userDisplayNameOrPlaceholder.localize(context).toString()
        val tenantName = userSession.userCredentials.tenantOrDomainName
        updatePartialViewState(PartialAccountViewState.Dialog(LogoutDialogConfig.create(userName, tenantName)))
    }

    fun onActiveAccountClicked() {
        accountViewAnalytics.trackAccountViewProfileClicked()
        emitEvent(BaseActivityEvent.HandleLink(UrlRepository.profileUrl(userPreferences.userId)))
    }

    fun onLoggedInAccountClicked(targetAccount: LoggedInAccountUIModel) {
        // Tapping the account that is already selected does nothing. When there is no connection,
        // a snackbar is shown and no switch is attempted.
        if (targetAccount.isSelected) {
            return
        }
        if (!connectivityService.isConnected()) {
            showSnackbar(R.string.error_message_switch_account_offline)
            return
        } else {
            // The user name is resolved to a string here so that either failure dialog can show
            // it.
            switchAccount(targetAccount.accountName, targetAccount.userName.localize(context).toString(), targetAccount.tenantName)
        }
    }

    private fun switchAccount(targetAccountName: AccountName, targetUserName: String, targetTenantName: String) {
        // Bound to the blocking indicator, so the UI stays blocked until the use case returns. A
        // successful result causes no further state change here; only a failure is handled.
        blockingLoadingIndicator.bindJob(viewModelScope) {
            val result = switchAccountUseCase(
                SwitchAccountUseCase.Params(
                    accountExitReason = AccountExitReason.AccountSwitch,
                    switchAccountName = targetAccountName
                )
            )
            result.exceptionOrNull()?.let {
                handleSwitchAccountError(it, targetAccountName, targetUserName, targetTenantName)
            }
        }
    }

    private suspend fun handleSwitchAccountError(
        error: Throwable,
        targetAccountName: AccountName,
        targetUserName: String,
        targetTenantName: String
    ) {
        // Only an authentication error from the service removes the target account, and the
        // deletion happens before the session-expired dialog is published.
        if (error is BeekeeperServiceException && error.isAuthenticationError) {
            logError(tag = AuthTag, message = "Authentication error while switching account, message: ${error.message}")
            deleteAccount(targetAccountName)
            updatePartialViewState(PartialAccountViewState.Dialog(SessionExpiredDialogConfig.create(targetUserName, targetTenantName)))
        } else {
            logError(tag = AuthTag, message = "Error during switching account, message: ${error.message}")
            // Any other failure (a server error, a dropped connection) says nothing about the
            // target account's session, so the account stays and the user can try again.
            updatePartialViewState(PartialAccountViewState.Dialog(SwitchAccountFailureDialogConfig.create()))
        }
    }

    private suspend fun deleteAccount(name: AccountName) {
        deleteAccountUseCase(DeleteAccountUseCase.Params(name))
        // The refresh is launched as its own coroutine, so this function returns without waiting
        // for the reloaded list, and the dialog is published right away.
        viewModelScope.launch { refreshAccounts() }
    }

    fun onAddNewAccountClicked(activity: Activity) {
        accountViewAnalytics.trackAccountViewAddAnotherAccountClicked()
        // Login opens on top of this screen, which stays on the stack because
        // finishCurrentActivity is false.
        ActivityStackUtil.goToLogin(activity, finishCurrentActivity = false)
    }

    private fun openSettings() {
        openLink(UrlRepository.settingsUrl())
    }

    private fun logout() {
        // Logging out is left to the activity, which receives the Logout event.
        emitEvent(BaseActivityEvent.Logout)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every dialog event first clears the dialog. Only a button click on the logout dialog
        // leads any further; the session-expired and failure dialogs, like unknown ids, need
        // nothing beyond dismissal.
        dismissDialog()
        if (event is AlertDialogButtonClicked) {
            when (dialogId) {
                "logout_dialog" -> onLogoutDialogButtonClicked(event.button)
                "session_expired_dialog", "switch_account_failure_dialog" -> Unit
            }
        }
    }

    private fun onLogoutDialogButtonClicked(button: AlertDialogButtonClicked.Button) {
        // A positive click tracks the confirmation and then emits logout. Any other button is
        // tracked as an abort.
        if (button == AlertDialogButtonClicked.Button.POSITIVE) {
            userSessionAnalytics.trackLogOutPromptConfirmed()
            logout()
        } else {
            userSessionAnalytics.trackLogOutPromptAborted()
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        // A cancellation counts as an aborted logout prompt only for the logout dialog. Whatever
        // the dialog, it is cleared afterwards.
        if (dialogId == "logout_dialog") {
            userSessionAnalytics.trackLogOutPromptAborted()
        }
        dismissDialog()
    }

    private fun dismissDialog() {
        // Publishing a null config removes the stored dialog from the view state.
        updatePartialViewState(PartialAccountViewState.Dialog(null))
    }

}
