package ch.beekeeper.sdk.core.utils.encryption

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * Holds the random keys of this installation: one for the databases and one shared with the web
 * views. Each key is made on first use and kept in the app's private preferences.
 */
class EncryptionKeyHelper(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getDbEncryptionKey(): ByteArray = getOrCreateKey(KEY_DB, DB_KEY_SIZE)

    fun getWebViewEncryptionKey(): ByteArray = getOrCreateKey(KEY_WEB_VIEW, WEB_VIEW_KEY_SIZE)

    @Synchronized
    private fun getOrCreateKey(name: String, size: Int): ByteArray {
        preferences.getString(name, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(size).also { SecureRandom().nextBytes(it) }
        preferences.edit().putString(name, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    companion object {
        private const val PREF_NAME = "encryption_keys"
        private const val KEY_DB = "db_key"
        private const val KEY_WEB_VIEW = "web_view_key"
        private const val DB_KEY_SIZE = 64
        private const val WEB_VIEW_KEY_SIZE = 32
    }
}
