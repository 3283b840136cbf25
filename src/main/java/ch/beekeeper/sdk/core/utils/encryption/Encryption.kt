/*
 * Encrypts and decrypts raw bytes with AES-GCM under a 32-byte key, which makes it AES-256. Each
 * call builds its own cipher with the fixed IV. Any Throwable, including errors, is wrapped in the
 * matching encryption or decryption exception.
 */
package ch.beekeeper.sdk.core.utils.encryption

import ch.beekeeper.clients.shared.sdk.components.encryption.DecryptionException
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionException

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Encryption(
    private val key: ByteArray
) {
    init {
        // Checked at construction, so a wrong key length fails here with IllegalArgumentException
        // rather than later inside encrypt.
        require(key.size == 32) { "Key must be 32 bytes long" }
    }

    fun encrypt(plainData: ByteArray): ByteArray {
        return try {
            encryptInternal(plainData)
        } catch (t: Throwable) {
            throw EncryptionException(t)
        }
    }

    fun decrypt(encryptedData: ByteArray): ByteArray {
        return try {
            decryptInternal(encryptedData)
        } catch (t: Throwable) {
            throw DecryptionException(t)
        }
    }

    private fun encryptInternal(plainText: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        return cipher.doFinal(plainText)
    }

    private fun decryptInternal(encrypted: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        // GCM checks an authentication tag on decrypt. Data or a key that does not match fails
        // here, and decrypt wraps that failure.
        return cipher.doFinal(encrypted)
    }

    companion object {
        private const val ALGORITHM = "AES/GCM/NoPadding"
        private val IV: ByteArray = "0123456789012345".toByteArray()
    }
}
