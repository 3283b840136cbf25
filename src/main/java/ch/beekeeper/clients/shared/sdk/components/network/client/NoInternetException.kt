/*
 * Single shared client error instance with a fixed no-internet-connection message.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

public object NoInternetException : NetworkClientException("No internet connection")
