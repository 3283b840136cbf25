/*
 * Registers the file-related bindings in a Koin module. These are the metadata DAO and repository,
 * two file system managers, the file service and the upload-deletion use case. Every binding is a
 * factory, so each lookup builds a fresh instance. The file service and the use case form a chain
 * back to the shared network client.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCase
import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import ch.beekeeper.clients.shared.sdk.components.filesystem.dao.FileMetadataDao
import ch.beekeeper.clients.shared.sdk.components.filesystem.repository.FileMetadataRepositoryType
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.FileService
import ch.beekeeper.clients.shared.sdk.components.network.services.FileServiceImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object FilesModuleDefinitions : (Module) -> Unit {

    override operator fun invoke(module: Module) {
        module.apply {
            // The DAO and repository bindings delegate construction to separate definition objects
            // instead of inline lambdas.
            factory<FileMetadataDao>(definition = FileMetadataDaoDefinition)
            factory<FileMetadataRepositoryType>(definition = FileMetadataRepositoryDefinition)
            // Both FileSystemManagerType bindings share one type and differ only by qualifier, so
            // callers must request one of these names to choose between them.
            factory<FileSystemManagerType>(
                qualifier = named("multiplatform-file-system-info"),
                definition = MultiplatformFileSystemManagerDefinition
            )
            factory<FileSystemManagerType>(
                qualifier = named("databases-file-system-info"),
                definition = DatabasesFileSystemManagerDefinition
            )

            // Requires a NetworkClient registered under "common-network-client". If none is
            // defined, resolution fails when a FileService is first requested.
            factory<FileService> { FileServiceImpl(get<NetworkClient>(qualifier = named("common-network-client"))) }

            // Resolves FileService through the factory above, so each use case receives its own
            // FileServiceImpl.
            factory<MarkUploadedFileForDeletionUseCaseType> {
                MarkUploadedFileForDeletionUseCase(fileService = get<FileService>())
            }
        }
    }
}
