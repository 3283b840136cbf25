/*
 * Foreground WorkManager worker for SDKs below 34 that keeps the app in the foreground until a
 * chat sync run by the shared executor finishes, mirroring ChatSyncServiceV2. Injection happens in
 * init, so the lateinit dispatcher, executor and notification creator are set before any property
 * or executeWorkWithXMPP is used. The work bridges a coroutine that awaits the executor's
 * activeJob into an RxJava Single, which the base worker consumes.
 */
package ch.beekeeper.features.chat.workers.sync

import android.app.Notification
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor
import ch.beekeeper.features.chat.workers.XMPPBoundWorker
import ch.beekeeper.sdk.core.pushnotifications.NotificationIds
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable

@Deprecated(
    message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
    replaceWith = ReplaceWith("ChatSyncServiceV2", "ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2")
)
class ChatsSyncWorkerV2(context: Context, params: WorkerParameters) : XMPPBoundWorker(context, params) {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var chatsSyncWorkerV2Executor: ChatsSyncWorkerV2Executor

    @Inject
    lateinit var systemNotificationsCreator: SystemNotificationsCreator

    /**
     * Recomputed on each read; formats the syncing-chats string with the app name.
     */
    private val notificationTitle: String
        get() = StringFormatter.format(
            applicationContext.getString(R.string.notification_title_syncing_chats),
            applicationContext.getString(R.string.app_name)
        ).toString()

    @Deprecated(
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
        replaceWith = ReplaceWith(
            "BaseUserInitiatedJobService::foregroundNotification",
            "ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService",
        ),
    )
    override val foregroundNotification: Notification
        get() = systemNotificationsCreator.createOngoingNotification(
            channelId = "system",
            title = notificationTitle,
            smallIcon = R.drawable.ic_sync,
        )

    @Deprecated(
        message = "On Android 14 (SDK 34) or newer use the user-initiated job for executing the foreground work instead",
        replaceWith = ReplaceWith(
            "BaseUserInitiatedJobService::foregroundNotificationId",
            "ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService",
        ),
    )
    /**
     * Same id as ChatSyncServiceV2, so whichever carrier runs uses the same notification id.
     */
    override val foregroundNotificationId = NotificationIds.NOTIFICATION_ID_CHATS_SYNC

    /**
     * Must stay in the constructor path: the notification getters and executeWorkWithXMPP
     * dereference lateinit fields, which throw if read before injection.
     */
    init {
        provideChatServiceSubcomponent(context).inject(this)
        logDebug(tag = SyncTag, message = "[Foreground worker] Created")
    }

    /**
     * Runs on ioDispatcher; toSingleDefault turns normal completion of the block into
     * Result.success().
     */
    override fun executeWorkWithXMPP(): Single<ListenableWorker.Result> = rxCompletable(ioDispatcher) {
        logDebug(tag = SyncTag, message = "[Foreground worker] Starting to observe the Chats sync execution...")
        // getOrThrow rethrows a failed sync result, which errors the Single instead of emitting
        // success; a null activeJob skips the wait and yields success at once.
        chatsSyncWorkerV2Executor.activeJob?.await()?.getOrThrow()
        logDebug(tag = SyncTag, message = "[Foreground worker] Finished observing the Chats sync execution")
    }.toSingleDefault(ListenableWorker.Result.success())
}
