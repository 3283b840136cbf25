/*
 * Switches the signed-in account in a fixed sequence, run as a suspending use case on the injected
 * dispatcher. It fetches the target account's session details and records that account as the last
 * logged in, with its credentials bundle. It then cleans up the previous account, prepares the
 * user session, stores the target's client config, initialises analytics for its domain and, for
 * some exit reasons, tracks the switch. Any thrown error becomes a failed Result, is logged and
 * closes the performance transaction as an internal error; account services are reset only after a
 * successful switch.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.AccountSwitch
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

public class SwitchAccountUseCase @Inject constructor(
    private val setLastLoggedInAccountUseCase: SetLastLoggedInAccountUseCase,
    private val accountExitCleanUpUseCase: AccountExitCleanUpUseCase,
    private val getAccountSessionDetailsUseCase: GetAccountSessionDetailsUseCase,
    private val trackAccountSwitchUseCase: TrackAccountSwitchUseCase,
    private val storeClientConfigUseCase: StoreClientConfigUseCase,
    private val initAnalyticsUseCase: InitAnalyticsUseCase,
    private val accountResetServicesUseCase: AccountResetServicesUseCaseType,
    private val userSession: UserSession,
    private val performanceTracking: PerformanceTrackingServiceType,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<SwitchAccountUseCase.Params, Result<Unit>>(dispatcher) {

    /**
     * The AccountSwitch transaction starts inside suspendRunCatching, so it is finished once on
     * either path: with InternalError in onFailure, or plainly in onSuccess.
     */
    override suspend fun buildUseCase(params: Params): Result<Unit> {
        return suspendRunCatching {
            performanceTracking.startTransaction(AccountSwitch)
            // Get account details to switch to
            val accountDetails = getAccountSessionDetailsUseCase(
                GetAccountSessionDetailsUseCase.Params(params.switchAccountName)
            ).getOrThrow()

            // Proceed with the account switch
            setLastLoggedInAccountUseCase(
                SetLastLoggedInAccountUseCase.Params(
                    accountName = params.switchAccountName,
                    newCredentialsBundle = accountDetails.credentialsBundle,
                )
            ).getOrThrow()

            // A failed Result from either step above is rethrown by getOrThrow, so finalization is
            // skipped and the error goes straight to onFailure.
            finalizeSwitchProcess(
                config = accountDetails.configDetails.config,
                params = params
            )
        }
            .onFailure {
                logError(AuthTag, "Error while switching account: ${it.message}")
                logException(it)
                performanceTracking.finishTransaction(AccountSwitch, PerformanceSpanStatusType.InternalError(it))
            }
            .onSuccess {
                performanceTracking.finishTransaction(AccountSwitch)
                // This call sits outside suspendRunCatching, so an exception here leaves
                // buildUseCase as a throw instead of becoming a failed Result.
                accountResetServicesUseCase()
            }
    }

    // The session is reloaded whether the switch steps succeed or fail.
    private suspend fun finalizeSwitchProcess(
        config: ClientConfig,
        params: Params,
    ) {
        try {
            // isLogout is false, so the cleanup runs as a switch rather than a logout. If
            // previousAccountName is null, orEmpty still gives the cleanup a non-null id. A
            // cleanup failure aborts the remaining steps.
            accountExitCleanUpUseCase(
                AccountExitCleanUpUseCase.Params(
                    isLogout = false,
                    loggedOutUserId = params.previousAccountName?.userId.orEmpty()
                )
            ).getOrThrow()

            userSession.onPrepareForAccountSwitch()

            storeClientConfigUseCase(
                StoreClientConfigUseCase.Params(config)
            ).getOrThrow()

            // The return values of the analytics and tracking calls are ignored, unlike the steps
            // above that call getOrThrow.
            initAnalyticsUseCase(
                InitAnalyticsUseCase.Params(params.switchAccountName.domainName)
            )

            // Tracking runs only for AccountSwitch or Logout. For example, any other
            // AccountExitReason completes the switch without calling trackAccountSwitchUseCase.
            if (params.accountExitReason.shouldTrackAccountSwitch()) {
                trackAccountSwitchUseCase(
                    TrackAccountSwitchUseCase.Params(
                        switchAccountName = params.switchAccountName,
                        previousAccountName = params.previousAccountName
                    )
                )
            }
        } catch (ex: Throwable) {
            // The reload happens before rethrowing, and the original error is kept so onFailure in
            // buildUseCase logs and reports it.
            userSession.onSessionReloadRequired()
            throw ex
        }

        userSession.onSessionReloadRequired()
    }

    private fun AccountExitReason.shouldTrackAccountSwitch(): Boolean {
        return this == AccountExitReason.AccountSwitch || this == AccountExitReason.Logout
    }

    /**
     * previousAccountName defaults to null, which still lets both cleanup and tracking run.
     */
    public data class Params(
        val accountExitReason: AccountExitReason,
        val switchAccountName: AccountName,
        val previousAccountName: AccountName? = null,
    )
}
