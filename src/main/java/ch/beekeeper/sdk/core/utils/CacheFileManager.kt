/*
 * Creates files in the app's external cache directory and purges files there that are older than
 * seven days. The instance method delegates to the companion, so injected and static callers use
 * the same location. Deletion is a deferred Completable that does nothing until subscribed and
 * then runs on the io scheduler.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CacheFileManager @Inject constructor(private val context: Context) {

    companion object {

        private val CACHE_MAX_AGE = 7.toDuration(DurationUnit.DAYS)

        /**
         * If externalCacheDir is null, java.io.File treats fileName as a path relative to the
         * working directory.
         */
        fun createCacheFile(context: Context, fileName: String): File =
            File(context.externalCacheDir, fileName)

        fun deleteOldCacheFiles(context: Context): Completable {
            return Completable.fromAction {
                val cacheDirectory = context.externalCacheDir
                val now = Date().time
                // A null directory or listing skips the whole chain; files reporting lastModified
                // 0 are kept. For example, a file eight days old exceeds 604,800,000 ms and is
                // deleted, and delete results are ignored.
                cacheDirectory?.listFiles()
                    ?.filter { cacheFile ->
                        val lastModified = cacheFile.lastModified()
                        lastModified != 0L && now - lastModified > CACHE_MAX_AGE.inWholeMilliseconds
                    }
                    ?.also { oldFiles -> logDebug("Deleting ${oldFiles.size} cache files") }
                    ?.forEach { oldFile -> oldFile.delete() }
            }.subscribeOn(Schedulers.io())
        }
    }

    fun createCacheFile(fileName: String): File = createCacheFile(context, fileName)
}
