/*
 * Contract for reading app foreground state, either as a flow of changes or as a current snapshot.
 */
package ch.beekeeper.clients.shared.sdk.utils.lifecycle

import kotlinx.coroutines.flow.Flow

interface AppLifecycleObserverType {

    val appForegroundStateChanges: Flow<Boolean>

    fun isAppInForeground(): Boolean

}
