/*
 * Clears the exiting user's local state when an account is logged out or the active account is
 * switched, and reports the outcome as a Result. buildUseCase runs a fixed sequence of resets
 * first: app lock, feature flags, analytics, WebView data, Realm files, preferences, the video
 * call client and the notification permission. It then branches on Params.isLogout. A switch runs
 * only the switched-user database cleanup. A logout also removes notifications and channels and
 * runs the logged-out database cleanup. WebView storage is wiped only when the exiting user had
 * offline mode off and no other stored account remains.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.content.Context
import android.webkit.WebStorage
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository
import ch.beekeeper.sdk.ui.utils.CookieHelper
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import javax.inject.Inject

/**
 * Cleanup used when an account is logged out or when the active account is switched.
 */
class AccountExitCleanUpUseCase @Inject constructor(
    private val context: Context,
    private val appLockController: AppLockController,
    private val userPreferences: UserPreferences,
    private val featureFlags: FeatureFlags,
    private val analytics: Analytics,
    private val accountRealmFileManager: AccountRealmFileManager,
    private val removeUnusedNotificationsAndChannels: CleanAccountNotificationsAndChannelsUseCase,
    private val notificationPermissionRepository: NotificationPermissionRepository,
    private val cleanUpDatabaseForLoggedOutUser: CleanUpDatabaseForLoggedOutUserUseCaseType,
    private val cleanupDatabaseForSwitchedUser: CleanUpDatabaseForSwitchedUserUseCaseType,
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val videoCallManager: VideoCallManager,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<AccountExitCleanUpUseCase.Params, Result<Unit>>(dispatcher = dispatcher) {

    /**
     * Steps run in order, and the first one that throws skips every later step. The exception is
     * captured as a failed Result and logged by onFailure.
     */
    override suspend fun buildUseCase(params: Params) = suspendRunCatching {
        appLockController.reset()
        // Capture offline mode before clearing flags to decide whether to clear WebView data
        val offlineModeEnabled = featureFlags.isOfflineModeEnabled()
        // Reset cached feature flags
        featureFlags.clearCachedFlags()
        analytics.reset()
        clearWebViewData(
            offlineModeIsEnabledForLoggingOutUser = offlineModeEnabled,
            loggedOutUserId = params.loggedOutUserId,
        )

        accountRealmFileManager.discardRealmFiles()
        userPreferences.clearData()
        videoCallManager.resetClient()
        notificationPermissionRepository.reset()
        // On an account switch the notification cleanup and the logged-out database cleanup are
        // skipped. The labelled return ends the block early with a successful Unit result.
        if (!params.isLogout) {
            cleanupDatabaseForSwitchedUser()
            return@suspendRunCatching
        }

        // getOrThrow turns a failed notification cleanup into an exception, so the use case fails
        // and the logged-out database cleanup never runs.
        removeUnusedNotificationsAndChannels().getOrThrow()
        cleanUpDatabaseForLoggedOutUser(params.loggedOutUserId)
    }.onSuccess {
        logInfo(AuthTag, "User account data cleared.")
    }.onFailure {
        logError(AuthTag, "Failed to clear user account data: ${it.message}")
    }

    private suspend fun clearWebViewData(
        offlineModeIsEnabledForLoggingOutUser: Boolean,
        loggedOutUserId: String,
    ) {
        // Cookies are cleared and persisted before the early return below, so they are removed
        // even when the rest of the WebView data is kept.
        CookieHelper.clearCookies()
        CookieHelper.persistCookies()

        val otherAccountsExist = otherAccountsExist(loggedOutUserId)

        // Example: with offline mode off and no other account, storage and the WebView cache are
        // deleted. If offline mode was on, or a second account is still stored, everything is left
        // in place.
        if (offlineModeIsEnabledForLoggingOutUser || otherAccountsExist) {
            logDebug(AuthTag, "Not clearing WebView data because offline mode is enabled or other accounts exist")
            return
        }

        // Failures here are only logged, so a WebView error never fails the overall cleanup.
        try {
            logDebug(AuthTag, "Clearing WebView data...")
            WebStorage.getInstance().deleteAllData()
            listOf(
                File(context.cacheDir, "WebView"),
            ).forEach { dir ->
                if (dir.exists()) {
                    // deleteRecursively returns false if anything could not be deleted, which is
                    // logged as "not removed".
                    val status = if (dir.deleteRecursively()) "" else "not "
                    logDebug(AuthTag, "Directory $dir was ${status}removed")
                } else {
                    logDebug(AuthTag, "Directory $dir does not exist")
                }
            }
        } catch (t: Throwable) {
            logError(AuthTag, "Failed to clear WebView data: ${t.message}")
        }
    }

    private suspend fun otherAccountsExist(loggedOutUserId: String): Boolean {
        // If loading fails, an empty list is used, so the method reports no other accounts and
        // WebView data becomes deletable. Every entry carrying the exiting user's id is filtered
        // out before the check.
        val otherAccountsExist = loadAllAccountsDetailsUseCase(
            LoadAllAccountsDetailsUseCase.Params(false)
        )
            .getOrDefault(emptyList())
            .filter { accountDetails -> accountDetails.account.accountName.userId != loggedOutUserId }
            .isNotEmpty()
        return otherAccountsExist
    }

    /**
     * isLogout selects the logout path over the switch path. loggedOutUserId is excluded from the
     * other-accounts check and passed to the logged-out database cleanup.
     */
    data class Params(
        val isLogout: Boolean,
        val loggedOutUserId: String,
    )
}
