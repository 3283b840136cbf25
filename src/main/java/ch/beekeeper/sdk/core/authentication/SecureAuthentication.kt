/*
 * Runs a two-step secure SSO exchange. First, a login URL flagged for secure exchange gets an RSA
 * public key appended. Then the app-scheme redirect carries a token whose payload is decrypted
 * with the matching private key. The key pair lives only in this singleton's memory and is created
 * once, so extraction must happen after the key was appended in the same process.
 */
package ch.beekeeper.sdk.core.authentication

import android.content.Context
import android.net.Uri
import android.util.Base64
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import com.google.gson.Gson
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Handles the secure SSO token exchange: a public key is appended to the login URL and the
 * returned token payload is decrypted with the matching private key.
 */
object SecureAuthentication {

    fun isBkprSecureTokenExchange(uri: Uri): Boolean {
        // A missing flag or any value other than "true" (case-insensitive) yields false.
        return uri.isExternalUrl() && uri.getQueryParameter(SECURE_EXCHANGE_FLAG_QUERY_PARAM)?.toBoolean() ?: false
    }

    fun appendPublicKeyForSecureExchange(uri: Uri): Uri {
        if (isBkprSecureTokenExchange(uri)) {
            generateKeyPairIfNeeded()
            val publicKeyDER = publicKeyDER()
            // The PEM text is Base64-encoded again here, so the parameter holds doubly encoded key
            // bytes.
            return uri.buildUpon().appendQueryParameter(
                SECURE_EXCHANGE_PUBLIC_KEY_QUERY_PARAM,
                Base64.encodeToString(publicKeyDER.toByteArray(), Base64.DEFAULT)
            ).build()
        }
        // Unflagged URIs pass through unchanged and no key is generated.
        return uri
    }

    private fun publicKeyDER(): String {
        val keyBytes: ByteArray = keyPair.public.encoded
        val spec: X509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
        val publicKeyDER = spec.encoded
        return buildString {
            appendLine("-----BEGIN PUBLIC KEY-----")
            // Base64.DEFAULT wraps lines and ends with a newline, so the END marker starts on its
            // own line.
            append(String(Base64.encode(publicKeyDER, Base64.DEFAULT)))
            append("-----END PUBLIC KEY-----")
            appendLine()
        }
    }

    private fun generateKeyPairIfNeeded() {
        if (::keyPair.isInitialized) {
            logDebug("Skipping generation of key pair for secure sso login, key already exists")
            return
        }
        logDebug("Generating key pair for secure sso login")
        val keyPairGenerator = KeyPairGenerator.getInstance(ENCRYPTION_ALGORITHM)
        keyPairGenerator.initialize(ENCRYPTION_KEY_SIZE)
        keyPair = keyPairGenerator.genKeyPair()
    }

    fun isBpkrSecureLoginToken(context: Context, uri: Uri): Boolean {
        // A null scheme or host compares as false rather than throwing.
        return uri.scheme.equals(context.packageName, true) && uri.host.equals(SECURE_EXCHANGE_HOST, true)
    }

    fun extractAuthenticationFromUrl(uri: Uri): Authentication {
        try {
            logDebug("Extracting authentication from URL")
            // Takes the first path segment as a dot-separated token and decrypts only its second
            // part.
            val jwt = uri.pathSegments[0]
            val payloadBase64 = jwt.split(".")[1]
            val encrypted = Base64.decode(payloadBase64, Base64.DEFAULT)
            val decryptedString = decrypt(encrypted)
            val payload = Gson().fromJson(decryptedString, FwtPayload::class.java)
            return Authentication(payload.fqdn, payload.t, payload.tpi)
        } catch (e: Exception) {
            throw RuntimeException("Could not extract authentication from encrypted SSO token", e)
        }
    }

    private fun decrypt(encrypted: ByteArray): String {
        val cipher: Cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
        // The plaintext bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        return String(cipher.doFinal(encrypted))
    }

    /**
     * Decrypted payload of the encrypted SSO token.
     */
    data class FwtPayload(val fqdn: String, val t: String, val tpi: String?)


    private lateinit var keyPair: KeyPair

    private const val ENCRYPTION_ALGORITHM = "RSA"
    private const val CIPHER_TRANSFORMATION = "RSA/ECB/OAEPPadding"
    private const val ENCRYPTION_KEY_SIZE = 2048
    private const val SECURE_EXCHANGE_FLAG_QUERY_PARAM = "bkpr-secure-exchange"
    private const val SECURE_EXCHANGE_PUBLIC_KEY_QUERY_PARAM = "bkpr-secure-exchange-key"
    private const val SECURE_EXCHANGE_HOST = "loginv2"
}
