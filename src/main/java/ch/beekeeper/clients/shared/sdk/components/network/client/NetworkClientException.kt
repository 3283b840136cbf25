/*
 * Sealed root of the network client errors, carrying a message; its subclasses must stay in this
 * package.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

public sealed class NetworkClientException(
    message: String,
) : Throwable(message)
