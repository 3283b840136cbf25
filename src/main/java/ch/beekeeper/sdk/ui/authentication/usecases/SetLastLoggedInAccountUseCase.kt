/*
 * Marks one Android account as the last logged-in account by rewriting its stored auth token.
 * buildUseCase finds the matching valid account and takes its credentials from params or from the
 * extract use case. It stamps the bundle with the clock's time, then encrypts the JSON and saves
 * it as the account's token. The whole body runs inside suspendRunCatching, whose value is the
 * returned Result<Unit>.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.obfuscateIfNotDebug
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.authentication.utils.isValidBeekeeperAccount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetLastLoggedInAccountUseCase @Inject constructor(
    private val accountManagerProvider: AccountManagerProvider,
    private val tokenEncrypter: TokenEncrypter,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val clock: Clock,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<SetLastLoggedInAccountUseCase.Params, Result<Unit>>(dispatcher) {

    /**
     * The manager is fetched from the provider on first use, not at construction.
     */
    private val accountManager by lazy { accountManagerProvider.provide() }

    data class Params(
        val accountName: AccountName,
        val newCredentialsBundle: CredentialsBundle? = null,
    )

    override suspend fun buildUseCase(params: Params) =
        suspendRunCatching {
            /**
             * first throws NoSuchElementException when no valid account has that exact name, which
             * ends the block early.
             */
            val account = accountManager.accounts.first {
                it.isValidBeekeeperAccount(context) && it.name == params.accountName.toString()
            }

            /**
             * A bundle passed in params skips extraction; otherwise getOrThrow rethrows any
             * extraction failure.
             */
            val credentialsBundle = params.newCredentialsBundle ?: extractCredentialsBundleFromAccountUseCase(
                params = ExtractCredentialsBundleFromAccountUseCase.Params(account = account)
            ).getOrThrow()

            /**
             * The account is rebuilt from its name and the type from getAccountType. copy keeps
             * every other bundle field and replaces only lastLoggedInTimestamp.
             */
            accountManager.setAuthToken(
                Account(account.name, BeekeeperAuthentication.getAccountType(context)),
                "ch.beekeeper.auth.token",
                tokenEncrypter.encrypt(
                    CredentialsBundle.toJSON(
                        credentialsBundle.copy(
                            lastLoggedInTimestamp = clock.time()
                        )
                    )
                ),
            )

            /**
             * This runs only after setAuthToken returns, so nothing is logged when an earlier step
             * throws.
             */
            logInfo(AuthTag, "Set last logged-in account: ${params.accountName.toString().obfuscateIfNotDebug()}")
        }

}
