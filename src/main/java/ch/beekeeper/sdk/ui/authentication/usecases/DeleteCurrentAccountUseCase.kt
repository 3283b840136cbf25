/*
 * Removes the account returned by LoadLastLoggedInAccountUseCase from the Android AccountManager
 * and reports the outcome as a Result instead of throwing. The lookup and the removal both run
 * inside suspendRunCatching, so a failure at either step ends in the onFailure branch, is logged,
 * and is returned to the caller.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.AccountManager
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.obfuscateIfNotDebug
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteCurrentAccountUseCase @Inject constructor(
    private val loadLastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase,
    private val accountManagerProvider: AccountManagerProvider,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    /**
     * Created on first access, so the provider is not called when the use case is built; every
     * later call reuses the same AccountManager.
     */
    private val accountManager: AccountManager by lazy {
        accountManagerProvider.provide()
    }

    override suspend fun buildUseCase(): Result<Unit> {
        return suspendRunCatching {
            // getOrThrow turns a failed lookup into an exception, so nothing is removed and the
            // failure goes to onFailure.
            val account = loadLastLoggedInAccountUseCase().getOrThrow()
            accountManager.removeAccountExplicitly(account)
            logInfo(
                tag = AuthTag,
                message = "Account ${account.name.obfuscateIfNotDebug()} removed from account manager."
            )
        }.onFailure {
            // The failure is wrapped only for logging, with the original kept as its cause; the
            // returned Result still holds the unwrapped exception.
            logException(
                e = RuntimeException("Failed to remove account from account manager", it)
            )
        }
    }
}
