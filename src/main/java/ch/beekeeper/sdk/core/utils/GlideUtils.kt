/*
 * Prunes Glide's photo cache through a Completable on the IO scheduler, deleting files whose
 * last-modified time is older than an age limit chosen from the network state. Nothing runs until
 * the Completable is subscribed; the network check, directory listing and deletion all happen
 * then.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context

import ch.beekeeper.sdk.core.utils.extensions.logDebug

import com.bumptech.glide.Glide

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object GlideUtils {

    /**
     * Deletes Glide cache files older than the maximum age, which depends on whether the
     * network is metered. Does nothing while offline.
     */
    fun deleteOldCacheFiles(context: Context): Completable {
        // Capturing the application context keeps the deferred action from holding whatever
        // context was passed in.
        val appContext = context.applicationContext
        return Completable
            .fromAction {
                val networkUtil = NetworkUtil(appContext)
                if (!networkUtil.isOnline()) {
                    return@fromAction
                }
                val duration: Duration =
                    if (networkUtil.isMetered()) IMAGE_CACHE_MAX_AGE_METERED
                    else IMAGE_CACHE_MAX_AGE_UNRESTRICTED
                // Age is measured against wall-clock time at subscription.
                val currentTime: Long = Date().time

                val cacheDir: File = Glide.getPhotoCacheDir(appContext) ?: return@fromAction

                val filesToDelete: List<File> = cacheDir
                    .listFiles()
                    .orEmpty()
                    .filter { file: File ->
                        val lastModified = file.lastModified()
                        (lastModified != 0L
                                && (currentTime - lastModified) > duration.inWholeMilliseconds)
                    }

                logDebug("Deleting ${filesToDelete.size} Glide cache files")
                filesToDelete
                    .forEach { file: File ->
                        file.delete()
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    private val IMAGE_CACHE_MAX_AGE_UNRESTRICTED = 5.toDuration(DurationUnit.DAYS)
    private val IMAGE_CACHE_MAX_AGE_METERED = 14.toDuration(DurationUnit.DAYS)

}
