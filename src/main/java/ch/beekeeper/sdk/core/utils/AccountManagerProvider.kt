package ch.beekeeper.sdk.core.utils

import android.accounts.AccountManager
import android.content.Context
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import javax.inject.Inject

@CoreScope
class AccountManagerProvider @Inject constructor(
    private val context: Context
) {
    fun provide(): AccountManager {
        // Resolves the AccountManager from the injected context on every call rather than caching
        // it.
        return AccountManager.get(context)
    }
}
