/*
 * Copies the fully authenticated session's credentials into a CredentialsBundle, encrypts its JSON
 * and stores it as the auth token of the matching AccountManager account. The user id comes from
 * the session, and the account is looked up by that id. The credentials are then read again and
 * must still belong to that user before the bundle is built and written. Lookup, encryption or
 * storage errors are logged and returned as a failed Result. An unauthenticated or changed session
 * returns success without writing anything.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.AccountManagerProvider
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.obfuscateIfNotDebug
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Updates the AuthToken stored in the AccountManager, using information stored
 * in the UserCredentials object.
 */
class UpdateAccountCredentialsUseCase @Inject constructor(
    private val userSession: UserSession,
    private val accountManagerProvider: AccountManagerProvider,
    private val tokenEncrypter: TokenEncrypter,
    private val getAccountByUserIdUseCase: GetAccountByUserIdUseCase,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    /**
     * The provider is only called on first use, which is the first token write, and the same
     * manager is reused for this instance afterwards.
     */
    private val accountManager by lazy {
        accountManagerProvider.provide()
    }

    override suspend fun buildUseCase(): Result<Unit> =
        suspendRunCatching {
            // Before full authentication there is nothing complete to persist, so the call ends
            // early and still returns success.
            // The session is read as one state: a switch or log out may change it meanwhile, and a bundle read piece
            // by piece would then mix this account's values with another state's (the defaults' https, no token).
            fun credentials() = (userSession.currentState as? SessionState.FullyAuthenticated)?.userCredentials
            val userId = credentials()?.userId
            if (userId == null) {
                logInfo(AuthTag, "Skipping credentials update - user not fully authenticated yet.")
                return@suspendRunCatching
            }
            // The lookup suspends. If it fails, getOrThrow rethrows the error, so the whole call
            // fails and onFailure logs it.
            val useCaseResult = getAccountByUserIdUseCase(GetAccountByUserIdUseCase.Params(userId))
            val account = useCaseResult.getOrThrow()
            val accountName = AccountName.fromAccount(account)

            // The session is read again after the suspending lookup. If it is no longer fully
            // authenticated, or now belongs to another user, nothing is written and the call still
            // succeeds. This way one user's credentials are never stored on another user's
            // account.
            val userCredentials = credentials()?.takeIf { it.userId == userId } ?: return@suspendRunCatching
            val apiCredentials = userCredentials.apiCredentials
            val pinCodeProperties = userCredentials.pinCodeProperties
            val credentialsBundle = CredentialsBundle(
                token = apiCredentials.token,
                domainName = apiCredentials.domainName,
                https = apiCredentials.https,
                userDisplayName = userCredentials.userDisplayName,
                tenantName = userCredentials.tenantName,
                lastLoggedInTimestamp = userCredentials.lastLoggedInTimestamp,
                publicId = apiCredentials.tokenPublicId,
                pinCodeHash = pinCodeProperties?.pinCodeHash,
                pinCodeHashSalt = pinCodeProperties?.pinCodeHashSalt,
                pinCodeInvalidTries = pinCodeProperties?.pinCodeInvalidTries ?: 0,
                isPinCodeBiometricAuthEnabled = pinCodeProperties?.isPinCodeBiometricAuthEnabled ?: false,
            )
            // The account stores the encrypted JSON, not the plain bundle, so readers must decrypt
            // it with the matching TokenEncrypter before parsing.
            val encryptedAuthToken = tokenEncrypter.encrypt(CredentialsBundle.toJSON(credentialsBundle))
            // This token type string is the key for the stored value, so readers must use the same
            // string. Setting it replaces any earlier token of this type on the account.
            accountManager.setAuthToken(account, "ch.beekeeper.auth.token", encryptedAuthToken)
            logInfo(AuthTag, "Updated credentials for account: ${accountName.toString().obfuscateIfNotDebug()}")
        }.onFailure { error ->
            logError(AuthTag, "Error while updating account : ${error.message}")
        }
}
