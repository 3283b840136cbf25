/*
 * Any throwable counts as a network error if it is a NoInternetException or connectivityService
 * reports no connection.
 */
package ch.beekeeper.sdk.core.utils.errors

import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.sdk.core.network.ConnectivityService

fun Throwable.isNetworkError(connectivityService: ConnectivityService): Boolean {
    return this is NoInternetException || !connectivityService.isConnected()
}
