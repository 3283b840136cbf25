/*
 * Receives a broadcast carrying an array of file upload ids and cancels each one through
 * CancelFileUploadUseCase on an injected coroutine scope. If the extra is absent, or reading it
 * throws (the error is logged), the receiver returns without doing anything. Each id's result is
 * logged on its own, and a failed result does not stop the loop over the remaining ids.
 */
package ch.beekeeper.sdk.core.domains.files.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase
import ch.beekeeper.sdk.core.domains.files.utils.FileUploadTag
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.provideCoreBroadcastReceiverSubcomponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FileUploadMonitor : BroadcastReceiver() {

    @Inject
    lateinit var cancelFileUploadUseCase: CancelFileUploadUseCase

    @Inject
    lateinit var ioScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        // Fills both lateinit fields, so it must run before either is read below.
        context.provideCoreBroadcastReceiverSubcomponent().inject(this)

        val fileUploadIds = try {
            intent.getStringArrayExtra(EXTRA_FILE_UPLOAD_ID_LIST)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
            null
        } ?: return

        // onReceive returns right after launching and does not wait for the cancellations to
        // finish.
        ioScope.launch {
            fileUploadIds.forEach { fileUploadId ->
                cancelFileUploadUseCase(CancelFileUploadUseCase.Params(fileUploadId))
                    .onSuccess { logInfo(FileUploadTag, "Changed status of file upload with id $fileUploadId to cancelled.") }
                    .onFailure { logException(RuntimeException("Failed to cancel file upload with id $fileUploadId", it)) }
            }
        }
    }

    companion object {
        const val EXTRA_FILE_UPLOAD_ID_LIST: String = "EXTRA_FILE_UPLOAD_ID_LIST"
    }
}
