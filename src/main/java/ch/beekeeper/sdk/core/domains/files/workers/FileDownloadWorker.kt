/*
 * Polls Android's DownloadManager every 300 ms and mirrors each download's progress and final
 * state into FileRepository. On each tick, executeWork runs processDownloads, which reads every
 * DownloadManager row. processDownload maps each row to a Single telling whether that download
 * still needs watching, and the answers are OR-ed together. Polling stops once a tick yields false
 * or the network is reported disconnected, and the work then ends with success.
 */
package ch.beekeeper.sdk.core.domains.files.workers

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.provideCoreWorkerSubcomponent
import ch.beekeeper.sdk.core.utils.workers.BaseRxWorker
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.io.use
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.concurrent.TimeUnit

/**
 * This worker monitors the file downloads running in [DownloadManager].
 */
class FileDownloadWorker(appContext: Context, params: WorkerParameters) :
    BaseRxWorker(appContext, params) {

    /**
     * Callers use start() to request this worker as expedited work under one fixed unique name.
     */
    class Starter @Inject constructor(
        private val workUtil: WorkUtil,
    ) {
        fun start() {
            workUtil.scheduleUnique(
                FileDownloadWorker::class.java,
                uniqueName = TAG,
                expedited = true
            )
        }

        companion object {
            private const val TAG = "file-download-worker"
        }
    }

    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var network: ConnectivityService

    /**
     * Injection runs at construction, so the lateinit fields are set before executeWork reads
     * them.
     */
    init {
        appContext.provideCoreWorkerSubcomponent().inject(this)
    }

    private val downloadManager: DownloadManager by lazy {
        applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * takeUntil passes the stopping value through and then completes. For example, ticks yielding
     * true and then false end the work after the second tick. An error from any repository call
     * fails the returned Single instead.
     */
    override fun executeWork(): Single<Result> {
        return Observable
            .interval(POLL_INTERVAL.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .flatMapSingle { processDownloads() }
            .takeUntil { shouldContinue ->
                return@takeUntil shouldContinue.not() || network.isConnected().not()
            }
            .ignoreElements()
            .toSingleDefault(Result.success())
    }

    /**
     * With no rows, concat emits nothing and reduce returns its seed false, which stops polling.
     * Example: rows RUNNING and SUCCESSFUL give true || false = true, so polling continues.
     */
    private fun processDownloads(): Single<Boolean> {
        val singles: MutableList<Single<Boolean>> = mutableListOf()

        // Query all downloads directly from the Download Manager.
        val cursorQuery = DownloadManager.Query()
        // A null cursor leaves the list empty.
        downloadManager.query(cursorQuery)?.use { cursor: Cursor ->

            cursor.moveToFirst()
            // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
            // runs.
            while (!cursor.isAfterLast) {

                val id: Long = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                val status: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                // processDownload reads all cursor columns eagerly, since the returned Singles run
                // only later through concat, after the cursor has moved on and been closed.
                val single: Single<Boolean> = processDownload(id, status, cursor)

                // Keep track of current downloads
                singles.add(single)
                cursor.moveToNext()
            }
        }

        // If the list is empty, we are done already
        // Otherwise, let's reduce the monitored downloads in a single emission containing a boolean
        // telling if we are still waiting for downloads or if they are all finished
        return Single
            .concat(singles)
            .reduce(false, { acc, bool -> acc || bool }) // reduce into one item, OR-ing the booleans
    }

    private fun processDownload(
        id: Long,
        status: Int,
        cursor: Cursor
    ): Single<Boolean> {
        // True means keep watching: pending, paused and running downloads. Finished, failed and
        // unknown statuses return false.
        return when (status) {
            DownloadManager.STATUS_PENDING,
            DownloadManager.STATUS_PAUSED -> {
                // Wait and monitor progress
                Single.just<Boolean>(true)
            }

            DownloadManager.STATUS_RUNNING -> {
                val downloaded: Long =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total: Long =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                // Progress
                updateDownloadProgress(id, downloaded, total)
                    .toSingleDefault(true)
            }

            DownloadManager.STATUS_SUCCESSFUL -> {
                updateDownloadState(id, FileDownloadState.FINISHED)
                    .toSingleDefault(false)
            }

            DownloadManager.STATUS_FAILED -> {
                logInfo("Download failed for URL: ${cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))}, reason = ${cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))}")

                // The state update and the removal run as one merged Completable. Removal errors
                // are only logged, so the failed state still completes normally.
                updateDownloadState(id, FileDownloadState.FAILED)
                    .mergeWith(Completable.fromAction {
                        try {
                            // Remove the entry from DownloadManager
                            this.downloadManager.remove(id)
                        } catch (t: Throwable) {
                            Logging.exception(this::class.java.name, t)
                        }
                    })
                    .toSingleDefault(false)
            }

            else -> Single.just(false)
        }
    }

    private fun updateDownloadProgress(
        id: Long,
        downloaded: Long,
        total: Long,
    ): Completable {
        // Integer percentage computed in Long arithmetic. For example, 512 of 2048 bytes gives
        // 51200 / 2048 = 25. A total of zero or below gives 0.
        val progress: Int = if (total > 0) {
            ((downloaded * 100) / total).toInt()
        } else {
            0
        }
        return fileRepository.updateFileDownload(id, progressPercentage = progress)
    }

    private fun updateDownloadState(id: Long, state: FileDownloadState): Completable {
        return fileRepository.updateFileDownload(id, state)
    }

    companion object {
        /**
         * Delay between ticks, and also before the first one.
         */
        private val POLL_INTERVAL: Duration = 300.toDuration(DurationUnit.MILLISECONDS)
    }
}
