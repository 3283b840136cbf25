/*
 * Exception whose message is optional; without one, the message is null.
 */
package ch.beekeeper.clients.shared.sdk.components.errors

class InvalidDataException(message: String? = null) : Exception(message)
