/*
 * Supplies the "offline.syncOfflineData" entry in BridgeActionsResolver's table by wrapping the
 * injected offline data sync use case in a SyncOfflineDataAction.
 */
package ch.beekeeper.sdk.ui.webviews.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeActionInitializer
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.SyncOfflineDataAction
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType
import javax.inject.Inject

internal class SyncOfflineDataActionInitializer @Inject constructor(
    private val syncOfflineDataUseCase: SyncOfflineDataUseCaseType
) : BridgeActionInitializer<SyncOfflineDataAction> {

    /**
     * jsonParams is ignored, and every action built here gets the same injected use case instance.
     */
    override fun getInstanceOf(jsonParams: String) = SyncOfflineDataAction.getInstanceOf(syncOfflineDataUseCase)
}
