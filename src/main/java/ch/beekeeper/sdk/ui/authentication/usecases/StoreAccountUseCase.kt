/*
 * Registers a newly signed-in user as an Android AccountManager account and returns that account.
 * It first fetches the client config with the credentials passed in, and takes the user and tenant
 * name from it. It then builds the account name from the domain and user id. Finally it stores a
 * JSON credentials bundle, encrypted, as the account's auth token.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.obfuscateIfNotDebug
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class StoreAccountUseCase @Inject constructor(
    private val fetchClientConfigUseCase: FetchClientConfigUseCase,
    private val tokenEncrypter: TokenEncrypter,
    private val accountManagerProvider: AccountManagerProvider,
    private val clock: Clock,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<StoreAccountUseCase.Params, Account>(dispatcher) {

    data class Params(
        val authentication: Authentication,
        val isHttps: Boolean,
        val isPinCodeBiometricAuthEnabled: Boolean = false,
    )

    /**
     * Resolved lazily, so the provider is first called when the use case runs, not when it is
     * injected.
     */
    private val accountManager: AccountManager by lazy {
        accountManagerProvider.provide()
    }

    override suspend fun buildUseCase(params: Params): Account {
        logInfo(AuthTag, "Storing credentials in account manager...")

        val authentication = params.authentication
        val isHttps = params.isHttps
        // The credentials come from the params rather than from a stored account, because this
        // account does not exist yet; if the fetch fails, its exception propagates and nothing is
        // stored.
        val config = fetchConfigForNewAccount(authentication, isHttps)
        // A config without a user throws here, before any account is added.
        val user = config.user!!
        val tenantName = config.tenantName
        val accountName = AccountName(domainName = params.authentication.domainName, userId = user.id)
        val accountType = BeekeeperAuthentication.getAccountType(context)

        val newAccount = Account(accountName.toString(), accountType)
        // The timestamp comes from the injected clock, and a null public id is stored as an empty
        // string.
        val credentials = CredentialsBundle(
            token = params.authentication.token,
            domainName = params.authentication.domainName,
            https = params.isHttps,
            userDisplayName = user.displayName,
            tenantName = tenantName,
            lastLoggedInTimestamp = clock.time(),
            publicId = params.authentication.publicId ?: "",
            isPinCodeBiometricAuthEnabled = params.isPinCodeBiometricAuthEnabled,
        )

        // The account is added with no password and no extras, so the token set below is where its
        // credentials are kept.
        accountManager.addAccountExplicitly(newAccount, null, null)
        // The bundle is serialised to JSON and encrypted before it is stored under the fixed token
        // type string.
        accountManager.setAuthToken(
            newAccount,
            "ch.beekeeper.auth.token",
            tokenEncrypter.encrypt(CredentialsBundle.toJSON(credentials)),
        )

        logInfo(AuthTag, "New account ${accountName.toString().obfuscateIfNotDebug()} stored in AccountManager.")
        return newAccount
    }

    /**
     * A null public id becomes an empty string, matching what the stored bundle holds.
     */
    private suspend fun fetchConfigForNewAccount(authentication: Authentication, isHttps: Boolean): ClientConfig {
        val params = FetchClientConfigUseCase.Params(
            customApiCredentials = ApiCredentials(
                https = isHttps,
                domainName = authentication.domainName,
                token = authentication.token,
                tokenPublicId = authentication.publicId ?: "",
            ),
        )
        // The result is unwrapped, so a failed fetch throws to the caller.
        return fetchClientConfigUseCase(params).getOrThrow()
    }
}
