/*
 * Exposes one settable callback that reports each app lifecycle change as FOREGROUND or
 * BACKGROUND.
 */
package ch.beekeeper.clients.shared.sdk.utils.lifecycle

interface AppLifecycleListenerType {

    var onAppStateChanged: ((AppLifecycleState) -> Unit)?

    enum class AppLifecycleState {
        FOREGROUND, BACKGROUND
    }
}
