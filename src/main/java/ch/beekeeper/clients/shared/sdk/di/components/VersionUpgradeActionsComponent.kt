/*
 * Exposes the executor for version-upgrade actions by resolving it from Koin on each call.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class VersionUpgradeActionsComponent : KoinComponent {

    fun provideVersionUpgradeActionsExecutor(): VersionUpgradeActionsExecutorType {
        return get()
    }
}
