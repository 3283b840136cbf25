/*
 * Finds the Android account for the given user id, then removes it from AccountManager with
 * removeAccountExplicitly. Both steps run inside suspendRunCatching, and its outcome is returned.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.AccountManager
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAccountUseCase @Inject constructor(
    private val getAccountByUserIdUseCase: GetAccountByUserIdUseCase,
    private val accountManagerProvider: AccountManagerProvider,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<DeleteAccountUseCase.Params, Result<Unit>>(dispatcher) {

    /**
     * Fetched from the provider on first use rather than at construction.
     */
    private val accountManager: AccountManager by lazy { accountManagerProvider.provide() }

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        // A failed lookup throws here, so no removal is attempted.
        val account = getAccountByUserIdUseCase(GetAccountByUserIdUseCase.Params(params.accountName.userId)).getOrThrow()
        accountManager.removeAccountExplicitly(account)
    }

    data class Params(val accountName: AccountName)
}
