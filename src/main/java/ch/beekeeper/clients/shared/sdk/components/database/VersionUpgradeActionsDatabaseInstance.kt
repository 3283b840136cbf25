package ch.beekeeper.clients.shared.sdk.components.database

import ch.beekeeper.clients.shared.database.VersionUpgradeActionsDatabase
import ch.beekeeper.clients.shared.sdk.components.database.type.versionUpgradeActions.VersionUpgradeActionsDatabaseCreator

/**
 * Holds the [VersionUpgradeActionsDatabase] instance.
 * Uses lazy initialization to ensure the database is created only once.
 */
public class VersionUpgradeActionsDatabaseInstance(
    databaseDriverFactory: DatabaseDriverFactory,
) : DatabaseInstance<VersionUpgradeActionsDatabase> {
    /**
     * SYNCHRONIZED ensures that when several threads read this property at once, only one creates
     * the database and the rest wait, so the driver factory opens one driver, never two.
     */
    override val database: VersionUpgradeActionsDatabase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        VersionUpgradeActionsDatabaseCreator().createDatabase(databaseDriverFactory)
    }
}
