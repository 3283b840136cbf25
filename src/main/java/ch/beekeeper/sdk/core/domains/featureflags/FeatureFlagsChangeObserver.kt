package ch.beekeeper.sdk.core.domains.featureflags

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.FeatureFlag
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.FlagValue
import ch.beekeeper.sdk.core.utils.extensions.publisherFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.rx2.asFlow

/**
 * This class keeps track of the feature flags values and manages them depending on
 * the current user authentication state.
 *
 * When user logs in, it emits values 'just as they are', then it watches for any changes to the values.
 * Initially, if there are changes it emits them as they come, when the user logs out it
 * switches to emitting the default values for all feature flags until the user logs back in.
 */
@CoreScope
class FeatureFlagsChangeObserver @Inject constructor(
    private val clientConfigObserver: ClientConfigObserver,
    private val featureFlags: FeatureFlags,
    private val userSession: UserSession,
    private val ioScope: CoroutineScope,
) {

    // this flag is needed because when the app starts, before loading credentials,
    // the authentication state is 'undefined', and then when they load it becomes
    // either authenticated or not, depending on the user's current status
    private var wereCredentialsLoadedAfterInit = false
    private var previousUserAuthenticatedState: Boolean? = null

    /**
     * Defaults serve as the baseline until a login replaces them.
     */
    private var previousFlagValues = featureFlags.getDefaultFeatureFlagValues()

    /**
     * Subscribers only see changes emitted after they start collecting.
     */
    private val _flagChangedFlow = publisherFlow<FlagChange>(
        extraBuffer = featureFlags.getDefaultFeatureFlagValues().count() * 2
    )

    /**
     * A flow that notifies about changes in feature flags' values for a list of [FeatureFlag]s filtered by distinct values.
     */
    fun flagChanges(vararg featureFlags: FeatureFlag): Flow<FlagChange> =
        _flagChangedFlow.filter { it.flag in featureFlags }.distinctUntilChanged()

    private var observerJob: Job? = null

    fun init() {
        ioScope.launch {
            waitForUserAuthentication()
        }
    }

    private suspend fun waitForUserAuthentication() {
        userSession.state.distinctUntilChanged().collect {
            val isLoggedIn = userSession.isFullyAuthenticated
            // Several session states can map to the same logged-in result, and
            // distinctUntilChanged only drops repeats of the exact state, so this check keeps a
            // login or logout from being handled twice.
            if (previousUserAuthenticatedState != isLoggedIn) { // we don't want to act on identical state
                if (isLoggedIn) {
                    emitFlagValuesIfUserJustLoggedIn()
                    subscribeToFlagChanges()
                } else {
                    unsubscribeFromFlagChanges()
                    emitDefaultFlagValuesIfUserJustLoggedOut()
                }
            }
            // check if we should not omit state change the next time the user logs in / out
            if (!wereCredentialsLoadedAfterInit) {
                // Only a definite FullyAuthenticated or NotAuthenticated state counts as loaded,
                // so the first transition out of the undefined startup state emits nothing, and
                // every later login or logout emits the full set.
                wereCredentialsLoadedAfterInit = it is SessionState.FullyAuthenticated || it is SessionState.NotAuthenticated
            }

            previousUserAuthenticatedState = isLoggedIn
        }
    }

    private fun subscribeToFlagChanges() {
        // Cancel any earlier observer so that two jobs never write previousFlagValues or emit
        // duplicate changes.
        observerJob?.cancel()
        observerJob = ioScope.launch {
            // The baseline is taken from current values, so the first config update only reports
            // flags that differ from what was just emitted on login.
            previousFlagValues = featureFlags.getAllFeatureFlagValues()
            observeFlagChanges()
        }
    }

    private fun unsubscribeFromFlagChanges() {
        observerJob?.cancel()
        observerJob = null
        // Resetting the baseline to defaults keeps stale logged-in values from being compared
        // against after a logout.
        previousFlagValues = featureFlags.getDefaultFeatureFlagValues()
    }

    private fun emitFlagValuesIfUserJustLoggedIn() {
        if (wereCredentialsLoadedAfterInit) {
            featureFlags.getAllFeatureFlagValues().forEach { (flag, value) ->
                emitFlagValue(flag, value, isUserLoggedOut = false)
            }
        }
    }

    private fun emitDefaultFlagValuesIfUserJustLoggedOut() {
        if (wereCredentialsLoadedAfterInit) {
            featureFlags.getDefaultFeatureFlagValues().forEach { (flag, value) ->
                emitFlagValue(flag, value, isUserLoggedOut = true)
            }
        }
    }

    private suspend fun observeFlagChanges() {
        clientConfigObserver
            .getConfigUpdates()
            .asFlow()
            .transformWhile {
                // Each config update is forwarded until one carries a null value; that update ends
                // the collection, so flag changes stop being observed until the next login starts
                // a new subscription.
                if (it.value != null) emit(it.value!!)
                it.value != null
            }
            .collect {
                // The baseline is replaced with the full current map after every update, so each
                // change is emitted once.
                previousFlagValues = emitFlagsValuesIfChanged(isUserLoggedOut = false)
            }
    }

    private fun emitFlagsValuesIfChanged(isUserLoggedOut: Boolean) =
        featureFlags.getAllFeatureFlagValues().also { flagValues ->
            flagValues.forEach { (flag, flagValue) ->
                checkIfFlagChanged(flag, flagValue, isUserLoggedOut)
            }
        }

    private fun checkIfFlagChanged(featureFlag: FeatureFlag, newValue: FlagValue, isUserLoggedOut: Boolean) {
        if (previousFlagValues[featureFlag] != newValue) {
            emitFlagValue(featureFlag, newValue, isUserLoggedOut)
        }
    }

    private fun emitFlagValue(featureFlag: FeatureFlag, newValue: FlagValue, isUserLoggedOut: Boolean) {
        // tryEmit does not suspend; the buffer holds twice the number of flags, which fits one
        // full emission plus one round of changes, and what happens past that is decided by
        // publisherFlow.
        _flagChangedFlow.tryEmit(FlagChange(featureFlag, newValue, isUserLoggedOut))
    }

    data class FlagChange(
        val flag: FeatureFlag,
        val value: FlagValue,
        val isUserLoggedOut: Boolean,
    )
}
