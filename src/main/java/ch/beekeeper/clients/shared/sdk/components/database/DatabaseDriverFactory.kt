/*
 * Builds Android SQLDelight drivers for a DatabaseType. Its requiresEncryption flag chooses
 * between a plain SQLite driver and a SQLCipher one. Both use the type's schema and file name. The
 * encrypted driver asks the injected use case for its key each time one is created.
 */
package ch.beekeeper.clients.shared.sdk.components.database

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import ch.beekeeper.clients.shared.sdk.components.database.usecase.GetEncryptionKeyUseCaseType

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class DatabaseDriverFactory(
    private val context: Context,
    private val getEncryptionKeyUseCase: GetEncryptionKeyUseCaseType,
) {
    /**
     * Loads the native SQLCipher library when the factory is constructed, before any encrypted
     * driver opens a file.
     */
    init {
        System.loadLibrary(SQL_CIPHER_LIBRARY)
    }

    fun createDriver(databaseType: DatabaseType): SqlDriver = if (databaseType.requiresEncryption) {
        createEncryptedDriver(databaseType)
    } else {
        AndroidSqliteDriver(
            schema = databaseType.schema,
            context = context,
            name = databaseType.databaseFileName,
        )
    }

    private fun createEncryptedDriver(databaseType: DatabaseType): SqlDriver = AndroidSqliteDriver(
        schema = databaseType.schema,
        context = context,
        name = databaseType.databaseFileName,
        factory = SupportOpenHelperFactory(
            getEncryptionKeyUseCase().toByteArray(),
        ),
    )

    companion object {
        const val SQL_CIPHER_LIBRARY = "sqlcipher"
    }
}
