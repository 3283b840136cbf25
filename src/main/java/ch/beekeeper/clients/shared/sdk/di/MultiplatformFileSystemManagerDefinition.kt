/*
 * Builds the multiplatform FileSystemManager as a Koin definition function. It matches the
 * database definition except that it reads FileSystemInfoType under the
 * "multiplatform-file-system-info" qualifier. The two managers therefore share the system file
 * system and separator but point at different file-system info.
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

internal object MultiplatformFileSystemManagerDefinition : (Scope, ParametersHolder) -> FileSystemManagerType {

    /**
     * Each call returns a new manager, and the lookup fails unless that qualified info is
     * registered in the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FileSystemManagerType = FileSystemManager(
        fileSystemInfo = scope.get<FileSystemInfoType>(named("multiplatform-file-system-info")),
        fileSystem = SystemFileSystem,
        fileSystemSeparator = SystemPathSeparator,
        dispatchers = scope.get<DispatcherProviderType>(),
    )
}
