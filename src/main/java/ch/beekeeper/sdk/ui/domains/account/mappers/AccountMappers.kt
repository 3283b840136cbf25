/*
 * Builds a domain Account from an Android account and its stored credentials bundle, parsing the
 * Android account's name into an AccountName.
 */
package ch.beekeeper.sdk.ui.domains.account.mappers

import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.ui.domains.account.models.Account

internal fun android.accounts.Account.toDomainAccount(credentialsBundle: CredentialsBundle): Account {
    return Account(
        displayName = credentialsBundle.userDisplayName,
        tenantName = credentialsBundle.tenantName,
        accountName = AccountName.fromString(this.name),
        lastLoggedInTimeStamp = credentialsBundle.lastLoggedInTimestamp ?: 0L
    )
}
