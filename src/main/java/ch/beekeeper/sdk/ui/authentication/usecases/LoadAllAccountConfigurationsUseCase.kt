/*
 * Builds an AccountConfiguration for each account that the details lookup returns, holding its
 * user ID, tenant URL, API URL and token. Any failure becomes a failed Result.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.components.notifications.models.AccountConfiguration
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class LoadAllAccountConfigurationsUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Result<List<AccountConfiguration>>>(dispatcher) {

    override suspend fun buildUseCase(): Result<List<AccountConfiguration>> = suspendRunCatching {
        // Passing false makes no accounts a successful empty list rather than an error. getOrThrow
        // rethrows a failed lookup, so suspendRunCatching turns it into this result's failure.
        loadAllAccountsDetailsUseCase.invoke(LoadAllAccountsDetailsUseCase.Params(requireAtLeastOneAccount = false)).getOrThrow().map { accountDetails ->
            val credentialsBundle = accountDetails.credentialsBundle
            // The account name destructures into domain prefix and user ID. The prefix and the
            // bundle's https flag build both URLs, and a null URL becomes an empty string.
            val (domainPrefix, userId) = accountDetails.account.accountName
            AccountConfiguration(
                userID = userId,
                networkTenantConfig = NetworkTenantConfig(
                    tenantUrl = BeekeeperUrls.makeTenantUrl(domainPrefix, credentialsBundle.https).orEmpty(),
                    baseApiUrl = BeekeeperUrls.makeApiUrl(domainPrefix, credentialsBundle.https).orEmpty(),
                    authToken = credentialsBundle.token
                ),
            )
        }
    }
}
