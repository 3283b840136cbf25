/*
 * Like DecryptionException, it takes only a cause, whose toString() becomes its message.
 */
package ch.beekeeper.clients.shared.sdk.components.encryption

class EncryptionException(cause: Throwable) : Exception(cause)
