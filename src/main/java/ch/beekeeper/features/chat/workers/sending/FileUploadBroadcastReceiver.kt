/*
 * Waits for a file upload broadcast, injects itself from the chat service subcomponent, then asks
 * the starter to schedule the message sending worker with retry count zero.
 */
package ch.beekeeper.features.chat.workers.sending

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import javax.inject.Inject

/**
 * Starts the [MessageSendingWorker] when a file upload broadcast is received.
 */
class FileUploadBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var messageSendingWorkerStarter: MessageSendingWorker.Starter

    override fun onReceive(context: Context, intent: Intent) {
        context.provideChatServiceSubcomponent().inject(this)
        messageSendingWorkerStarter.start()
    }
}
