package ch.beekeeper.clients.shared.sdk.components.database

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema

import ch.beekeeper.clients.shared.database.SharedDatabase
import ch.beekeeper.clients.shared.database.VersionUpgradeActionsDatabase

data class DatabaseType(
    val databaseFileName: String,
    val schema: SqlSchema<QueryResult.Value<Unit>>,
    /** Note: By not requiring encryption, the database file will be considered as a SQLite database,
     * with this in mind, two databases not sharing the same value for [requiresEncryption] also
     * must not have same [databaseFileName].
     */
    val requiresEncryption: Boolean = false,
) {

    internal companion object {

        /**
         * The two file names must stay different, because one file is encrypted and the other is
         * plain SQLite.
         */
        const val DEFAULT_DB_NAME = "shared.db"
        const val VERSION_UPGRADE_ACTIONS_DB_NAME = "version-upgrade-actions.db"

        /**
         * Created on first use only. The shared database is encrypted with SQLCipher.
         */
        val DEFAULT by lazy {
            DatabaseType(
                databaseFileName = DEFAULT_DB_NAME,
                schema = SharedDatabase.Schema,
                requiresEncryption = true,
            )
        }

        /**
         * Left unencrypted by default, so it can be opened without the encryption key.
         */
        val VERSION_UPGRADE_ACTIONS by lazy {
            DatabaseType(
                databaseFileName = VERSION_UPGRADE_ACTIONS_DB_NAME,
                schema = VersionUpgradeActionsDatabase.Schema,
            )
        }
    }
}
