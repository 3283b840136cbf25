package ch.beekeeper.sdk.ui.domains.account.models

import ch.beekeeper.sdk.core.authentication.model.AccountName

/**
 * Internal representation of account data.
 */
data class Account(
    val displayName: String?,
    val tenantName: String?,
    val accountName: AccountName,
    val lastLoggedInTimeStamp: Long = 0L
)
