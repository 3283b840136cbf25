/*
 * Encrypts and decrypts strings with AES-GCM under a single key kept in the Android key store
 * under a fixed alias. The key is created on first use. encrypt puts the cipher's IV in front of
 * the output, and decrypt reads it back from there.
 */
package ch.beekeeper.sdk.core.utils.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

/**
 * Encrypts the credentials stored in the account manager with a key that never leaves the Android
 * key store. The output is Base64 of the IV followed by the cipher text.
 */
@CoreScope
class TokenEncrypter @Inject constructor() {

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher makes its own for each call.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        // Layout before Base64: the 12 IV bytes, then the cipher text, then the 16-byte tag. For
        // example, a 5-byte text gives 12 + 5 + 16 = 33 bytes.
        return Base64.encodeToString(cipher.iv + cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): String {
        val data = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // TAG_LENGTH is in bits, so 128 means a 16-byte tag. The IV is taken from the first 12
        // decoded bytes.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(TAG_LENGTH, data, 0, IV_LENGTH))
        // doFinal throws if the tag check fails, e.g. for altered data or data made under another
        // key.
        return String(cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH))
    }

    /**
     * Synchronized so that two concurrent first calls cannot both generate a key under the alias.
     */
    @Synchronized
    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        // Generating the key inside the key store also stores it under KEY_ALIAS, so later lookups
        // find it.
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            generateKey()
        }
    }

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "beekeeper_token_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_LENGTH = 128
    }
}
