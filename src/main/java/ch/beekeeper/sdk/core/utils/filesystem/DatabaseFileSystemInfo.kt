package ch.beekeeper.sdk.core.utils.filesystem

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemInfoType
import javax.inject.Inject

/**
 * The app's databases directory, where the shared SDK keeps its databases.
 */
class DatabaseFileSystemInfo @Inject constructor(context: Context) : FileSystemInfoType {

    override val absoluteDirPath: String = context.getDatabasePath(PLACEHOLDER).parentFile!!.absolutePath

    private companion object {
        const val PLACEHOLDER = "db"
    }
}
