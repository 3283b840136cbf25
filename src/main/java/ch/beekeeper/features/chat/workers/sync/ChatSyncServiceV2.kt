/*
 * Keeps a foreground job service alive for as long as a chat sync started elsewhere is running,
 * and shows an ongoing "syncing chats" notification meanwhile. It does no syncing itself:
 * executeWorkWithXMPP only waits on the shared executor's activeJob. The injected fields are
 * lateinit, so inject() must run before foregroundNotification is read, or the getter throws.
 */
package ch.beekeeper.features.chat.workers.sync

import android.app.Notification
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor
import ch.beekeeper.features.chat.workers.XMPPBoundJobService
import ch.beekeeper.sdk.core.pushnotifications.NotificationIds
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import javax.inject.Inject

class ChatSyncServiceV2 : XMPPBoundJobService() {

    @Inject
    lateinit var chatsSyncWorkerV2Executor: ChatsSyncWorkerV2Executor

    @Inject
    lateinit var systemNotificationsCreator: SystemNotificationsCreator

    /**
     * Rebuilt on every read by formatting the syncing-chats string with the app name.
     */
    private val notificationTitle: String
        get() = StringFormatter.format(
            applicationContext.getString(R.string.notification_title_syncing_chats),
            applicationContext.getString(R.string.app_name),
        ).toString()

    override val foregroundNotificationId = NotificationIds.NOTIFICATION_ID_CHATS_SYNC

    override val foregroundNotification: Notification
        get() = systemNotificationsCreator.createOngoingNotification(
            channelId = "system",
            title = notificationTitle,
            smallIcon = R.drawable.ic_sync,
        )

    override fun inject() {
        provideChatServiceSubcomponent(context).inject(this)
    }

    override suspend fun executeWorkWithXMPP() {
        logDebug(tag = SyncTag, message = "[Foreground Service] Starting to observe the Chats sync execution...")
        // A null activeJob means no sync is running, so the service finishes at once; the awaited
        // value is not examined here.
        chatsSyncWorkerV2Executor.activeJob?.await()
        logDebug(tag = SyncTag, message = "[Foreground Service] Finished observing the Chats sync execution")
    }
}
