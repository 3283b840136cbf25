/*
 * Finds the device account with the latest login time among accounts that pass the validity check,
 * after the legacy-account migration has run, and returns it as a Result.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.authentication.exceptions.AccountNotFoundException
import ch.beekeeper.sdk.ui.authentication.utils.isValidBeekeeperAccount
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class LoadLastLoggedInAccountUseCase @Inject constructor(
    private val accountManagerProvider: AccountManagerProvider,
    private val migrateLegacyLoggedInAccountsUseCase: MigrateLegacyLoggedInAccountsUseCase,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val context: Context,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Result<Account>>(dispatcher) {

    /**
     * Created on first access, so the provider is only called once a lookup actually runs.
     */
    private val accountManager: AccountManager by lazy {
        accountManagerProvider.provide()
    }

    @SuppressLint("MissingPermission")
    override suspend fun buildUseCase(): Result<Account> = suspendRunCatching {
        // Migration must finish first; if it fails, getOrThrow ends the call before any account is
        // read.
        migrateLegacyLoggedInAccountsUseCase().getOrThrow()
        accountManager.accounts.filter { it.isValidBeekeeperAccount(context) }.maxByOrNull {
            // A missing timestamp counts as 0, so stamps of null and 5 pick the second account. If
            // several accounts share the highest stamp, the first one listed wins. A credentials
            // failure on any account aborts the whole lookup, and no valid account raises
            // AccountNotFoundException.
            extractCredentialsBundleFromAccountUseCase(ExtractCredentialsBundleFromAccountUseCase.Params(it))
                .getOrThrow().lastLoggedInTimestamp ?: 0L
        } ?: throw AccountNotFoundException()
    }
}
