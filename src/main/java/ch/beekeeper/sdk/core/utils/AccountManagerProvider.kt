/*
 * Supplies the system AccountManager for the injected Context, fetching it again on each call.
 */
package ch.beekeeper.sdk.core.utils

import android.accounts.AccountManager
import android.content.Context
import javax.inject.Inject

class AccountManagerProvider @Inject constructor(private val context: Context) {

    fun provide(): AccountManager = AccountManager.get(context)
}
