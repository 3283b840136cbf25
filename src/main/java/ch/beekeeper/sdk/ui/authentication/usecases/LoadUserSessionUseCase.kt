/*
 * Restores a signed-in session from stored account data. A mutex makes concurrent callers run one
 * load at a time. The load migrates the custom account and reads the session details. It then
 * compares the stored user id with the account, stores any config fetched from the API, loads the
 * tenant FQDN and the current user, and marks the session authenticated. Only after that succeeds
 * are analytics, the push token, tracking and video calls set up. Failures are routed by type to a
 * not-authenticated result, a log entry only, or a reported credentials failure.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.analytics.MixpanelTracker
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.authentication.exceptions.AccountNotFoundException
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.domains.account.mappers.toDomainAccount
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

@UIScope
class LoadUserSessionUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getTenantFQDNUseCase: GetTenantFQDNUseCase,
    private val migrateCustomAccountUseCase: MigrateCustomAppAccountUseCase,
    private val storeClientConfigUseCase: StoreClientConfigUseCase,
    private val getAccountSessionDetailsUseCase: GetAccountSessionDetailsUseCase,
    private val accountExitCleanUpUseCase: AccountExitCleanUpUseCase,
    private val trackMultiLoginAppLoadedUseCase: TrackMultiLoginAppLoadedUseCase,
    private val trackAppResumedUseCase: TrackAppResumedUseCase,
    private val initAnalyticsUseCase: InitAnalyticsUseCase,
    private val pushNotificationTokenManager: PushNotificationTokenManager,
    private val userPreferences: UserPreferences,
    private val userSession: UserSession,
    private val pushNotificationChannels: PushNotificationChannels,
    private val videoCallManager: VideoCallManager,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<LoadUserSessionUseCase.Params, Unit>(dispatcher) {

    data class Params(val isAppInForeground: Boolean)

    /**
     * Guards each buildUseCase call, so a second caller waits until the first load ends. If that
     * load succeeded, the second caller then leaves at the isFullyAuthenticated check.
     */
    private val lock = Mutex()

    override suspend fun buildUseCase(params: Params) {
        lock.withLock {
            loadUserSession(params.isAppInForeground)
        }
    }

    @Suppress("ReturnCount")
    private suspend fun loadUserSession(isAppInForeground: Boolean) {
        // Returns without touching session state when a session is already fully authenticated,
        // which makes repeated or queued calls no-ops.
        if (userSession.isFullyAuthenticated) return

        val loadUserResult = suspendRunCatching {
            logInfo(AuthTag, "Loading user session from account manager.")
            // Loading is signalled before any step that can throw. An exception thrown anywhere in
            // this block, including from getOrThrow, is captured into loadUserResult instead of
            // skipping the handling below.
            userSession.onStartLoading()

            // getOrThrow turns a failed migration result into an exception, so none of the later
            // steps run.
            migrateCustomAccountUseCase().getOrThrow()

            val details = getAccountSessionDetailsUseCase(GetAccountSessionDetailsUseCase.Params()).getOrThrow()
            val credentials = details.credentialsBundle
            val account = details.account.toDomainAccount(credentials)

            val accountName = account.accountName
            // Runs before config is stored or the user is fetched. If the cleanup fails, its
            // exception aborts the load and goes through the generic failure branch.
            ensureDataConsistency(accountName)

            // Config that was not fetched from the API is not stored again.
            if (details.configDetails.wasFetchedFromApi) {
                storeClientConfigUseCase(StoreClientConfigUseCase.Params(details.configDetails.config))
            }

            val tenantFQDN = getTenantFQDNUseCase().await().value
            val currentUser = getCurrentUserUseCase().await()
            pushNotificationChannels.createAccountSpecificChannels(account)
            // Reached only when every earlier step has succeeded, so the session is never marked
            // authenticated with a partial load.
            userSession.onUserAuthenticated(credentials, accountName, currentUser, tenantFQDN)
        }

        if (loadUserResult.isSuccess) {
            initAnalyticsUseCase(InitAnalyticsUseCase.Params())
            registerPushToken()
            // Reads the domain from the credentials that onUserAuthenticated has just set.
            Logging.tenantDomain = userSession.userCredentials.domainName
            trackMultiLoginAppLoadedUseCase()
            // App-resumed tracking depends on the caller's foreground flag, while multi-login
            // tracking above always runs on success.
            if (isAppInForeground) {
                trackAppResumedUseCase()
            } else {
                logInfo(
                    MixpanelTracker.MixpanelTag,
                    "App is not in foreground, skipping tracking of app resumed."
                )
            }
            initVideoCall()
            logInfo(AuthTag, "User session loaded successfully.")
        }
        // Failures are split by exception type.
        loadUserResult.exceptionOrNull()?.let { throwable ->
            when (throwable) {
                is AccountNotFoundException -> {
                    onAccountNotFound()
                }
                is BeekeeperServiceException -> {
                    // Authentication errors are only logged here; unlike the other failures, they
                    // are not reported through onCredentialsLoadingFailed.
                    if (throwable.isAuthenticationError) {
                        logError(AuthTag, "Session expiration detected when loading user session.")
                        logException(throwable)
                    } else {
                        logError(AuthTag, "Failed to load user session: ${throwable.message}")
                        logException(throwable)
                        userSession.onCredentialsLoadingFailed(throwable)
                    }
                }
                else -> {
                    logError(AuthTag, "Failed to load user session: ${throwable.message}")
                    logException(throwable)
                    userSession.onCredentialsLoadingFailed(throwable)
                }
            }
        }
    }

    // Checks that the user id from the user preferences matches the last logged in account,
    // and clears the stored data otherwise
    private suspend fun ensureDataConsistency(lastLoggedInAccount: AccountName?) {
        // An empty stored id skips the check. For example, a stored id "42" with account userId
        // "42" keeps the data. The same stored id with a null account is compared to "" and
        // triggers cleanup with loggedOutUserId "42".
        if (userPreferences.userId.isEmpty()) return
        if (userPreferences.userId != (lastLoggedInAccount?.userId ?: "")) {
            logWarn(
                AuthTag,
                "User id from app preferences doesn't match the last logged in account, clearing data..."
            )
            accountExitCleanUpUseCase(
                AccountExitCleanUpUseCase.Params(
                    isLogout = true,
                    loggedOutUserId = userPreferences.userId
                )
            ).getOrThrow()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun onAccountNotFound() {
        // With a null account, any non-empty stored id counts as a mismatch, so leftover data is
        // cleared before the session is reported as not authenticated. If that cleanup fails, the
        // session gets a credentials failure instead.
        suspendRunCatching{
            ensureDataConsistency(lastLoggedInAccount = null)
        }.onFailure { throwable ->
            logError(AuthTag, "Failed to check data consistency: ${throwable.message}")
            logException(throwable)
            userSession.onCredentialsLoadingFailed(throwable)
        }.onSuccess {
            userSession.onUserNotAuthenticated()
        }
    }

    private suspend fun registerPushToken() {
        // A failed registration is only logged and leaves the already loaded session as it is.
        suspendRunCatching {
            pushNotificationTokenManager.fetchAndRegisterPushToken().await()
        }.onFailure { throwable ->
            logError(AuthTag, "Failed to register push token: ${throwable.message}")
        }
    }

    private suspend fun initVideoCall() {
        // As with the push token, a failure here is only logged and does not undo the successful
        // load.
        suspendRunCatching {
            videoCallManager.initIfNeeded()
        }.onFailure { throwable ->
            logError(AuthTag, "Failed to initialize the video call: ${throwable.message}")
        }
    }

}
