/*
 * Logs the current account out of the app. It first calls the API logout when a token is cached,
 * then deletes the local account and records the logout in analytics. It then runs exit clean-up
 * and switches to the last logged-in account when other accounts remain. A session reload is
 * requested whether or not these steps succeed. Offline services are reset only when every step
 * succeeds; otherwise the error is logged and returned.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class LogOutAccountUseCase @Inject constructor(
    private val userSessionAnalytics: UserSessionAnalytics,
    private val appPreferences: AppPreferences,
    private val deleteCurrentAccountUseCase: DeleteCurrentAccountUseCase,
    private val accountExitCleanUpUseCase: AccountExitCleanUpUseCase,
    private val lastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val accountResetServicesUseCase: AccountResetServicesUseCaseType,
    private val authServiceProvider: AuthServiceProvider,
    private val userSession: UserSession,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<LogOutAccountUseCase.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> {
        // Any exception thrown by these steps is caught here and returned as a failed Result
        // instead of propagating to the caller.
        return suspendRunCatching {
            // This is set before the network call, so it stays true even if a later step fails.
            appPreferences.loggedOutBefore = true
            logoutFromAPI()
            finalizeLogout(params.sessionExpired)
        }.onSuccess {
            accountResetServicesUseCase()
        }.onFailure {
            logError(AuthTag, "Error while logging out: ${it.message}")
            logException(it)
        }
    }

    /**
     * This reads the session on every access, so it reflects credentials that change during
     * logout.
     */
    private val apiCredentials: ApiCredentials
        get() = userSession.apiCredentials

    private suspend fun logoutFromAPI() {
        // Without a cached token there is nothing to revoke remotely, and the local clean-up still
        // runs.
        if (!apiCredentials.hasToken) {
            logInfo(AuthTag, "No token is cached, no need to logout from API.")
            return
        }
        logInfo(AuthTag, "Logging out from API...")
        // The call waits for the Rx logout to finish. An error thrown here aborts the logout
        // before any local data is deleted.
        authServiceProvider.logout().await()
    }

    private suspend fun finalizeLogout(sessionExpired: Boolean) {
        try {
            // The account name is built before deletion so the switch step can identify the
            // account being left.
            val domainName = userSession.apiCredentials.domainName
            val userId = userSession.userCredentials.userId
            val currentAccountName = AccountName(domainName, userId)

            // getOrThrow turns a failed deletion into an exception, so analytics, clean-up and
            // switching are skipped.
            deleteCurrentAccountUseCase().getOrThrow()
            userSessionAnalytics.trackUserLoggedOut(sessionExpired)
            accountExitCleanUpUseCase(
                AccountExitCleanUpUseCase.Params(
                    isLogout = true,
                    loggedOutUserId = userId
                )
            ).getOrThrow()
            switchToPreviousAccountIfItExists(currentAccountName)
        } finally {
            // This runs on both success and failure, so the session always reloads after a logout
            // attempt.
            userSession.onSessionReloadRequired()
        }
    }

    private suspend fun switchToPreviousAccountIfItExists(loggedOutAccount: AccountName) {
        // no other accounts, no need to switch
        val noOtherAccounts = loadAllAccountsDetailsUseCase(
            LoadAllAccountsDetailsUseCase.Params(requireAtLeastOneAccount = false)
        ).getOrNull().isNullOrEmpty()
        // A failed load gives null, which is treated the same as an empty list, so no switch
        // happens.
        if (noOtherAccounts) {
            return
        }

        // If the last logged-in account cannot be loaded, this throws and the whole logout result
        // fails.
        val previousAccountName = lastLoggedInAccountUseCase().getOrThrow()
            .let(AccountName::fromAccount)

        switchAccountUseCase(
            SwitchAccountUseCase.Params(
                accountExitReason = AccountExitReason.Logout,
                switchAccountName = previousAccountName,
                previousAccountName = loggedOutAccount
            )
        )
    }

    data class Params(
        val sessionExpired: Boolean
    )
}
