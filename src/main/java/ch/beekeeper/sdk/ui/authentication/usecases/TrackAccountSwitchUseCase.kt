/*
 * Records an analytics event for an account switch, built from the current account's domain, every
 * stored account's domain and the previous account's domain. Errors thrown while loading become a
 * failed Result, which is logged and returned rather than thrown.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class TrackAccountSwitchUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val loadLastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase,
    private val previousLoggedInAccountUseCase: FindPreviousLoggedInAccountUseCase,
    private val appPreferences: AppPreferences,
    private val userSessionAnalytics: UserSessionAnalytics,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<TrackAccountSwitchUseCase.Params, Result<Unit>>(dispatcher) {

    data class Params(
        val switchAccountName: AccountName,
        val previousAccountName: AccountName? = null,
    )

    override suspend fun buildUseCase(params: Params) = suspendRunCatching {
        val domainName = getCurrentAccountDomainName()
        /**
         * If the full account list cannot be loaded, tracking is skipped and the call still
         * succeeds.
         */
        val domains = loadAllAccountsDomains() ?: return@suspendRunCatching

        /**
         * A previous account passed in by the caller skips the lookup and its possible throw.
         */
        val prevDomainName = params.previousAccountName?.domainName ?: findPreviousAccountDomainName()

        /**
         * isTenantSwitch is true when both domains match: previous "a" and current "a" give true.
         * toSet collapses accounts that share a domain.
         */
        userSessionAnalytics.trackSwitchAccount(
            accountDomains = domains.toSet(),
            installationId = appPreferences.installationId,
            isTenantSwitch = prevDomainName == domainName,
            tenantDomain = prevDomainName,
        )
    }.onFailure {
        logError(AuthTag, "Failed to track multi-login event: ${it.message}")
    }

    private suspend fun loadAllAccountsDomains() = loadAllAccountsDetailsUseCase(
        LoadAllAccountsDetailsUseCase.Params()
    ).getOrNull()?.map {
        it.account.accountName.domainName
    }

    /**
     * A failure here aborts tracking before the account list is read.
     */
    private suspend fun getCurrentAccountDomainName() = loadLastLoggedInAccountUseCase()
        .getOrThrow()
        .let(AccountName::fromAccount)
        .domainName

    private suspend fun findPreviousAccountDomainName() = previousLoggedInAccountUseCase()
        .getOrThrow()
        .let(AccountName::fromAccount)
        .domainName
}
