/*
 * Decides whether an update should run and signals once it may go ahead. buildUseCase first asks
 * the subclass through shouldUpdate, then asks the network monitor whether it is connected. The
 * Maybe emits Unit when the update may start and completes empty when no update is needed.
 */
package ch.beekeeper.sdk.core.usecases

import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxMaybe

abstract class UpdateIfNeededUseCase<in T>(private val networkMonitor: ConnectionMonitorType) :
    ParamsUseCase<T, Maybe<Unit>>() {

    protected abstract fun shouldUpdate(params: T): Single<Boolean>

    override fun buildUseCase(params: T): Maybe<Unit> {
        return shouldUpdate(params)
            .flatMapMaybe { updateNeeded ->
                if (!updateNeeded) return@flatMapMaybe Maybe.empty<Unit>()
                // When the device is connected already, emit at once without watching connectivity
                // changes.
                if (networkMonitor.isConnected()) return@flatMapMaybe Maybe.just(Unit)

                // Offline: wait until the network reports a connection before updating
                rxMaybe(Dispatchers.Unconfined) {
                    // Takes the first reading that is true; if the flow ends without one,
                    // firstOrNull gives null and the Maybe completes empty.
                    networkMonitor
                        .connectivityChanges
                        .filter { isNetworkConnected -> isNetworkConnected }
                        .map { }
                        .firstOrNull()
                }
            }
    }
}
