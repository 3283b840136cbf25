/*
 * Supplies the "offline.syncManifest" entry in BridgeActionsResolver's table by wrapping the
 * injected manifest sync use case in a SyncManifestAction.
 */
package ch.beekeeper.sdk.ui.webviews.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeActionInitializer
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.SyncManifestAction
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType
import javax.inject.Inject

internal class SyncManifestActionInitializer @Inject constructor(
    private val syncManifestUseCase: SyncManifestUseCaseType
) : BridgeActionInitializer<SyncManifestAction> {

    /**
     * jsonParams is ignored, and every action built here gets the same injected use case instance.
     */
    override fun getInstanceOf(jsonParams: String) = SyncManifestAction.getInstanceOf(syncManifestUseCase)
}
