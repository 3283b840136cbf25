/*
 * Built only from a cause, so its message is the cause's toString().
 */
package ch.beekeeper.clients.shared.sdk.components.encryption

class DecryptionException(cause: Throwable) : Exception(cause)
