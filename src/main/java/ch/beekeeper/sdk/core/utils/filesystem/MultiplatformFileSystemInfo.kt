package ch.beekeeper.sdk.core.utils.filesystem

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemInfoType
import javax.inject.Inject

/**
 * Root of the files the shared SDK keeps, inside the app's private files directory.
 */
class MultiplatformFileSystemInfo @Inject constructor(context: Context) : FileSystemInfoType {

    override val absoluteDirPath: String = context.filesDir.resolve(DIRECTORY).absolutePath

    private companion object {
        const val DIRECTORY = "multiplatform"
    }
}
