/*
 * Finds the account that was logged in before the most recent one. It runs the legacy migration
 * first, then keeps only accounts that pass isValidBeekeeperAccount. It orders those accounts
 * newest first by the lastLoggedInTimestamp in each decrypted credentials bundle and returns the
 * second. Any failure along the way becomes a failed Result.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.authentication.exceptions.AccountNotFoundException
import ch.beekeeper.sdk.ui.authentication.utils.isValidBeekeeperAccount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FindPreviousLoggedInAccountUseCase @Inject constructor(
    private val accountManagerProvider: AccountManagerProvider,
    private val migrateLegacyLoggedInAccountsUseCase: MigrateLegacyLoggedInAccountsUseCase,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Account>>(dispatcher) {

    private val accountManager: AccountManager by lazy {
        accountManagerProvider.provide()
    }

    /**
     * With fewer than two valid accounts, drop(1) leaves nothing and AccountNotFoundException
     * becomes the failed Result.
     */
    override suspend fun buildUseCase(): Result<Account> = suspendRunCatching {
        // A migration failure aborts the search before any account is read.
        migrateLegacyLoggedInAccountsUseCase().getOrThrow()
        accountManager.accounts.filter { it.isValidBeekeeperAccount(context) }
            .sortedByDescending {
                // A missing timestamp sorts as 0, which puts that account last. An unreadable
                // bundle throws and fails the whole lookup. For example, timestamps 500, null and
                // 300 sort as 500, 300, null, so the account with 300 is returned.
                extractCredentialsBundleFromAccountUseCase(
                    ExtractCredentialsBundleFromAccountUseCase.Params(
                        account = it
                    )
                ).getOrThrow().lastLoggedInTimestamp ?: 0L
            }
            // Skip the most recently logged-in account to get the previous one
            .drop(1)
            .firstOrNull()
            ?: throw AccountNotFoundException()
    }
}
