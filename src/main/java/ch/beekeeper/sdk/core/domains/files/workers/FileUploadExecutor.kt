/*
 * Runs one upload pass per execution by taking a FileUploadManager from the provider and calling
 * uploadPendingFiles on it. While the pass runs, that manager is held as the active one, and the
 * notification properties and prepareNotification delegate to it. Callers must therefore set them
 * during a pass, since outside one they read null and writes are lost.
 */
package ch.beekeeper.sdk.core.domains.files.workers

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.files.utils.FileUploadTag
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.workers.BaseWorkerExecutor

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

/**
 * File upload executor which executes the [FileUploadManager]
 */
@CoreScope
class FileUploadExecutor @Inject constructor(
    private val fileUploadManagerProvider: Provider<FileUploadManager>,
    private val dispatcher: CoroutineDispatcher,
) : BaseWorkerExecutor(
    dispatcher = dispatcher,
) {
    override val queueCapacity: Int = 0

    /**
     * Holder for the active instance of [FileUploadManager]
     */
    private var activeFileUploadManager: FileUploadManager? = null

    override suspend fun executeWork() {
        logDebug(tag = FileUploadTag, message = "Starting to upload pending files...")

        // The holder is set before uploading so that notification calls made during the pass reach
        // this manager.
        val fileUploadManager = fileUploadManagerProvider.get()
        activeFileUploadManager = fileUploadManager
        try {
            fileUploadManager.uploadPendingFiles()
        } finally {
            // Cleared even on failure or cancellation, after which the delegating members read
            // null and their setters do nothing.
            activeFileUploadManager = null
        }

        logDebug(tag = FileUploadTag, message = "Finished to upload pending files...")
    }

    /**
     * Setters are silently dropped when no pass is running.
     */
    var onNotificationUpdate
        get() = activeFileUploadManager?.onNotificationUpdate
        set(value) { activeFileUploadManager?.onNotificationUpdate = value }

    var notificationDetails
        get() = activeFileUploadManager?.notificationDetails
        set(value) { activeFileUploadManager?.notificationDetails = value }

    fun prepareNotification() = activeFileUploadManager?.prepareNotification()
}
