/*
 * Provides the SharedDatabase, built on first access by SharedDatabaseCreator using the file
 * system manager and the driver factory.
 */
package ch.beekeeper.clients.shared.sdk.components.database

import ch.beekeeper.clients.shared.database.SharedDatabase
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.SharedDatabaseCreator
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class SharedDatabaseInstance internal constructor(
    databaseDriverFactory: DatabaseDriverFactory,
    fileSystemManager: FileSystemManagerType,
) : DatabaseInstance<SharedDatabase> {

    /**
     * SYNCHRONIZED lazy means concurrent first reads create the database only once, and later
     * reads reuse that instance.
     */
    override val database: SharedDatabase by lazy(SYNCHRONIZED) {
        SharedDatabaseCreator(fileSystemManager).createDatabase(databaseDriverFactory)
    }
}
