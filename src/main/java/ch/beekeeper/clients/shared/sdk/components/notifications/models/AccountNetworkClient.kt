/*
 * Pairs a user ID with the network client used for that user.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.models

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient

data class AccountNetworkClient(val userID: String, val networkClient: NetworkClient)
