/*
 * Looks up the Android account for a user id. It reads every account from the lazily obtained
 * AccountManager, keeps those that pass isValidBeekeeperAccount, and returns the first one whose
 * AccountName userId matches, wrapped in a Result.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.authentication.exceptions.AccountNotFoundException
import ch.beekeeper.sdk.ui.authentication.utils.isValidBeekeeperAccount

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetAccountByUserIdUseCase @Inject constructor(
    private val accountManagerProvider: AccountManagerProvider,
    private val context: Context,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<GetAccountByUserIdUseCase.Params, Result<Account>>(dispatcher) {

    /**
     * When no valid account matches, AccountNotFoundException is thrown inside suspendRunCatching.
     */
    override suspend fun buildUseCase(params: Params) = suspendRunCatching {
        accountManager.accounts
            .filter { it.isValidBeekeeperAccount(context) }
            .firstOrNull { AccountName.fromAccount(it).userId == params.userId }
            ?: throw AccountNotFoundException()
    }

    data class Params(val userId: String)

    /**
     * This is resolved on first use, so the provider is called only when buildUseCase first reads
     * accounts.
     */
    private val accountManager: AccountManager by lazy { accountManagerProvider.provide() }
}
