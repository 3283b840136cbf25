/*
 * Supplies a FileMetadataDaoImpl as a Koin definition function. It is wired to the
 * SharedDatabaseInstance and the dispatcher provider resolved from the scope, and injection
 * parameters are unused.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.filesystem.dao.FileMetadataDao
import ch.beekeeper.clients.shared.sdk.components.filesystem.dao.FileMetadataDaoImpl
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileMetadataDaoDefinition : (Scope, ParametersHolder) -> FileMetadataDao {

    /**
     * Each invocation creates a new DAO, while the database instance it uses is whatever the scope
     * resolves.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FileMetadataDao = FileMetadataDaoImpl(
        databaseInstance = scope.get<SharedDatabaseInstance>(),
        dispatchers = scope.get<DispatcherProviderType>(),
    )
}
