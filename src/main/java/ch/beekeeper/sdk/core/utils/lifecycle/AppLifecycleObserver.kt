/*
 * Tracks whether the app is in the foreground from lifecycle resume and pause events. Each event
 * updates one shared flag. The flag is mirrored into a state flow and reported through the
 * onAppStateChanged callback, but only when it actually flips. After that, the event runs its
 * registered actions in the order they were added.
 */
package ch.beekeeper.sdk.core.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleListenerType
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleListenerType.AppLifecycleState
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@CoreScope
class AppLifecycleObserver @Inject constructor() : LifecycleObserver, AppLifecycleListenerType {

    private var appInForeground: Boolean = false

    /**
     * Registered actions stay for the observer's lifetime and run on every matching event, since
     * nothing removes them.
     */
    private val runOnAppResume: MutableList<() -> Unit> = mutableListOf()
    private val runOnAppPause: MutableList<() -> Unit> = mutableListOf()

    /**
     * Starts at false to match appInForeground, so collectors see background until the first
     * resume.
     */
    private val _appForegroundStateChanges: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Assigning a callback invokes it at once with the current state, so a listener set late still
     * learns whether the app is in the foreground.
     */
    override var onAppStateChanged: ((AppLifecycleState) -> Unit)? = null
        set(value) {
            field = value
            notifyAppStateChanged()
        }

    fun getAppForegroundStateChanges(): StateFlow<Boolean> {
        return _appForegroundStateChanges.asStateFlow()
    }

    fun isAppInForeground(): Boolean {
        return appInForeground
    }

    private fun setAppInForeground(value: Boolean) {
        // A repeated resume or pause leaves the flow and callback untouched, but the action lists
        // still run.
        if (appInForeground != value) {
            appInForeground = value
            _appForegroundStateChanges.value = appInForeground
            notifyAppStateChanged()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        logDebug("App is in the foreground")

        setAppInForeground(true)
        runOnAppResume.forEach {
            // Each action is wrapped so that a throwing one is logged and the remaining actions
            // still run.
            try {
                it()
            } catch (error: Throwable) {
                Logging.exception(this::class.java.name, error)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        logDebug("App is in the background")

        setAppInForeground(false)
        runOnAppPause.forEach {
            try {
                it()
            } catch (error: Throwable) {
                Logging.exception(this::class.java.name, error)
            }
        }
    }

    fun runOnAppResume(action: () -> Unit) {
        runOnAppResume.add(action)
    }

    fun runOnAppPause(action: () -> Unit) {
        runOnAppPause.add(action)
    }

    private fun notifyAppStateChanged() {
        onAppStateChanged?.invoke(
            if (appInForeground) {
                AppLifecycleState.FOREGROUND
            } else {
                AppLifecycleState.BACKGROUND
            }
        )
    }
}
