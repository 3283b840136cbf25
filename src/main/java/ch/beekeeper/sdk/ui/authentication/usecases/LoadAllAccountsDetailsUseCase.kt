/*
 * Reads the accounts from the account manager, keeps those that pass the Beekeeper validity check,
 * and pairs each with the credentials bundle from ExtractCredentialsBundleFromAccountUseCase.
 * Accounts whose bundle cannot be extracted are dropped without notice, while the names of invalid
 * accounts are only collected for the error message. The result is sorted by last login, newest
 * first. Any failure, including the empty-list error, is logged and then returned as a failed
 * Result.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.content.Context
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.authentication.utils.isValidBeekeeperAccount
import ch.beekeeper.sdk.ui.domains.account.mappers.toDomainAccount
import ch.beekeeper.sdk.ui.domains.account.models.Account
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Fetch all account with its details like credential bundle
 * */
class LoadAllAccountsDetailsUseCase @Inject constructor(
    private val accountManagerProvider: AccountManagerProvider,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<LoadAllAccountsDetailsUseCase.Params, Result<List<LoadAllAccountsDetailsUseCase.AccountDetails>>>(dispatcher) {

    /**
     * The account manager is resolved on first use, so the provider is only called once the use
     * case runs.
     */
    private val accountManager by lazy { accountManagerProvider.provide() }

    override suspend fun buildUseCase(params: Params): Result<List<AccountDetails>> = suspendRunCatching {
        val invalidAccounts = mutableListOf<String>()
        // Filtering and collecting invalid names happen in one pass, and invalidAccounts is read
        // only by the exception message below.
        val validBeekeeperAccounts = accountManager.accounts.filter { account ->
            val isValid = account.isValidBeekeeperAccount(context)
            if (!isValid) invalidAccounts += account.name
            isValid
        }

        val accountDetails = validBeekeeperAccounts.mapNotNull { account ->
            extractCredentialsBundleFromAccountUseCase(ExtractCredentialsBundleFromAccountUseCase.Params(account)).getOrNull()
                ?.let { account to it }
        }.map { (account, credentialsBundle) ->
            AccountDetails(account.toDomainAccount(credentialsBundle), credentialsBundle)
        }.sortedByDescending {
            // Descending order puts the most recently logged-in account first.
            it.account.lastLoggedInTimeStamp
        }
        // This check runs only when the caller requires accounts. The default Params does require
        // them, so finding no usable account fails with NoSuchElementException.
        if (params.requireAtLeastOneAccount && accountDetails.isEmpty()) {
            throw NoSuchElementException("Could not find any valid Beekeeper account in AccountManger. Found ${invalidAccounts.size} NOT valid accounts: $invalidAccounts")
        }

        accountDetails
    }.onFailure { logException(it) }

    data class AccountDetails(
        val account: Account,
        val credentialsBundle: CredentialsBundle,
    )

    data class Params(val requireAtLeastOneAccount: Boolean = true)
}
