/*
 * Answers connectivity questions about the active network, using the system ConnectivityManager.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtil(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Read anew on each access. It is null when no network is active.
     */
    private val capabilities: NetworkCapabilities?
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    /**
     * Offline when no network is active or the active network lacks the internet capability.
     */
    fun isOnline(): Boolean =
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isMetered(): Boolean = connectivityManager.isActiveNetworkMetered
}
