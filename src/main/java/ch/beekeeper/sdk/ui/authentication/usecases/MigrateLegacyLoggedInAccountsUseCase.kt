/*
 * Converts at most one legacy account of this app's account type into the current format. It scans
 * the accounts of the current type and picks the first one whose extracted credentials lack a
 * last-login timestamp and whose name fails AccountName.isValid. That account is re-stored with
 * its token, publicId, https flag and the pin/biometric preference, then removed.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Migrates an account stored in AccountManager in the legacy format to the current format.
 */
class MigrateLegacyLoggedInAccountsUseCase @Inject constructor(
    private val storeAccountUseCase: StoreAccountUseCase,
    private val accountManagerProvider: AccountManagerProvider,
    private val appPreferences: AppPreferences,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    /**
     * Lazy, so the provider is only asked for an AccountManager when buildUseCase runs.
     */
    private val accountManager: AccountManager by lazy { accountManagerProvider.provide() }

    override suspend fun buildUseCase() = suspendRunCatching {
        // Finds the first account without a last login timestamp and with an invalid account name.
        var credentialsBundle: CredentialsBundle? = null
        val oldAccount = accountManager.accounts.filter { it.type == BeekeeperAuthentication.getAccountType(context) }
            .firstOrNull {
                val bundle = extractLegacyCredentialsBundle(it)
                // The captured var ends up holding the bundle of the matched account. If nothing
                // matches, it holds the last examined account's bundle, but oldAccount is then
                // null and the guard below skips migration. A failing extraction on any scanned
                // account throws and ends the whole run.
                credentialsBundle = bundle
                isAccountMigratable(credentialsBundle = bundle, it)
            }
        // A bundle without a token is not migrated.
        val token = credentialsBundle?.token

        if (oldAccount != null && credentialsBundle != null && token != null) {
            logInfo(AuthTag, "Found old account in account manager, migrating to support new format")
            // The !! is needed because a var captured and modified in a lambda cannot be
            // smart-cast. Unlike the custom-app migration, the raw old account name is used here.
            val authentication = Authentication(oldAccount.name, token, credentialsBundle!!.publicId)
            storeAccountUseCase(
                StoreAccountUseCase.Params(
                    authentication = authentication,
                    isHttps = credentialsBundle!!.https,
                    isPinCodeBiometricAuthEnabled = appPreferences.pinCodeBiometricAuthEnabled
                )
            )
            // The removal comes after the store, so a failing store leaves the legacy account
            // untouched.
            accountManager.removeAccountExplicitly(oldAccount)
        }
    }

    private fun extractLegacyCredentialsBundle(account: Account): CredentialsBundle {
        return extractCredentialsBundleFromAccountUseCase(
            ExtractCredentialsBundleFromAccountUseCase.Params(account)
        ).getOrThrow()
    }

    private fun isAccountMigratable(credentialsBundle: CredentialsBundle, account: Account): Boolean {
        val hasAccountService = credentialsBundle.lastLoggedInTimestamp == null
        val isInvalidAccountName = !AccountName.isValid(account.name)
        // Both conditions must hold: a null timestamp plus an invalid name gives true, while any
        // set timestamp gives false whatever the name is.
        return hasAccountService && isInvalidAccountName
    }
}
