package ch.beekeeper.sdk.ui.activities

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.authentication.dialog.LoadUserSessionFailureDialogConfig
import ch.beekeeper.sdk.ui.authentication.dialog.SessionExpiredDialogConfig
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.dialogs.GenericDialogActionListener
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler.HandlerResult

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.takeWhile

/**
 * Implements functionality for processing the current user session within the activity.
 *
 * To start authentication process, call [startAuthentication] function.
 */
class ActivityAuthManager @AssistedInject constructor(
    @Assisted private val activity: Activity,
    @Assisted internal val eventListener: EventListener,
    private val userSession: UserSession,
    private val notAuthenticatedIntentHandler: NotAuthenticatedIntentHandler,
    private val logOutAccountUseCase: LogOutAccountUseCase,
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val loadLastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase,
    private val loadUserSessionUseCase: LoadUserSessionUseCase,
    private val connectivityService: ConnectivityService,
) {

    private var isObservingSessionState = false

    /**
     * Initiates the authentication flow for the user.
     *
     * It is designed to handle various scenarios:
     * - If the user is already authenticated, [EventListener.onUserAuthenticated] is called immediately.
     * - If another authentication process is in progress, it waits for completion.
     * - If no user is logged in or the session is invalid, it starts loading the last known user.
     * - If the specified [userId] requires an account switch, it initiates the switch process.
     *
     * @param userId The optional ID of the user to authenticate. If null, no account switch is performed.
     */
    fun startAuthentication(userId: String? = null) =
        activity.lifecycleScope.launch {
            when (userSession.currentState) {
                is SessionState.FullyAuthenticated -> {
                    if (requiresAccountSwitch(userId)) {
                        switchAccount(userId)
                    } else {
                        eventListener.onUserAuthenticated()
                    }
                }
                // Start by taking the user session
                SessionState.NotInitialized,
                SessionState.AwaitingSessionReload,
                SessionState.NotAuthenticated,
                is SessionState.Error,
                is SessionState.SessionExpired -> loadLastLoggedInUser()
                // Authentication process in progress, wait until it completes, then start authentication again
                is SessionState.AuthenticatedForApi,
                SessionState.Loading,
                SessionState.PreparingForAccountSwitch -> yieldToOngoingAuthenticationProcess(userId)
            }
        }

    /**
     * The observer is started after the load is launched; the state flow still delivers the load's
     * results because collection starts on the main thread before the launched load can finish.
     */
    private fun loadLastLoggedInUser() {
        eventListener.onAuthProcessStarted()
        startLoadingUserSession()
        startSessionObserverIfNeeded()
    }

    private suspend fun yieldToOngoingAuthenticationProcess(userId: String?) {
        val excludedStates = setOf(
            SessionState.Loading::class,
            SessionState.PreparingForAccountSwitch::class,
            SessionState.AuthenticatedForApi::class,
        )
        // Wait for the first state that is not part of an ongoing authentication, then start again
        userSession.state.dropWhile {
            // States are matched by class, so data-carrying states such as AuthenticatedForApi are
            // excluded whatever their values; a state not in this set, including NotInitialized,
            // ends the wait.
            it::class in excludedStates
        }.take(1).collect {
            // Only the first non-excluded state restarts the flow, so the restart re-reads
            // currentState and takes the matching branch instead of reacting to every later
            // emission.
            startAuthentication(userId)
        }
    }

    private suspend fun requiresAccountSwitch(userId: String?): Boolean {
        // A null userId means no switch is wanted, and a failed or empty lookup of the current
        // account is also treated as no switch.
        if (userId == null) return false

        val currentAccount = loadLastLoggedInAccountUseCase()
            .getOrNull() ?: return false

        // Only the user ID is compared, so the same user ID under another tenant name is not
        // treated as a switch.
        return AccountName.fromAccount(currentAccount).userId != userId
    }

    /**
     * Switch to an account with the given userId, proceed with authentication and respond to the authentication result.
     */
    private suspend fun switchAccount(userId: String?) {
        // Any failure to load the accounts list, or a userId not among them, ends up in the
        // not-found branch below.
        val targetAccount = loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params())
            .getOrNull()
            ?.map { it.account }
            ?.find { it.accountName.userId == userId }

        if (targetAccount == null) {
            // When the target is missing, authentication restarts with no userId, so the current
            // account is kept instead of looping on the failing switch.
            eventListener.onAccountSwitchFailed()
            startAuthentication()
            return
        }

        val currentAccount = loadLastLoggedInAccountUseCase()
            .getOrNull()

        // With no current account there is nothing to switch away from, so the switch is skipped
        // and startAuthentication continues with plain loading.
        if (currentAccount != null) {
            switchAccountUseCase(
                params = SwitchAccountUseCase.Params(
                    accountExitReason = AccountExitReason.AccountSwitch,
                    switchAccountName = targetAccount.accountName,
                    previousAccountName = AccountName.fromAccount(currentAccount)
                )
            ).onFailure {
                // A failed switch is only reported; startAuthentication still runs below and
                // authenticates whatever session is current.
                eventListener.onAccountSwitchFailed()
            }
        }

        // Restarting without userId stops requiresAccountSwitch from firing again after the
        // switch, preventing a switch loop.
        startAuthentication()
    }

    private fun startSessionObserverIfNeeded() {
        // The flag is never reset, so one collector serves the activity for its whole life;
        // repeated startAuthentication calls must not add duplicate dialogs or navigation from
        // parallel collectors.
        if (isObservingSessionState) return
        isObservingSessionState = true

        // Use lifecycleScope.launch to tie the observation launch to the Activity's lifecycle,
        // while repeatOnLifecycle internally ensures the actual collection safely pauses/restarts
        // based on the STARTED state.
        activity.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted when the activity is started
            // again, so a state flow replaying its current value will call the listener again on
            // each restart.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Run the observation on the main dispatcher.
                withContext(Dispatchers.Main) {
                    // The observeUserSessionState collection will automatically pause
                    // when the lifecycle is below STARTED and resume when it's STARTED again.
                    observeUserSessionState()
                }
            }
        }
    }

    @VisibleForTesting
    internal suspend fun observeUserSessionState() {
        // Once the activity is finishing, the first emitted state ends collection for good, and no
        // more dialogs or navigation are triggered for a closing screen.
        userSession.state
            // Skip all the states once the activity is finishing
            .takeWhile { !activity.isFinishing }
            .collect { state ->
                logInfo(AuthTag, "Session state changed: ${state::class.simpleName}")
                when (state) {
                    is SessionState.FullyAuthenticated -> eventListener.onUserAuthenticated()
                    is SessionState.AuthenticatedForApi,
                    SessionState.Loading -> { /* Ignored. */ }
                    // AwaitingSessionReload is turned into a fresh load here, which is why
                    // startAuthentication routes that state to loadLastLoggedInUser rather than
                    // waiting on it.
                    SessionState.AwaitingSessionReload -> startLoadingUserSession()
                    is SessionState.SessionExpired -> showSessionExpiredDialog(state.userName.orEmpty(), state.tenantName.orEmpty())
                    is SessionState.Error -> showErrorDialog(state.error)
                    SessionState.NotAuthenticated -> {
                        eventListener.onUserNotAuthenticated()
                        handleUserNotAuthenticated()
                    }
                    // These states need no action here; PreparingForAccountSwitch is followed by a
                    // new load started from switchAccount.
                    SessionState.NotInitialized,
                    SessionState.PreparingForAccountSwitch -> Unit
                }
            }
    }

    /**
     * Handle different scenarios where the user is not authenticated.
     *
     * Such as use cases like:
     *  - Navigating to the login screen
     *  - Saving SSO credentials
     */
    private suspend fun handleUserNotAuthenticated(): Result<NotAuthenticatedIntentHandler.HandlerResult?> {
        // Make a local reference stable
        val activity: Activity = activity

        // SSO credentials saved by the intent lead to another session load, while every other
        // result, apart from a custom URL, goes to the default login screen.
        return notAuthenticatedIntentHandler.handleIntent(activity.intent).onSuccess { result ->
            activity.logInfo(AuthTag, "Received result from NotAuthenticatedIntentHandler: $result")

            when (result) {
                is HandlerResult.LoginWithCustomUrl -> {
                    ActivityStackUtil.goToLogin(activity, result.url)
                }
                is HandlerResult.SSOLoginCredentialsSaved -> startLoadingUserSession()
                else -> {
                    ActivityStackUtil.goToLogin(activity)
                }
            }
        }.onFailure { cause ->
            activity.logException(cause)
            // Nothing more we can do here, show a dialog notifying about this failure...
            showErrorDialog()
        }
    }

    /**
     * Logout the user with the specified session expired state.
     *
     * @param sessionExpired if true, the session has expired.
     */
    private fun logOut(sessionExpired: Boolean) = activity.lifecycleScope.launch {
        logOutAccountUseCase(LogOutAccountUseCase.Params(sessionExpired))
    }

    /**
     * Start loading user session.
     */
    @VisibleForTesting
    internal fun startLoadingUserSession() = activity.lifecycleScope.launch {
        loadUserSessionUseCase(LoadUserSessionUseCase.Params(isAppInForeground = true))
    }

    /**
     * Show a dialog for the user when the session expires, offering them the option to log out.
     */
    @VisibleForTesting
    internal fun showSessionExpiredDialog(userName: String, tenantName: String) {
        // Make a local reference stable
        val activity: Activity = activity
        val dialogState = SessionExpiredDialogConfig.create(userName, tenantName)
        // Logging out from this dialog passes sessionExpired = true, unlike the error dialog's log
        // out.
        val actionListener = SessionExpiredDialogConfig.getActionListener(activity) { logOut(true) }
        activity.updateDialogState(dialogState, actionListener)
    }

    /**
     * Show a dialog for the user when loading user session fails, offering them the option to retry,
     * close the app or log out.
     *
     * @param error the error that caused the failure, if any.
     */
    @VisibleForTesting
    internal fun showErrorDialog(error: Throwable? = null) {
        val activity: Activity = activity
        // Only BeekeeperServiceException carries a code; any other error, or null, shows
        // "unknown", e.g. a code of 401 shows "401".
        val errorCode = (error as? BeekeeperServiceException)?.code?.toString() ?: "unknown"


        // The second argument is true when the device is offline, so the dialog can point to
        // connectivity.
        val errorDialogStateLiveData = LoadUserSessionFailureDialogConfig.create(errorCode, !connectivityService.isConnected())
        val listener = GenericDialogActionListener(
            dialogManager = activity,
            onPositiveButtonClicked = { startLoadingUserSession() },
            onNegativeButtonClicked = { logOut(false) },
            onNeutralButtonClicked = { ActivityStackUtil.closeApp(activity) }
        )

        activity.updateDialogState(errorDialogStateLiveData, listener)
    }

    /**
     * Simple event listener.
     */
    interface EventListener {
        fun onAuthProcessStarted() {}

        /**
         * Only this callback has no default body, so every listener must handle a successful
         * authentication.
         */
        fun onUserAuthenticated()

        fun onUserNotAuthenticated() {}

        fun onAccountSwitchFailed() {}
    }
}
