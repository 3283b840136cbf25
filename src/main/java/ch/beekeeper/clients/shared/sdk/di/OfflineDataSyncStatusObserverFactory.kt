/*
 * Creates an OfflineDataSyncStatusObserver with no dependencies and returns it as
 * OfflineDataSyncStatusObserverType, so the lambda needs nothing from the scope or its parameters.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserver
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OfflineDataSyncStatusObserverFactory: Scope.(ParametersHolder) -> OfflineDataSyncStatusObserverType = {
    OfflineDataSyncStatusObserver()
}
