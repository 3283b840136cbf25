/*
 * Creates a FileMetadataRepository as a Koin definition function, backed by whatever the scope
 * binds to FileMetadataDao. Injection parameters are ignored.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.filesystem.dao.FileMetadataDao
import ch.beekeeper.clients.shared.sdk.components.filesystem.repository.FileMetadataRepository
import ch.beekeeper.clients.shared.sdk.components.filesystem.repository.FileMetadataRepositoryType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileMetadataRepositoryDefinition : (Scope, ParametersHolder) -> FileMetadataRepositoryType {

    /**
     * A new repository is built on each call, and the DAO must already be resolvable from the
     * scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FileMetadataRepositoryType = FileMetadataRepository(
        fileMetadataDao = scope.get<FileMetadataDao>(),
    )
}
