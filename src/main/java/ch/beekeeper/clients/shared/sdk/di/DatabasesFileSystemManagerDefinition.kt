/*
 * Builds the database FileSystemManager as an object that can be used directly as a Koin
 * definition function of (Scope, ParametersHolder). It always uses the platform's system file
 * system and path separator. Its file-system info comes from the "databases-file-system-info"
 * qualifier, and injection parameters are ignored.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemInfoType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManager
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.files.SystemPathSeparator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DatabasesFileSystemManagerDefinition : (Scope, ParametersHolder) -> FileSystemManagerType {

    /**
     * Each call constructs a new manager. The scope must hold a FileSystemInfoType under that
     * exact name, or the lookup fails.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FileSystemManagerType = FileSystemManager(
        fileSystemInfo = scope.get<FileSystemInfoType>(named("databases-file-system-info")),
        fileSystem = SystemFileSystem,
        fileSystemSeparator = SystemPathSeparator,
        dispatchers = scope.get<DispatcherProviderType>(),
    )
}
