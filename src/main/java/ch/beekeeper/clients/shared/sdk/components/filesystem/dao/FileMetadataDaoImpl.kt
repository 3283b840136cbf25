/*
 * Implements the metadata store on the shared database's generated file metadata queries, running
 * every write inside withTransaction from the base DAO. Directory types reach the queries as enum
 * names, matching what toDbModel writes, so stored rows stay readable through
 * DirectoryType.valueOf.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem.dao

import ch.beekeeper.clients.shared.database.FileMetadataModel
import ch.beekeeper.clients.shared.database.FileMetadataModelQueries
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.BaseDefaultDAO
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository.DirectoryType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

internal class FileMetadataDaoImpl(
    databaseInstance: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType
) : BaseDefaultDAO<FileMetadataModelQueries>(databaseInstance, dispatchers), FileMetadataDao {

    override val dbQuery: FileMetadataModelQueries
        get() = database.fileMetadataModelQueries

    /**
     * The row model already holds the directory type as a string, so it is passed through
     * unchanged, unlike the other methods, which convert with name.
     */
    override suspend fun storeFileMetadata(fileMetadata: FileMetadataModel) = withTransaction {
        dbQuery.insertFileMetadata(
            fileMetadata.url,
            fileMetadata.responseCode,
            fileMetadata.headers,
            fileMetadata.filePath,
            fileMetadata.directoryType,
            fileMetadata.userId
        )
    }

    override suspend fun get(
        url: String,
        directoryType: DirectoryType,
        userId: String
    ): FileMetadataModel? {
        // A row matches only when url, directory type name and user id all agree.
        return getOrNull(
            dbQuery.selectFileMetadata(
                url,
                directoryType.name,
                userId
            )
        )
    }

    override suspend fun updateDirectoryTypeForAllEntries(
        directoryType: DirectoryType,
        userId: String
    ) = withTransaction {
        // Only the new type name and the user id reach the query, so the url plays no part in
        // which of the user's rows change.
        dbQuery.updateDirectoryType(
            directoryType.name,
            userId
        )
    }

    override suspend fun remove(directoryType: DirectoryType, userId: String) = withTransaction {
        dbQuery.removeFileMetadata(
            directoryType.name,
            userId
        )
    }
}
