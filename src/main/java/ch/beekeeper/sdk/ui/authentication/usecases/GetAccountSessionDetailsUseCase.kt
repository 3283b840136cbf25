/*
 * Loads the Android account, its credentials bundle and a client config needed to start a session,
 * either for a named user or for the last logged-in account. buildUseCase resolves the account,
 * extracts its credentials bundle, then asks getConfig for a config. getConfig reuses the cached
 * config when it belongs to the same user and otherwise calls fetchConfigForNewAccount. Failures
 * along the way become a failed Result rather than a thrown exception.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAccountSessionDetailsUseCase @Inject constructor(
    private val getClientConfigFromCacheUseCase: GetClientConfigFromCacheUseCase,
    private val loadLastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase,
    private val getAccountByUserId: GetAccountByUserIdUseCase,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val fetchClientConfigUseCase: FetchClientConfigUseCase,
    private val userSession: UserSession,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<GetAccountSessionDetailsUseCase.Params, Result<GetAccountSessionDetailsUseCase.AccountSessionDetails>>(dispatcher) {

    /**
     * A null accountName selects the last logged-in account and also makes the config fetch go
     * through the user session instead of explicit credentials.
     */
    data class Params(val accountName: AccountName? = null)
    /**
     * wasFetchedFromApi tells buildUseCase whether to refresh the bundle's domain, tenant and
     * display name from the config.
     */
    data class ConfigDetails(val config: ClientConfig, val wasFetchedFromApi: Boolean)
    data class AccountSessionDetails(
        val account: Account,
        val configDetails: ConfigDetails,
        val credentialsBundle: CredentialsBundle
    )

    override suspend fun buildUseCase(params: Params): Result<AccountSessionDetails> {
        return suspendRunCatching {
            val account =
                if (params.accountName != null) {
                    // getOrThrow turns a failed lookup into an exception, which the surrounding
                    // suspendRunCatching returns as a failed Result.
                    getAccountByUserId(GetAccountByUserIdUseCase.Params(userId = params.accountName.userId)).getOrThrow()
                } else {
                    loadLastLoggedInAccountUseCase().getOrThrow()
                }
            val accountName = AccountName.fromAccount(account)
            val extractedCredentialsBundle = extractCredentialsBundleFromAccountUseCase(ExtractCredentialsBundleFromAccountUseCase.Params(account)).getOrThrow()

            // The third argument is true only when the caller gave no account name.
            val configDetails = getConfig(extractedCredentialsBundle, accountName, params.accountName == null)
            val credentialsBundle =
                if (configDetails.wasFetchedFromApi) {
                    extractedCredentialsBundle.copy(
                        domainName = configDetails.config.tenantConfig?.general?.getDomainName(),
                        tenantName = configDetails.config.tenantName,
                        userDisplayName = configDetails.config.user?.displayName,
                    )
                } else {
                    extractedCredentialsBundle
                }

            AccountSessionDetails(account, configDetails, credentialsBundle)
        }.onSuccess { result: AccountSessionDetails  ->
            logInfo(AuthTag, "Account session details loaded successfully.")
        }
    }

    private suspend fun getConfig(
        credentialsBundle: CredentialsBundle,
        accountName: AccountName,
        cacheNeedsToBeCleared: Boolean,
    ): ConfigDetails = suspendRunCatching {
        // A failed or null cache read falls through to the fetch below, just like a cache holding
        // a different user.
        getClientConfigFromCacheUseCase()
    }.onSuccess { config ->
        if (config?.user?.id == accountName.userId) {
            logInfo(AuthTag, "User already cached, skipping config fetch.")
            // Because onSuccess is inline, this return exits getConfig itself and skips the fetch
            // in run. For example, if the cached user id equals the account's userId, no network
            // call happens.
            return ConfigDetails(config, wasFetchedFromApi = false)
        }
    }.run {
        // Exceptions from the fetch are not caught here; they propagate to the suspendRunCatching
        // in buildUseCase.
        ConfigDetails(
            config = fetchConfigForNewAccount(credentialsBundle, accountName, cacheNeedsToBeCleared),
            wasFetchedFromApi = true
        )
    }

    private suspend fun fetchConfigForNewAccount(
        credentialsBundle: CredentialsBundle,
        accountName: AccountName,
        cacheNeedsToBeCleared: Boolean
    ): ClientConfig {
        // The session receives the account's credentials before the fetch, and the fetch is then
        // given null custom credentials.
        if (cacheNeedsToBeCleared) {
            userSession.onApiCredentialsUpdated(credentialsBundle, accountName)
        }
        // Otherwise explicit credentials are built from the bundle, with the domain taken from the
        // account name rather than from the bundle.
        return fetchClientConfigUseCase(
            FetchClientConfigUseCase.Params(
                customApiCredentials = if (cacheNeedsToBeCleared) null else
                    ApiCredentials(
                        https = credentialsBundle.https,
                        domainName = accountName.domainName,
                        token = credentialsBundle.token,
                        tokenPublicId = credentialsBundle.publicId
                    )
            )
        ).getOrThrow()
    }
}
