/*
 * Builds the version-upgrade-actions database by wrapping a driver of type VERSION_UPGRADE_ACTIONS
 * from the factory; unlike the shared creator, it runs no check query and deletes no file, so
 * driver failures reach the caller.
 */
package ch.beekeeper.clients.shared.sdk.components.database.type.versionUpgradeActions

import ch.beekeeper.clients.shared.database.VersionUpgradeActionsDatabase
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseCreator
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseDriverFactory
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseType

/**
 * Creates [VersionUpgradeActionsDatabase] instance from provided [DatabaseDriverFactory]
 */
public class VersionUpgradeActionsDatabaseCreator : DatabaseCreator<VersionUpgradeActionsDatabase> {

    /**
     * Each call opens a new driver, so VersionUpgradeActionsDatabaseInstance calls it once, inside
     * a synchronized lazy block.
     */
    override fun createDatabase(databaseDriverFactory: DatabaseDriverFactory): VersionUpgradeActionsDatabase {
        return VersionUpgradeActionsDatabase.invoke(
            driver = databaseDriverFactory.createDriver(databaseType = DatabaseType.VERSION_UPGRADE_ACTIONS)
        )
    }

}
