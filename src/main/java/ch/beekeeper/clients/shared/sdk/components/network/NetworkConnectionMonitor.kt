/*
 * Mutable connection flag plus one replaceable callback for connection changes.
 */
package ch.beekeeper.clients.shared.sdk.components.network

interface NetworkConnectionMonitor {

    var isConnected: Boolean

    var onConnectionChanged: (isConnected: Boolean) -> Unit
}
