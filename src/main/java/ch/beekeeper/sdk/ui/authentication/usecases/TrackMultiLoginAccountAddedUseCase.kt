/*
 * When multi-login is enabled, collects the domain names of every stored account, of the last
 * logged-in account and of the previously logged-in account, then reports them in one analytics
 * event. The current-account lookup runs first and throws on failure, while the other two lookups
 * return null and end the run quietly as a success. Any thrown error is captured in the returned
 * Result and logged instead of propagating.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class TrackMultiLoginAccountAddedUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val loadLastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase,
    private val previousLoggedInAccountUseCase: FindPreviousLoggedInAccountUseCase,
    private val appPreferences: AppPreferences,
    private val featureFlags: FeatureFlags,
    private val userSessionAnalytics: UserSessionAnalytics,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase() = suspendRunCatching {
        if (!featureFlags.isMultiLoginEnabled()) {
            return@suspendRunCatching
        }

        // A failure here throws, so no event is sent and the failure path logs it.
        val currentAccountDomainName = getCurrentAccountDomainName()

        val allAccountsDomains = loadAllAccountsDomains() ?: return@suspendRunCatching

        // A missing previous account ends the run as a success without tracking.
        val previousAccountDomainName = findPreviousAccountDomainName() ?: return@suspendRunCatching

        // Both switch flags compare domain names only. For example, with domains [a, a, b] and
        // current a, the count is 2, so isSameDomainAccountSwitch is true.
        userSessionAnalytics.trackMultiLoginAccountAdded(
            accounts = allAccountsDomains.toSet(),
            installationId = appPreferences.installationId,
            isSameAccountSwitch = previousAccountDomainName == currentAccountDomainName,
            isSameDomainAccountSwitch = allAccountsDomains.count { it == currentAccountDomainName } > 1,
            previousAccount = previousAccountDomainName,
        )
    }.onFailure {
        // Logging does not recover the error, so the caller still receives the failed Result.
        logError(
            tag = AuthTag,
            message = "Failed to track multi-login event: ${it.message}"
        )
    }

    /**
     * Keeps duplicate domains so the per-domain count above works, and returns null when loading
     * fails.
     */
    private suspend fun loadAllAccountsDomains(): List<String>? {
        return loadAllAccountsDetailsUseCase(
            LoadAllAccountsDetailsUseCase.Params()
        ).getOrNull()
            ?.map { accountDetails ->
                accountDetails.account.accountName.domainName
            }
    }

    private suspend fun getCurrentAccountDomainName(): String {
        return loadLastLoggedInAccountUseCase()
            .getOrThrow()
            .let { AccountName.fromAccount(it).domainName }
    }

    /**
     * Swallows any lookup error into null.
     */
    private suspend fun findPreviousAccountDomainName(): String? {
        return suspendRunCatching {
            previousLoggedInAccountUseCase()
                .getOrThrow()
                .let { AccountName.fromAccount(it).domainName }
        }.getOrNull()
    }
}
