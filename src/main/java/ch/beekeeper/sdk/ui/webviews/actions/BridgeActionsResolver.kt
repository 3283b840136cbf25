/*
 * Turns a bridge message type and its JSON parameters into a BridgeAction by looking it up in a
 * fixed table of initializers, built once when the resolver is constructed. Four entries use the
 * action classes' companion objects. The two sync entries use initializers injected into the
 * constructor.
 */
package ch.beekeeper.sdk.ui.webviews.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeActionInitializer
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.CommitOfflineDataAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.GetFromCacheAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.GetOfflineDataUpdatesAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.RemoveOfflineDataAction
import javax.inject.Inject

class BridgeActionsResolver @Inject internal constructor(
    syncManifestActionInitializer: SyncManifestActionInitializer,
    syncOfflineDataActionInitializer: SyncOfflineDataActionInitializer
) {

    private val knownBridgeActions: Map<String, BridgeActionInitializer<*>> = mapOf(
        "offline.getFromCache" to GetFromCacheAction.Companion,
        "offline.commitOfflineData" to CommitOfflineDataAction.Companion,
        "offline.getOfflineUpdates" to GetOfflineDataUpdatesAction.Companion,
        "offline.removeOfflineData" to RemoveOfflineDataAction.Companion,
        "offline.syncManifest" to syncManifestActionInitializer,
        "offline.syncOfflineData" to syncOfflineDataActionInitializer,
    )

    fun resolveAction(type: String, jsonParams: String): BridgeAction<*>? {
        // An unknown type finds no initializer, so the result is null and jsonParams is never
        // read. For a known type, only the matching initializer decides how jsonParams is used.
        val initializer = knownBridgeActions[type]
        return initializer?.getInstanceOf(jsonParams)
    }
}
