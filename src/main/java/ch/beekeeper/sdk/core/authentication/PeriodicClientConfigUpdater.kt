/*
 * Keeps the stored client config fresh while the user is fully authenticated, driven by the
 * lifecycle of whichever owner this observer is registered with. On creation it starts two
 * coroutines in the owner's lifecycle scope. One waits for the first fully authenticated session
 * state and updates once. The other loops on the IO dispatcher while the owner is at least
 * STARTED, updating at each refresh interval. Both use one shared update step, which skips when
 * offline and may clear cached flags and restart the process.
 */
package ch.beekeeper.sdk.core.authentication

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

@CoreScope
class PeriodicClientConfigUpdater @Inject constructor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlags: FeatureFlags,
    private val userSession: UserSession,
    private val connectivityService: ConnectivityService,
    private val fetchAndStoreClientConfigUseCase: FetchAndStoreClientConfigUseCase,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        owner.lifecycleScope.launch {
            updateClientConfigOnceUserGetsAuthenticated()
        }

        owner.lifecycleScope.launch {
            // The block is cancelled when the owner drops below STARTED and relaunched from
            // scratch on every return, so the loop's first check runs right after each start
            // instead of resuming a pending delay.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(ioDispatcher) {
                    updateClientConfigPeriodically()
                }
            }
        }
    }

    /**
     * Updates the client config once the user is fully authenticated.
     */
    private suspend fun updateClientConfigOnceUserGetsAuthenticated() {
        userSession.state
            .transformWhile {
                val isFullyAuthenticated = it is SessionState.FullyAuthenticated
                if (isFullyAuthenticated) emit(Unit)
                // Returning false after the emit ends the flow, so only the first fully
                // authenticated state triggers an update and later logouts or logins are ignored
                // by this path.
                !isFullyAuthenticated
            }
            .collect {
                logInfo("User is fully authenticated, updating client config.")
                updateClientConfigIfNeeded()
            }
    }

    /**
     * Updates the client config periodically while the user is fully authenticated,
     * waiting [CONFIG_REFRESH_TIME] between the attempts.
     */
    internal suspend fun updateClientConfigPeriodically() {
        while (true) {
            // An unauthenticated iteration still waits the full interval, so after a login this
            // path may lag by up to one interval.
            if (userSession.isFullyAuthenticated) {
                logInfo("Starting periodic client config update.")
                updateClientConfigIfNeeded()
            }
            // The suspending delay is where cancellation from repeatOnLifecycle ends this
            // otherwise endless loop.
            delay(CONFIG_REFRESH_TIME)
        }
    }

    private suspend fun updateClientConfigIfNeeded() {
        if (!connectivityService.isConnected()) {
            logInfo("No connection - skipping client config update.")
            return
        }
        fetchAndStoreClientConfigUseCase(params = FetchAndStoreClientConfigUseCase.Params())
            .onSuccess {
                // Flags are only checked after a successful fetch; a failed fetch is just logged
                // and never restarts the app.
                if (featureFlags.hasEssentialFlagChanges()) {
                    // We need to erase the cached feature flags and restart the app to make sure
                    // the new values will be applied from now on.
                    featureFlags.clearCachedFlags()
                    AppUtil.restartAppProcess(context)
                }
            }
            .onFailure { logException(it) }
    }

    companion object {
        // The max cache age of the client config plus 10 seconds.
        private val CONFIG_REFRESH_TIME = ClientConfig.MAX_CACHE_AGE + 10.seconds
    }
}
