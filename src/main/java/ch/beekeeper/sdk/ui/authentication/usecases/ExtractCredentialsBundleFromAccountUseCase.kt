/*
 * Reads the auth token stored for one account, decrypts it with TokenEncrypter and parses the
 * decrypted text as a JSON CredentialsBundle. It runs synchronously, catches every failure into
 * the returned Result, and logs both the message and the exception.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import javax.inject.Inject

class ExtractCredentialsBundleFromAccountUseCase @Inject constructor(
    private val tokenEncrypter: TokenEncrypter,
    private val accountManagerProvider: AccountManagerProvider,
) : ParamsUseCase<ExtractCredentialsBundleFromAccountUseCase.Params, Result<CredentialsBundle>>() {

    private val accountManager: AccountManager by lazy {
        accountManagerProvider.provide()
    }

    override fun buildUseCase(params: Params): Result<CredentialsBundle> = runCatching {
        // blockingGetAuthToken blocks the calling thread, so this use case must not run on the
        // main thread; false means no auth-failure notification is raised.
        val token =
            accountManager.blockingGetAuthToken(params.account, "ch.beekeeper.auth.token", false)

        // A null token throws NullPointerException here, which runCatching turns into a failed
        // Result.
        CredentialsBundle.fromJSON(tokenEncrypter.decrypt(token!!))
    }.onFailure {
        logError("Failed to extract credentials bundle from account manager: ${it.message}")
        logException(it)
    }

    data class Params(
        val account: Account
    )
}
