/*
 * Starts a chat sync and pairs it with a foreground carrier that waits on it. On SDK 34 and newer
 * the carrier is a user-initiated ChatSyncServiceV2 job; below that it is a unique, expedited
 * ChatsSyncWorkerV2. The class can also cancel the running sync.
 */
package ch.beekeeper.features.chat.workers.sync

import android.os.Build
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.core.utils.workers.JobId
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import javax.inject.Inject

class ChatSyncStarterV2 @Inject constructor(
    private val workUtil: WorkUtil,
    private val jobServiceUtil: JobServiceUtil,
    private val chatsSyncWorkerV2Executor: ChatsSyncWorkerV2Executor
) {

    fun start() {
        logDebug(tag = SyncTag, message = "Scheduling chats sync...")
        // The executor starts before scheduling because both carriers only await its activeJob and
        // end immediately when it is null.
        chatsSyncWorkerV2Executor.start()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            jobServiceUtil.scheduleUserInitiatedJob(ChatSyncServiceV2::class.java, JobId.CHAT_SYNC)
        else workUtil.scheduleUnique(
            workerClass = ChatsSyncWorkerV2::class.java,
            uniqueName = TAG,
            requireNetwork = false,
            expedited = true,
        )
    }

    fun cancelActiveSync() {
        // Logs only when trueOrNull gives a non-null value for the cancel result.
        if (chatsSyncWorkerV2Executor.cancel().trueOrNull() != null)
            logDebug(tag = SyncTag, message = "Cancelled the active XMPP chats sync.")
    }

    companion object {
        private const val TAG = "chats-sync-worker-v2"
    }
}
