/*
 * Turns domain accounts into logged-in account rows, ordered by newest login first. A row is
 * marked selected when its user id equals activeUserId, and it is flagged when that user id
 * appears in accountsWithNotifications.
 */
package ch.beekeeper.sdk.ui.domains.account

import ch.beekeeper.sdk.ui.domains.account.models.Account
import ch.beekeeper.sdk.ui.domains.account.uimodels.LoggedInAccountUIModel
import ch.beekeeper.sdk.ui.pushnotifications.displayNameOrPlaceholder
import ch.beekeeper.sdk.ui.pushnotifications.tenantOrDomainName

internal fun List<Account>.toLoggedInAccounts(
    activeUserId: String?,
    accountsWithNotifications: List<String>,
): List<LoggedInAccountUIModel> {
    return this
        .sortedByDescending { account -> account.lastLoggedInTimeStamp }
        .map { account ->
            LoggedInAccountUIModel(
                tenantName = account.tenantOrDomainName,
                userName = account.displayNameOrPlaceholder,
                isSelected = activeUserId == account.accountName.userId,
                accountName = account.accountName,
                hasNotifications = accountsWithNotifications.contains(account.accountName.userId)
            )
        }
}
