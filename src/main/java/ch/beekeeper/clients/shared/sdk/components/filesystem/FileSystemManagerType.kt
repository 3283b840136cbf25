/*
 * Suspending file operations by path: read (which may give null), write with override flags, move
 * and remove; by default writes override files but not directories.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem

interface FileSystemManagerType {

    suspend fun readFile(path: String): ByteArray?

    suspend fun writeFile(
        path: String,
        content: ByteArray?,
        overrideFiles: Boolean = true,
        overrideDirectories: Boolean = false,
    )

    suspend fun moveFile(source: String, destination: String)

    suspend fun removeFileOrDirectory(path: String)
}
