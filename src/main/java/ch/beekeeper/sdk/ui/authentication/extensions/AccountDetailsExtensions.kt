package ch.beekeeper.sdk.ui.authentication.extensions

import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase

/**
 * Returns the [LoadAllAccountsDetailsUseCase.AccountDetails] for the given user identifier,
 * or `null` when the list contains no such account.
 */
fun List<LoadAllAccountsDetailsUseCase.AccountDetails>.findAccountDetailsForUser(
    userId: String,
): LoadAllAccountsDetailsUseCase.AccountDetails? = this.firstOrNull { it.account.accountName.userId == userId }
