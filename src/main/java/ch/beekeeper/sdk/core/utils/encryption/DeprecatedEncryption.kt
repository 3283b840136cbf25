/*
 * Encrypts strings with AES in CBC mode and returns Base64 text, and reverses this for decryption.
 * Both paths build a new cipher from the stored key and the fixed IV. Any failure is rethrown as
 * the matching encryption or decryption exception, with the cause kept.
 */
package ch.beekeeper.sdk.core.utils.encryption

import android.util.Base64

import ch.beekeeper.clients.shared.sdk.components.encryption.DecryptionException
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionException

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Deprecated(
    message = "This classes uses outdated encryption algorithm",
    replaceWith = ReplaceWith("Encryption")
)
class DeprecatedEncryption(private val key: ByteArray) {

    fun encrypt(plainText: String): String {
        return try {
            // toByteArray uses UTF-8, matching the decoding in decrypt. NO_WRAP keeps the output
            // on one line.
            Base64
                .encode(encryptInternal(plainText.toByteArray()), Base64.NO_WRAP)
                .toString(charset("UTF-8"))
        } catch (e: Exception) {
            throw EncryptionException(e)
        }
    }

    fun decrypt(encryptedMessage: String): String {
        return try {
            // The single-line output of encrypt decodes with the DEFAULT flag.
            val encoded = Base64.decode(encryptedMessage, Base64.DEFAULT)
            decryptInternal(encoded).toString(charset("UTF-8"))
        } catch (e: Exception) {
            throw DecryptionException(e)
        }
    }

    private fun encryptInternal(plainText: ByteArray): ByteArray {
        // Key length selects the AES variant. Cipher.init rejects keys that are not 16, 24 or 32
        // bytes, and the catch in the caller wraps that error.
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        return cipher.doFinal(plainText)
    }

    private fun decryptInternal(encrypted: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        return cipher.doFinal(encrypted)
    }

    companion object {
        private const val ALGORITHM = "AES/CBC/PKCS5Padding"
        private val IV: ByteArray = "0123456789012345".toByteArray()
    }
}
