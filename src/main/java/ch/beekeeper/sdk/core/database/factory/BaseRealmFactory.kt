/*
 * Opens Realm instances under one shared lock, so only one thread at a time runs this sequence:
 * run Realm's one-time native init, install a crash handler that rotates the file suffix, build a
 * configuration, then open it. If opening fails after a configuration was built, it retries once
 * with a fresh suffix. Configurations come from the realm type and the file manager, which
 * supplies the directory and the suffixed name for on-disk realms. The init flag and the lock live
 * in the companion object, so every subclass instance shares them.
 */
package ch.beekeeper.sdk.core.database.factory

import android.content.Context

import ch.beekeeper.sdk.core.database.BeekeeperCoreRealmModule
import ch.beekeeper.sdk.core.database.RealmCorruptionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.factory.RealmFactory.RealmUnavailableException
import ch.beekeeper.sdk.core.database.filemanager.RealmFileManager
import ch.beekeeper.sdk.core.utils.encryption.EncryptionKeyHelper
import ch.beekeeper.sdk.core.utils.extensions.logException

import com.getkeepsafe.relinker.MissingLibraryException

import io.realm.Realm
import io.realm.RealmConfiguration

abstract class BaseRealmFactory(private val context: Context, private val realmFileManager: RealmFileManager) : RealmFactory {

    companion object {
        /**
         * Set only after Realm.init succeeds, so a failed init is attempted again on the next
         * call.
         */
        private var initialized: Boolean = false
        private val LOCK = Any()
    }

    /**
     * Read only when the first on-disk configuration is built; in-memory realms never touch the
     * key.
     */
    private val encryptionKey by lazy {
        EncryptionKeyHelper(context).getDbEncryptionKey()
    }

    override fun createInstance(realmType: RealmType): Realm = synchronized(LOCK) {
        initRealm()
        setupRealmCorruptionHandler()
        var realmConfiguration: RealmConfiguration? = null
        try {
            realmConfiguration = getRealmConfiguration(realmType)
            Realm.getInstance(realmConfiguration)
        } catch (e: Exception) {
            // Without a configuration there is nothing to fall back to
            if (realmConfiguration == null) {
                throw IllegalStateException("Unable to create Realm instance", e)
            }
            logException(Exception("Failed to create Realm, trying fallback", e))
            // A new suffix gives a new file name, so the retry opens a fresh file instead of the
            // one that failed.
            realmFileManager.recreateRealmFileSuffix()
            Realm.getInstance(getRealmConfiguration(realmType))
        }
    }

    private fun setupRealmCorruptionHandler() {
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Checking the type keeps repeated calls from wrapping the handler inside itself.
        if (defaultUncaughtExceptionHandler is RealmCorruptionHandler) {
            // do nothing
        } else {
            Thread.setDefaultUncaughtExceptionHandler(RealmCorruptionHandler(defaultUncaughtExceptionHandler) {
                realmFileManager.discardRealmFiles()
            })
        }
    }

    private fun getRealmConfiguration(realmType: RealmType): RealmConfiguration {
        return try {
            getConfiguration(realmType)
        } catch (e: IllegalArgumentException) {
            logException(RuntimeException("Failed to generate Realm config ($realmType)", e))
            // An invalid configuration for the requested type falls back to the temporary type; if
            // that one also throws, the exception propagates.
            getConfiguration(RealmType.TEMPORARY)
        }
    }

    private fun getConfiguration(realmType: RealmType): RealmConfiguration {
        val configBuilder = if (realmType.inMemory) {
            RealmConfiguration.Builder().name(realmType.databaseFileName).inMemory()
        } else {
            RealmConfiguration.Builder()
                .directory(realmFileManager.realmDirectory)
                .name(realmFileManager.getRealmFileName(realmType))
                .encryptionKey(encryptionKey)
        }

        return configBuilder
            .modules(realmType.module ?: BeekeeperCoreRealmModule())
            .deleteRealmIfMigrationNeeded()
            .allowWritesOnUiThread(true)
            .build()
    }

    /**
     * Initialize realm's [Realm.init].
     * Allows to intercept a [MissingLibraryException] during native library loading.
     */
    override fun initRealm() {
        synchronized(LOCK) {
            if (initialized) return
            try {
                Realm.init(context)
            } catch (e: MissingLibraryException) {
                throw RealmUnavailableException(e, unrecoverable = true)
            }
            initialized = true
        }
    }
}
