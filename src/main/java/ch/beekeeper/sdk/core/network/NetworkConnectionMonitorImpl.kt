package ch.beekeeper.sdk.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.core.content.ContextCompat
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor

/**
 * A simple network connection monitor that notifies about network connection state changes.
 *
 * This class observes the device network state using the Android [ConnectivityManager] and updates the [isConnected] property
 * and triggers listeners accordingly via [onConnectionChanged].
 *
 * Note: The initial state of the connection is assumed to be disconnected.
 *
 * @param context A [Context], typically either Activity/Service/Application/ContentProvider context.
 *        Must be valid throughout the lifetime of this object.
 */
internal class NetworkConnectionMonitorImpl(context: Context) : NetworkConnectionMonitor {

    private val connectivityManager = ContextCompat.getSystemService(
        context,
        ConnectivityManager::class.java
    )

    /**
     * A flag indicating whether the device is currently connected to the network.
     * The initial value is false. Setting it notifies [onConnectionChanged].
     */
    override var isConnected: Boolean = false
        set(value) {
            // Listeners hear every assignment, including a repeated value, not only real changes.
            field = value
            onConnectionChanged(isConnected)
        }

    /**
     * A callback that gets triggered whenever the device's network connection status changes.
     *
     * This callback will be invoked immediately when the callback handler is set. After the callback handler is set,
     * the connectivity state will be updated to [isConnected] and the `onConnectionChanged` listener will be invoked.
     */
    override var onConnectionChanged: (isConnected: Boolean) -> Unit = {}
        set(value) {
            // A newly assigned listener is invoked at once with the current state, so it never
            // waits for the next network event to learn it.
            field = value
            field(isConnected)
        }

    /**
     * Registration starts with the object and is never undone here, so the callback lives as long
     * as the ConnectivityManager holds it.
     */
    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isConnected = true
            }

            // The flag tracks only the default network, so losing it reports disconnected even if
            // another network may follow with onAvailable.
            override fun onLost(network: Network) {
                isConnected = false
            }
        }

        // If the system service is unavailable nothing is registered and isConnected stays false.
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }
}
