package ch.beekeeper.sdk.core.utils.encryption

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType

/**
 * Encrypts web content kept for offline use with the key the web views share.
 */
class EncryptionService(context: Context) : EncryptionServiceType {

    private val encryption by lazy { Encryption(EncryptionKeyHelper(context).getWebViewEncryptionKey()) }

    override fun encrypt(data: ByteArray): ByteArray = encryption.encrypt(data)

    override fun decrypt(data: ByteArray): ByteArray = encryption.decrypt(data)
}
