/*
 * Contract for synchronous byte-array encryption and the inverse decryption.
 */
package ch.beekeeper.clients.shared.sdk.components.encryption

interface EncryptionServiceType {
    fun encrypt(data: ByteArray): ByteArray

    fun decrypt(data: ByteArray): ByteArray
}
