package ch.beekeeper.sdk.core.domains.files.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.utils.extensions.provideCoreBroadcastReceiverSubcomponent
import javax.inject.Inject

/**
 * Woken by the download manager when a download ends; starts the worker that records the result.
 */
class FileDownloadMonitor : BroadcastReceiver() {

    @Inject
    lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    override fun onReceive(context: Context, intent: Intent) {
        context.provideCoreBroadcastReceiverSubcomponent().inject(this)
        fileDownloadWorkerStarter.start()
    }
}
