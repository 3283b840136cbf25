/*
 * Treats an Android Account as usable only when its type matches the SDK's account type and
 * AccountName accepts its name.
 */
package ch.beekeeper.sdk.ui.authentication.utils

import android.accounts.Account
import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.model.AccountName

fun Account.isValidBeekeeperAccount(context: Context): Boolean {
    return type == BeekeeperAuthentication.getAccountType(context) && AccountName.isValid(name)
}
