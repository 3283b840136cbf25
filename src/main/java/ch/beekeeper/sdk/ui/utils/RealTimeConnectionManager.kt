/*
 * Keeps the channel of a real-time update connection in step with the client config. On each
 * config emission while the lifecycle owner is active, it either sets the channel name and key or
 * clears the channel.
 */
package ch.beekeeper.sdk.ui.utils

import androidx.lifecycle.LifecycleOwner
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.ui.utils.extensions.observe

class RealTimeConnectionManager(
    lifecycleOwner: LifecycleOwner,
    clientConfigObserver: ClientConfigObserver,
    private val syncServiceConnection: RealTimeUpdateConnection
) {

    /**
     * A null config and a config without channel credentials both clear the channel.
     */
    private fun updateConnection(clientConfig: ClientConfig?) {
        val channelCredentials = clientConfig?.channelCredentials
        if (channelCredentials != null) {
            syncServiceConnection.setChannelConfiguration(
                channelName = channelCredentials.channelName,
                key = channelCredentials.key
            )
        } else {
            syncServiceConnection.unsetChannelConfiguration()
        }
    }

    /**
     * The observation starts at construction and is tied to the owner's lifecycle, so no separate
     * start or stop call exists.
     */
    init {
        clientConfigObserver.getConfigUpdates().observe(lifecycleOwner) {
            // Each emission wraps a config that may be absent, and value unwraps it to null in
            // that case.
            updateConnection(it.value)
        }
    }

}
