/*
 * Reads, writes, moves and deletes files and directories through a kotlinx.io FileSystem, under
 * the root directory given by fileSystemInfo. Each public operation first runs its path through
 * convertToPlatformPath, then does its disk work on the io dispatcher. writeFile reuses
 * removeFileOrDirectory to clear an existing entry before writing. moveFile tries an atomic move
 * first and falls back to a recursive move when that throws.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logWarn
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.strings.appendFilePath
import java.io.FileNotFoundException
import kotlinx.coroutines.withContext
import kotlinx.io.buffered
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path
import kotlinx.io.readByteArray

public class FileSystemManager(
    private val fileSystemInfo: FileSystemInfoType,
    private val fileSystem: FileSystem,
    private val fileSystemSeparator: Char,
    private val dispatchers: DispatcherProviderType,
) : FileSystemManagerType {

    /**
     * A missing path throws FileNotFoundException. Only a path that exists and is a directory
     * gives null.
     */
    override suspend fun readFile(filePath: String): ByteArray? =
        withContext(dispatchers.io) {
            val path = Path(convertToPlatformPath(filePath))

            // 1. If no file found from a path, throw FileNotFoundException
            if (!fileSystem.exists(path)) {
                logWarn(FileSystemTag, "Cannot read the file, because it doesn't exist: $path")
                throw FileNotFoundException("File not found: $path")
            }

            // 2. If a path is actually a directory - do not read directories
            if (path.isDirectory(fileSystem)) {
                logWarn(FileSystemTag, "Cannot read the file, because it is a directory: $path")
                return@withContext null
            }

            // 3. Read the file content
            logDebug(FileSystemTag, "Reading file from path: $path")
            // The whole file is read into memory at once, and use closes the source even when the
            // read throws.
            fileSystem.source(path).buffered().use { it.readByteArray() }
        }

    /**
     * Null content means "create a directory here". An existing entry is replaced only when the
     * flag for its kind is set. Otherwise the call logs a warning and returns without writing.
     */
    override suspend fun writeFile(
        filePath: String,
        content: ByteArray?,
        overrideFiles: Boolean,
        overrideDirectories: Boolean,
    ) {
        withContext(dispatchers.io) {
            val path = Path(convertToPlatformPath(filePath))

            // 1. Ensure all parent directories exist
            path.ensureAllDirectoriesExist(fileSystem)

            // 2. Handle a file or directory that already exists at the path
            val isPathExist = fileSystem.exists(path)
            // This is asked even for a missing path. Its answer only counts together with
            // isPathExist.
            val isDirectory = path.isDirectory(fileSystem)
            if (isPathExist && isDirectory) {
                if (overrideDirectories) {
                    logDebug(FileSystemTag, "Overwriting directory at path: $path")
                    // path is already under the root, so convertToPlatformPath returns it
                    // unchanged and no second root prefix is added.
                    removeFileOrDirectory(path.toString())
                } else {
                    logWarn(FileSystemTag, "Cannot write the file, because it already exists and is a directory: $path")
                    return@withContext
                }
            } else if (isPathExist) {
                if (overrideFiles) {
                    logDebug(FileSystemTag, "Overwriting file at path: $path")
                    removeFileOrDirectory(path.toString())
                } else {
                    logWarn(FileSystemTag, "Cannot write the file, because it already exists: $path")
                    return@withContext
                }
            }

            // 3. If file content is null, assume it is a directory, not the file
            if (content == null) {
                logDebug(FileSystemTag, "File content is null, creating a directory instead: $path")
                // createDirectories also creates any missing parent directories of path.
                fileSystem.createDirectories(path)
                return@withContext
            }

            // 4. Write the file content
            logDebug(FileSystemTag, "Saving file (${content.size}) to path: $path")
            // Any earlier file at this path was removed above, so the sink writes into a new file.
            fileSystem.sink(path).buffered().use { it.write(content) }
        }
    }

    override suspend fun moveFile(from: String, to: String) {
        withContext(dispatchers.io) {
            // Both paths get a trailing fileSystemSeparator. For example, with '/' the input "a/b"
            // becomes the converted path followed by "/".
            val fromPath = Path("${convertToPlatformPath(from)}$fileSystemSeparator")
            val toPath = Path("${convertToPlatformPath(to)}$fileSystemSeparator")

            // 1. Make sure all parent directories exist
            toPath.ensureAllDirectoriesExist(fileSystem)

            // 2. Try to make an atomic move...
            logDebug(FileSystemTag, "Moving from path: $fromPath to path: $toPath")
            // A failure is captured here instead of propagating, so that the recursive fallback
            // below can run.
            val result = kotlin.runCatching {
                fileSystem.atomicMove(fromPath, toPath)
            }

            // 3. Check if error happened during the move
            result.onFailure { error ->
                // 3.1 If error, try to move recursively instead
                logDebug(FileSystemTag, "Couldn't execute atomic move: $from -> $to: ${error.message}. Trying to move recursively instead.")
                // Errors from this fallback are not caught and reach the caller.
                fromPath.moveFilesRecursivelyTo(toPath, fileSystem)
            }
        }
    }

    override suspend fun removeFileOrDirectory(filePath: String) {
        withContext(dispatchers.io) {
            Path(convertToPlatformPath(filePath)).removePathAndContentRecursively(fileSystem)
        }
    }

    /**
     * A path that already starts with the root is returned as is. Any other path is joined onto
     * the root with appendFilePath. The check is a plain string prefix test, so a path such as
     * "/database/x" counts as already rooted when the root is "/data".
     */
    private fun convertToPlatformPath(path: String): String {
        val absoluteDirPath = fileSystemInfo.absoluteDirPath

        return if (path.startsWith(absoluteDirPath)) {
            path
        } else {
            absoluteDirPath.appendFilePath(path)
        }
    }

}
