/*
 * Keeps offline-mode syncing in step with the offline-mode feature flag and clears offline
 * manifest data that should not be kept. init sets the periodic worker from the current flags,
 * then collects flag changes on ioScope and, on each change, installs or removes the service
 * worker and starts or stops syncing. It also launches a one-off job that purges stale data of
 * other users. Every purge goes through the manifest purge use case with a user id, and its result
 * is only logged.
 */
package ch.beekeeper.sdk.ui.domains.offline

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.BooleanFeatureFlag
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.FlagValue
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.core.utils.extensions.getEpochTimeSince
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase.Params
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@UIScope
public class OfflineModeSyncManager @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val featureFlagsChangeObserver: FeatureFlagsChangeObserver,
    private val purgeOfflineManifestsData: PurgeOfflineManifestsDataUseCaseType,
    private val userSession: UserSession,
    private val offlineModeSyncInitiator: OfflineModeSyncInitiator,
    private val serviceWorkerInstaller: ServiceWorkerInstaller,
    private val periodicOfflineModeWorkerStarter: PeriodicOfflineModeWorker.Starter,
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val clock: Clock,
    private val ioScope: CoroutineScope,
) {
    /**
     * Each call adds another flag collector and another purge job to ioScope, so repeated calls
     * duplicate that work.
     */
    public fun init() {
        // Sets the worker from the flags as they are right now, before any flag change has been
        // seen.
        updatePeriodicSyncWorker()

        featureFlagsChangeObserver
            .flagChanges(BooleanFeatureFlag.OFFLINE_MODE)
            .onEach { (_, flag, isUserLoggedOut) ->
                if (flag !is FlagValue.BooleanValue) return@onEach
                logDebug(OfflineModeSyncTag, "Offline mode flag changed to: $flag")
                updateFlagState(isFlagEnabled = flag.value, isUserLoggedOut = isUserLoggedOut)
            }.launchIn(ioScope)

        ioScope.launch {
            purgeStaleOfflineData()
        }
    }

    private fun updatePeriodicSyncWorker() {
        // Both flags must be on. For example, offline mode on with periodic sync off cancels the
        // worker.
        val isEnabled = featureFlags.isOfflineModeEnabled() && featureFlags.isOfflineModePeriodicSyncEnabled()
        if (isEnabled) {
            periodicOfflineModeWorkerStarter.schedulePeriodicSync()
        } else {
            periodicOfflineModeWorkerStarter.cancelPeriodicSync()
        }
    }

    private suspend fun updateFlagState(isFlagEnabled: Boolean, isUserLoggedOut: Boolean) {
        // The service worker is handled first, whether the flag was turned on or off.
        handleServiceWorkerInstallation(flagEnabled = isFlagEnabled)

        if (isFlagEnabled) {
            logInfo(OfflineModeSyncTag, "Offline mode flag enabled.")
            onFlagEnabled()
        } else {
            val suffix = if (isUserLoggedOut) "due to user logout" else ""
            logInfo(OfflineModeSyncTag, "Offline mode flag disabled $suffix")
            onFlagDisabled(isUserLoggedOut)
        }
    }

    private fun handleServiceWorkerInstallation(flagEnabled: Boolean) {
        serviceWorkerInstaller.handleInstallation(flagEnabled)
    }

    private fun onFlagEnabled() {
        offlineModeSyncInitiator.startSyncNowOrWaitForUserSession()
        // Turning offline mode on schedules the periodic worker only if the periodic-sync flag is
        // also on. Sync itself is always requested.
        if (featureFlags.isOfflineModePeriodicSyncEnabled()) {
            periodicOfflineModeWorkerStarter.schedulePeriodicSync()
        }
    }

    private suspend fun onFlagDisabled(isUserLoggedOut: Boolean) {
        offlineModeSyncInitiator.cancelActiveSync()
        offlineModeSyncInitiator.resetLastStartedSyncTime()
        periodicOfflineModeWorkerStarter.cancelPeriodicSync()
        // If the flag turned off because of a logout, the current user's manifest data is kept.
        // Otherwise it is purged after all syncing has been stopped.
        if (!isUserLoggedOut) {
            purgeManifestDataForTheCurrentUser()
        }
    }

    private suspend fun purgeManifestDataForTheCurrentUser() {
        val userId = getCurrentUserId()
        // A missing user or an empty id both arrive here as null.
        if (userId == null) {
            logDebug(OfflineModeSyncTag, "No user id found, skipping purge of offline manifests data.")
            return
        }
        purgeManifestDataForUser(userId)
    }

    /**
     * On init, checks for locally stored accounts belonging to other users that have not been logged
     * in for more than [STALE_DATA_MAX_AGE], and purges their offline manifest data.
     */
    private suspend fun purgeStaleOfflineData() {
        val currentUserId = getCurrentUserId()
        if (currentUserId == null) {
            logDebug(OfflineModeSyncTag, "No user id found, skipping purge of stale offline data.")
            return
        }

        // If loading the accounts fails, the error is logged, getOrNull gives null and nothing is
        // purged. The current user is never a candidate. An account logged in 91 days ago is
        // purged, but one logged in exactly 90 days ago is not, because the check is strictly
        // greater.
        val params = Params(requireAtLeastOneAccount = false)
        loadAllAccountsDetailsUseCase(params)
            .onFailure { logError(OfflineModeSyncTag, "Cannot purge stale data, failed to load accounts details: ${it.stackTraceToString()}") }
            .getOrNull()
            ?.filter { it.account.accountName.userId != currentUserId }
            ?.filter { it.account.lastLoggedInTimeStamp.getEpochTimeSince(clock) > STALE_DATA_MAX_AGE }
            ?.forEach { accountDetails ->
                val userId = accountDetails.account.accountName.userId
                logDebug(OfflineModeSyncTag, "Purging stale data for user: $userId")
                // Accounts are purged one after another, since each purge suspends inside forEach.
                purgeManifestDataForUser(userId)
            }
    }

    private suspend fun purgeManifestDataForUser(userId: String) {
        // A failed purge is logged at debug level and not rethrown, so a stale-data loop moves on
        // to the next user.
        purgeOfflineManifestsData(userId).toKotlinResult()
            .onSuccess { logDebug(OfflineModeSyncTag, "Successfully purged offline manifests data for user: $userId") }
            .onFailure { logDebug(OfflineModeSyncTag, "Failed to purge offline manifests data for user $userId: ${it.message}") }
    }

    /**
     * Yields null when there is no session user, no id, or an empty id.
     */
    private fun getCurrentUserId(): String? = userSession.user?.id?.takeUnlessEmpty()

    companion object {
        // The age is measured from the account's last login timestamp, using the injected clock.
        private val STALE_DATA_MAX_AGE: Duration = 90.days
    }
}
