/*
 * Single shared client error instance with the fixed message Unauthorized.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

public object UnauthorizedException : NetworkClientException("Unauthorized")
