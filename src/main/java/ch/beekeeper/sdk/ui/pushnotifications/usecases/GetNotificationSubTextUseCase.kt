/*
 * Returns the tenant or domain name of the account matching the user id, only when at least two
 * accounts exist. With fewer accounts, or no match, it returns null.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases

import ch.beekeeper.sdk.ui.domains.account.models.Account
import ch.beekeeper.sdk.ui.pushnotifications.tenantOrDomainName
import javax.inject.Inject

class GetNotificationSubTextUseCase @Inject constructor() {

    operator fun invoke(params: Params): String? {
        if (params.allAccounts.size < 2) return null
        return params.allAccounts.firstOrNull { it.accountName.userId == params.userId }?.tenantOrDomainName
    }

    data class Params(val userId: String, val allAccounts: List<Account>)
}
