/*
 * Extension functions on kotlinx.io paths that create missing parent directories, move a file or
 * directory tree into a destination, and delete a tree. A move copies each file's bytes into place
 * and then deletes the source file. It recurses into subdirectories and removes each source
 * directory once it is empty. The type checks read file system metadata, so a missing path counts
 * as neither a file nor a directory, and these checks pick the branch that each move and delete
 * takes.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem

import ch.beekeeper.clients.shared.sdk.components.logging.logWarn
import ch.beekeeper.clients.shared.sdk.utils.strings.appendFilePath
import kotlinx.io.EOFException
import kotlinx.io.buffered
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path

/**
 * Creates every ancestor directory of this path, outermost first, but not the path itself; an
 * ancestor that is a regular file is deleted and replaced by a directory. For a/b/c.txt it handles
 * a, then a/b.
 */
fun Path.ensureAllDirectoriesExist(fileSystem: FileSystem) {
    val existingParentFilePaths = parentPathsFromRootToCurrent

    if (existingParentFilePaths.isEmpty()) {
        return
    }

    existingParentFilePaths.forEach { filePath ->
        if (fileSystem.exists(filePath)) {
            if (filePath.isFile(fileSystem)) {
                fileSystem.delete(filePath)
                fileSystem.createDirectories(filePath)
            }
            // if exists and directory - do nothing
        } else {
            fileSystem.createDirectories(filePath)
        }
    }
}

private val Path.parentPathsFromRootToCurrent: List<Path>
    get() {
        val existingPaths = mutableListOf<Path>()

        var nextParent: Path? = this
        // Collects each parent while walking up, so a/b/c gives a/b then a, and the reversal below
        // puts the outermost first.
        while (nextParent?.parent != null) {
            nextParent.parent?.let { existingPaths.add(it) }
            nextParent = nextParent.parent
        }

        return existingPaths.reversed()
    }

// 📦 Move everything, overwrite if exists, removes the source directory once it is empty.
fun Path.moveFilesRecursivelyTo(destination: Path, fileSystem: FileSystem) {
    val source = this
    if (!fileSystem.exists(source)) {
        return
    }

    if (source.isFile(fileSystem)) {
        // mustExist is false, so a missing destination is not an error before the copy writes it.
        fileSystem.delete(destination, false)
        copyFile(source, destination, fileSystem)
        fileSystem.delete(source)
        return
    }

    val contents = fileSystem.list(source)
    if (contents.isEmpty()) {
        fileSystem.delete(source)
        return
    }

    destination.ensureAllDirectoriesExist(fileSystem)

    contents.forEach { contentPath ->
        val isSourceFile = contentPath.isFile(fileSystem)
        val contentDestinationPath = Path("${destination.toString().appendFilePath(contentPath.name)}")
        val doesDestinationExists = fileSystem.exists(contentDestinationPath)
        val isDestinationFile = contentDestinationPath.isFile(fileSystem)

        if (isSourceFile.not()) {
            // the recursive call removes the moved directory itself once it is empty
            contentPath.moveFilesRecursivelyTo(contentDestinationPath, fileSystem)
            // Returning skips the file delete below, because the recursive call handles this
            // entry.
            return@forEach
        } else if (doesDestinationExists && isDestinationFile) {
            fileSystem.delete(contentDestinationPath, false)
            copyFile(contentPath, contentDestinationPath, fileSystem)
        } else if (doesDestinationExists) {
            contentPath.moveFilesRecursivelyTo(contentDestinationPath, fileSystem)
            return@forEach
        } else {
            contentDestinationPath.ensureAllDirectoriesExist(fileSystem)
            copyFile(contentPath, contentDestinationPath, fileSystem)
        }

        fileSystem.delete(contentPath)
    }

    // The source directory is deleted only when every entry was moved out, and otherwise it stays
    // in place.
    if (fileSystem.list(source).isEmpty()) {
        fileSystem.delete(source)
    }
}

fun Path.isDirectory(fileSystem: FileSystem): Boolean {
    return fileSystem.metadataOrNull(this)?.isDirectory == true
}

fun Path.isFile(fileSystem: FileSystem): Boolean {
    return fileSystem.metadataOrNull(this)?.isRegularFile == true
}

// 🗑️ Deletes everything including the path itself
fun Path.removePathAndContentRecursively(fileSystem: FileSystem) {
    val path = this
    if (!fileSystem.exists(path)) {
        path.logWarn("Attempt to remove non-existent path $path.")
        return
    }
    // A regular file has no contents and is simply deleted at the end; a directory is emptied
    // first, its children before the path itself.
    val contents = if (path.isDirectory(fileSystem)) fileSystem.list(path) else emptyList()
    for (contentPath in contents) {
        if (contentPath.isFile(fileSystem)) {
            fileSystem.delete(contentPath)
        } else {
            contentPath.removePathAndContentRecursively(fileSystem)
        }
    }
    fileSystem.delete(path)
}

private fun copyFile(source: Path, destination: Path, fileSystem: FileSystem) {
    fileSystem.source(source).buffered().use { reader ->
        fileSystem.sink(destination).buffered().use { writer ->
            // copies one byte at a time until reading fails at the end of the source
            var isDone = false
            while (!isDone) {
                try {
                    // readTo throws EOFException when the requested single byte is not left, which
                    // ends the loop, and use closes both streams.
                    reader.readTo(writer, 1L)
                } catch (e: EOFException) {
                    isDone = true
                }
            }
        }
    }
}
