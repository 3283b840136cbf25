/*
 * Migrates one leftover self-service account, whose type ends in ".BeekeeperAccountType" but is
 * not this app's own account type, into the current account store. The old account's credentials
 * are first pushed into the UserSession. New credentials are then requested, stored as a new
 * account under the old account's domain name, and only then is the old entry removed from
 * AccountManager. Nothing happens when the app is not a self-service app, the user has logged out
 * before, or an account of the current type already exists.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes an old account saved in self-service apps (account type ending in .BeekeeperAccountType) and migrates it
 * by requesting a new token, storing the new account and removing the old one.
 */
class MigrateCustomAppAccountUseCase @Inject constructor(
    private val config: BeekeeperConfig,
    private val appPreferences: AppPreferences,
    private val accountManagerProvider: AccountManagerProvider,
    private val requestNewCredentialsUseCase: RequestNewCredentialsUseCase,
    private val extractCredentialsBundleFromAccountUseCase: ExtractCredentialsBundleFromAccountUseCase,
    private val storeAccountUseCase: StoreAccountUseCase,
    private val context: Context,
    private val beekeeperConfig: BeekeeperConfig,
    private val userSession: UserSession,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    /**
     * Lazy, so AccountManager is only obtained once accounts are read; getCustomAppAccount skips
     * that read entirely for non-self-service apps.
     */
    private val accountManager: AccountManager by lazy { accountManagerProvider.provide() }

    override suspend fun buildUseCase() = suspendRunCatching {
        // No candidate ends the run early with a successful Result.
        val oldAccount = getCustomAppAccount() ?: return@suspendRunCatching
        logInfo(AuthTag, "Found old custom app account, requesting new token and migrating.")

        val oldAccountName = AccountName.fromAccount(oldAccount)
        // Must run before requestNewCredentialsUseCase, which takes no arguments, so the session
        // already holds the old account's credentials when the new token is requested.
        updateCredentialsForNewTokenRequest(account = oldAccount)
        val newCredentialsBundle = requestNewCredentialsUseCase()
        // The domain comes from the old account's name, while the token and publicId come from the
        // freshly requested bundle.
        val newAuthData = Authentication(oldAccountName.domainName, newCredentialsBundle.token, newCredentialsBundle.publicId)
        // No tenant url or an https tenant url counts as https
        val tenantUrlAllowed = beekeeperConfig.customAppTenantUrl?.isHttps() != false
        // A null tenant URL gives null != false, which is true; an http URL gives false. The flag
        // fills the same positional slot that the legacy migration passes as isHttps.
        storeAccountUseCase(StoreAccountUseCase.Params(newAuthData, tenantUrlAllowed))
        // The removal comes after the store, so if storing throws, the old account is left in
        // place.
        accountManager.removeAccountExplicitly(oldAccount)

        logInfo(AuthTag, "Old custom app account migrated.")
    }

    private fun getCustomAppAccount(): Account? {
        return if (!config.isSelfServiceApp() || appPreferences.loggedOutBefore) {
            null
        } else {
            val accounts = accountManager.accounts.filter { it.type.endsWith(".BeekeeperAccountType") }
            // If this app's own account type is among the matches, the user is already logged in
            // and nothing is migrated. Otherwise the first match, in AccountManager order, is
            // taken.
            if (isLoggedInInSelfServiceApp(accounts)) null else accounts.firstOrNull()
        }
    }

    private fun isLoggedInInSelfServiceApp(accounts: List<Account>): Boolean {
        val accountTypes = BeekeeperAuthentication.getAccountType(context)
        return accounts.any { it.type == accountTypes }
    }

    private fun updateCredentialsForNewTokenRequest(account: Account) {
        val accountName = AccountName.fromAccount(account)
        // getOrThrow turns an extraction failure into an exception, which aborts the migration
        // before any token request.
        val credentialsBundle = extractCredentialsBundleFromAccountUseCase(
            ExtractCredentialsBundleFromAccountUseCase.Params(account)
        ).getOrThrow()
        userSession.onApiCredentialsUpdated(credentialsBundle, accountName)
    }
}
