/*
 * Turns the listener's lifecycle callback into a StateFlow of whether the app is in the
 * foreground. The constructor assigns the listener's onAppStateChanged, so states are only tracked
 * from construction on. FOREGROUND maps to true and BACKGROUND to false, and isAppInForeground
 * reads the same value as the flow.
 */
package ch.beekeeper.clients.shared.sdk.utils.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppLifecycleObserver(appLifecycleListener: AppLifecycleListenerType) :
    AppLifecycleObserverType {

    /**
     * Starts at false, so the app reads as background until the listener reports its first state.
     */
    private val _appForegroundStateChanges: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val appForegroundStateChanges: StateFlow<Boolean> =
        _appForegroundStateChanges.asStateFlow()

    init {
        appLifecycleListener.onAppStateChanged = { newState ->
            _appForegroundStateChanges.value =
                (newState == AppLifecycleListenerType.AppLifecycleState.FOREGROUND)
        }
    }

    /**
     * Returns value of [appForegroundStateChanges]
     */
    override fun isAppInForeground(): Boolean =
        _appForegroundStateChanges.value

}
