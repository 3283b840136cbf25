/*
 * Runs queued file uploads in the background and keeps an ongoing progress notification up to date
 * while they run. Starter builds the notification settings, starts FileUploadExecutor and
 * schedules the background job or work. uploadPendingFiles loads the stored uploads, launches one
 * coroutine per upload id and watches the repository for new pending uploads and for
 * cancellations. The shared maps hold the jobs and per-file progress, and notification rebuilds
 * read from them. Notifications are only built when notificationDetails is set, and they are only
 * delivered when onNotificationUpdate is set.
 */
package ch.beekeeper.sdk.core.domains.files.workers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileUploadMonitor
import ch.beekeeper.sdk.core.domains.files.dto.UploadProgress
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.utils.FileUploadTag
import ch.beekeeper.sdk.core.domains.files.utils.FileUploader
import ch.beekeeper.sdk.core.domains.files.utils.UploadListener
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.getElapsedRealtimeSince
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.workers.JobId
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil
import ch.beekeeper.sdk.core.utils.workers.ServiceNotificationDetails
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import java.util.Collections
import java.util.concurrent.ConcurrentSkipListMap
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class FileUploadManager @Inject constructor(
    private val context: Context,
    private val systemNotificationsCreator: SystemNotificationsCreator,
    private val clock: Clock,
    private val fileUploader: FileUploader,
    private val fileRepository: FileRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    class Starter @Inject constructor(
        private val jobServiceUtil: JobServiceUtil,
        private val workUtil: WorkUtil,
        private val fileUploadExecutor: FileUploadExecutor,
    ) {
        /**
         * Builds ServiceNotificationDetails from the given resources and labels, starts the
         * executor, then schedules the upload job on the path that fits the OS version.
         */
        fun start(
            notificationChannelId: String,
            notificationId: Int,
            @StringRes notificationTitleResId: Int,
            @PluralsRes notificationTitleTemplateResId: Int,
            @DrawableRes notificationIconId: Int,
            cancelActionLabel: String,
            @DrawableRes cancelActionIconId: Int,
        ) {
            val serviceNotificationDetails = ServiceNotificationDetails(
                notificationId = notificationId,
                notificationChannelId = notificationChannelId,
                notificationTitleResId = notificationTitleResId,
                notificationIconId = notificationIconId,
                notificationTitleTemplateResId = notificationTitleTemplateResId,
                cancelActionLabel = cancelActionLabel,
                cancelActionIconId = cancelActionIconId
            )

            fileUploadExecutor.start()

            // From Android 14 a user-initiated job is used; older versions fall back to unique
            // work constrained to network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                jobServiceUtil.scheduleUserInitiatedJob(
                    FileUploadAssistiveService::class.java,
                    jobId = JobId.FILE_UPLOADER,
                    notificationDetails = serviceNotificationDetails
                )
            } else {
                workUtil.scheduleUnique(
                    FileUploadAssistiveWorker::class.java,
                    uniqueName = TAG,
                    notificationDetails = serviceNotificationDetails,
                    requireNetwork = true
                )
            }
        }

        companion object {
            /**
             * Used as the unique work name for the pre-Android 14 path.
             */
            private const val TAG = "file-upload-worker"
        }
    }

    /**
     * While this is null, updateNotification and prepareNotification produce nothing.
     */
    var notificationDetails: ServiceNotificationDetails? = null

    /**
     * Receives each rebuilt notification with its id; when null, rebuilt notifications are
     * dropped.
     */
    @VisibleForTesting var onNotificationUpdate: (suspend (Int, Notification) -> Unit)? = null

    private val destroyer = Destroyer()

    /**
     * Keyed by upload id. Concurrent maps are used because progress callbacks and upload
     * coroutines update them from coroutines on the IO dispatcher.
     */
    private val uploadProgressMap = ConcurrentSkipListMap<String, UploadProgress>()
    private val uploadJobs = ConcurrentSkipListMap<String, Job>()
    /**
     * Iterating a synchronized list needs an explicit lock on the list, which filesInProgress
     * takes.
     */
    private val filesToUpload = Collections.synchronizedList(mutableListOf<FileUpload>())

    /**
     * A new filtered snapshot on every read, so uploads that have finished or been cancelled drop
     * out of counts and titles.
     */
    private val incompleteUploadJobs get() = uploadJobs.filterValues { it.isCompleted.not() }

    private val uploadListener = object : UploadListener {
        override suspend fun onUploadProgress(fileUpload: FileUpload, uploadProgress: UploadProgress) {
            // A finished upload keeps its last entry, so its bytes still count toward the overall
            // ratio. A failed upload's entry is removed below, so its bytes leave both the
            // numerator and the denominator.
            uploadProgressMap[fileUpload.id] = uploadProgress
            updateNotification()
        }

        override suspend fun onUploadComplete(fileUpload: FileUpload) {
            // no-op, we wait for all uploads to complete before marking the worker as completed
        }

        override suspend fun onUploadFailed(fileUpload: FileUpload) {
            uploadProgressMap -= fileUpload.id
        }
    }

    /**
     * Uploads that have a job still running, in insertion order. Their names fill the notification
     * text and their ids fill the cancel action.
     */
    private val filesInProgress get() = synchronized(filesToUpload) { filesToUpload.filter { incompleteUploadJobs.keys.contains(it.id) } }

    /**
     * One file name per line; uploads without an original file name are skipped.
     */
    private val notificationText: String get() = filesInProgress
        .mapNotNull { it.originalFileMetadata?.fileName }
        .joinToString(separator = "\n")

    /**
     * Any exception inside is caught, logged with its stack trace and returned as a failed Result
     * instead of being thrown.
     */
    suspend fun uploadPendingFiles() : Result<Unit> = suspendRunCatching {
        withContext(ioDispatcher) {
            val startTime = clock.elapsedRealtime()

            // Must run before any upload is processed, since it hands the uploader this scope and
            // the listener that feeds progress and failures back here.
            fileUploader.init(this, uploadListener)

            // The first pass also picks up uploads left UPLOADING or CANCELLED. Later passes only
            // see new PENDING ones.
            val initialUploadsToProcess = getUploadsToProcess()
            logInfo(FileUploadTag, "Starting upload, files to process: ${initialUploadsToProcess.size}")
            processFileUploads(this, initialUploadsToProcess)

            observeAndProcessPendingUploads()

            waitForOngoingUploadsEnsuringMinimumRunningTime(startTime)

            // The pending and cancellation observers collect endless flows, so withContext would
            // never return until these children are cancelled.
            coroutineContext[Job]?.cancelChildren()

            destroyer.destroy()
        }
    }
        .onSuccess { logInfo(FileUploadTag, "Finished files uploading") }
        .onFailure { logError(FileUploadTag, "Error while uploading files: ${Log.getStackTraceString(it)}") }

    /**
     * Joins every running upload, then pads the run to at least five seconds. For example, if all
     * uploads finish after 2s, it waits 3 more seconds. The loop repeats if the observer added new
     * jobs in the meantime.
     */
    private suspend fun waitForOngoingUploadsEnsuringMinimumRunningTime(startTime: Long) {
        do {
            logInfo(FileUploadTag, "Waiting for uploads to finish, ongoing: ${incompleteUploadJobs.size}")
            incompleteUploadJobs.values.forEach { it.join() }
            val remainingTime = MIN_WORKER_RUNNING_TIME - startTime.getElapsedRealtimeSince()
            if (remainingTime.isPositive()) {
                logInfo(FileUploadTag, "Waiting for the minimum worker running time to pass: $remainingTime left")
                delay(remainingTime)
            }
        } while (incompleteUploadJobs.isNotEmpty())
    }

    private suspend fun getUploadsToProcess(): List<FileUpload> = fileRepository.getFileUploads(
        allowedStatuses = listOf(FileUpload.Status.PENDING, FileUpload.Status.UPLOADING, FileUpload.Status.CANCELLED)
    ).await()

    /**
     * Each emission of pending uploads is passed to processFileUploads, which ignores ids that
     * already have a job.
     */
    private fun CoroutineScope.observeAndProcessPendingUploads() = launch {
        fileRepository.getObservableFileUploads(
            allowedStatuses = listOf(FileUpload.Status.PENDING)
        )
            .asFlow()
            .distinctUntilChanged()
            .collect { fileUploads ->
                processFileUploads(scope = this@launch, fileUploads = fileUploads)
            }
    }
        .ownedBy(destroyer)

    /**
     * Each batch gets its own observer for just its ids. A cancelled id has its job cancelled and
     * is removed from uploadJobs, so the same id can get a new job if it turns up as pending
     * again.
     */
    private fun CoroutineScope.observeForCancellations(idsToObserve: List<String>) = launch {
        fileRepository.getObservableFileUploads(ids = idsToObserve, allowedStatuses = listOf(FileUpload.Status.CANCELLED))
            .asFlow()
            .distinctUntilChanged()
            .collect { fileUploads ->
                fileUploads.forEach { fileUpload ->
                    uploadJobs[fileUpload.id]?.cancel()
                    // The warning is only logged when a job was actually removed.
                    uploadJobs.remove(fileUpload.id)?.logWarn(FileUploadTag, "Detected that file upload ${fileUpload.id} has been cancelled.")
                }
            }
    }
        .ownedBy(destroyer)

    private fun processFileUploads(scope: CoroutineScope, fileUploads: List<FileUpload>) {
        // Deduplicates against uploadJobs. This makes repeated emissions of the same pending list
        // a no-op.
        val uploadsToMakeJob = fileUploads.filterNot { uploadJobs.keys.contains(it.id) }
        if (uploadsToMakeJob.isEmpty()) return
        // Cancelled uploads are kept out of the notification list and the cancellation observer,
        // but they still get a job below.
        filesToUpload += uploadsToMakeJob.filter { it.status != FileUpload.Status.CANCELLED }
        scope.observeForCancellations(uploadsToMakeJob.filter { it.status != FileUpload.Status.CANCELLED }.map { it.id })
        scope.launch { updateNotification() }

        scope.logInfo(FileUploadTag, "Detected ${uploadsToMakeJob.size} new files to upload.")

        val uploadsToMakeJobMap = uploadsToMakeJob.associate { upload ->
            upload.id to scope.launch {
                processFileUpload(upload)
            }
        }
        // Jobs are added to the map only after all of them have been launched.
        uploadJobs.putAll(uploadsToMakeJobMap)
    }

    private suspend fun processFileUpload(fileUpload: FileUpload) {
        fileUploader.process(fileUpload)
        updateNotification()
    }

    private suspend fun updateNotification() {
        val notificationId = notificationDetails?.notificationId
            ?: return
        val notification = prepareNotification()
            ?: return

        onNotificationUpdate?.invoke(notificationId, notification)
    }

    fun prepareNotification(): Notification? {
        val serviceNotificationDetails = notificationDetails
            ?: return null

        // Converts the byte ratio to a whole percent. For example, 30 of 120 bytes gives 0.25,
        // which becomes 25.
        val progress = calculateProgress()?.times(FULL_PROGRESS)?.roundToInt()
        // Without known progress, or without a template, the fixed title is used. If the template
        // lookup fails, the title is null and no notification is built.
        val notificationTitle = if (progress != null && serviceNotificationDetails.notificationTitleTemplateResId != null) {
            createNotificationTitle(serviceNotificationDetails.notificationTitleTemplateResId, progress)
        } else {
            context.getString(serviceNotificationDetails.notificationTitleResId)
        }
        if (serviceNotificationDetails.notificationChannelId.isEmpty() || notificationTitle.isNullOrEmpty()) return null

        // The cancel button appears only when a percentage is known; otherwise the bar is
        // indeterminate.
        val cancelAction = if (progress != null) getNotificationAction() else null
        return systemNotificationsCreator.createOngoingNotification(
            channelId = serviceNotificationDetails.notificationChannelId,
            title = notificationTitle,
            text = notificationText,
            smallIcon = serviceNotificationDetails.notificationIconId,
            withInfiniteProgressBar = progress == null,
            progressPercentage = progress,
            action = cancelAction
        )
    }

    private fun getNotificationAction(): NotificationCompat.Action? {
        // Both a cancel icon and a non-empty label are required, otherwise there is no action.
        val cancelActionIconId = notificationDetails?.cancelActionIconId ?: return null
        val cancelActionLabel = notificationDetails?.cancelActionLabel
        return if (cancelActionLabel.isNullOrEmpty()) {
            null
        } else {
            val intent = Intent(context, FileUploadMonitor::class.java)
            // Only the ids whose uploads are still running are put in the broadcast, so finished
            // files are not cancelled.
            val fileUploadsToCancel = filesInProgress.map { it.id }.toTypedArray()
            intent.putExtra("EXTRA_FILE_UPLOAD_ID_LIST", fileUploadsToCancel)

            // With a fixed request code and FLAG_UPDATE_CURRENT, every rebuild reuses one
            // PendingIntent and replaces its id list.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                CANCEL_UPLOAD_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            NotificationCompat.Action(
                cancelActionIconId,
                notificationDetails?.cancelActionLabel,
                pendingIntent
            )
        }
    }

    /**
     * The running-job count picks the plural form and is also the first format argument; the
     * percentage is the second. Any resource or format error yields null.
     */
    private fun createNotificationTitle(@PluralsRes notificationTitleTemplateResId: Int, progressPercentage: Int) = runCatching {
        QuantityStrings.get(
            context,
            notificationTitleTemplateResId,
            incompleteUploadJobs.size,
            incompleteUploadJobs.size.toString(),
            progressPercentage.toString()
        ).toString()
    }.getOrNull()

    /**
     * With no progress entries, both sums are zero, 0/0f is NaN, and the result is null, which
     * means indeterminate progress.
     */
    private fun calculateProgress() = runCatching {
        (uploadProgressMap.values.sumOf { it.uploadedBytes } / uploadProgressMap.values.sumOf { it.totalBytes }.toFloat())
    }.getOrNull()?.takeIf { it.isNaN().not() }

    companion object {
        /**
         * One fixed code for the cancel broadcast, so only one cancel PendingIntent exists at a
         * time.
         */
        private const val CANCEL_UPLOAD_REQUEST_CODE = 1
        /**
         * Lower bound on how long uploadPendingFiles runs, counted from its start time.
         */
        private val MIN_WORKER_RUNNING_TIME = 5.seconds
        /**
         * Multiplier that turns the 0–1 ratio into a percentage.
         */
        private const val FULL_PROGRESS = 100.0F
    }
}
