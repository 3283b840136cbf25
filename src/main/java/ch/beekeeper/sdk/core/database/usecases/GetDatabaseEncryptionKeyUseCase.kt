/*
 * Returns the database encryption key bytes as a Base64 string without line breaks, so the key can
 * be passed on as text.
 */
package ch.beekeeper.sdk.core.database.usecases

import android.content.Context
import android.util.Base64
import ch.beekeeper.clients.shared.sdk.components.database.usecase.GetEncryptionKeyUseCaseType
import ch.beekeeper.sdk.core.utils.encryption.EncryptionKeyHelper
import javax.inject.Inject

class GetDatabaseEncryptionKeyUseCase @Inject constructor(
    private val context: Context,
) : GetEncryptionKeyUseCaseType {

    /**
     * Read once on the first invoke and reused by this instance afterwards.
     */
    private val encryptionKey by lazy {
        EncryptionKeyHelper(context).getDbEncryptionKey()
    }

    override fun invoke(): String {
        return Base64.encode(encryptionKey, Base64.NO_WRAP)
            .let(::String)
    }
}
