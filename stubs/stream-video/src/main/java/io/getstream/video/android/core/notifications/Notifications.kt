// Stands in for the Stream Video SDK's call notifications (not served): the incoming-call notification, and the ongoing-call
// notification with its leave action.
package io.getstream.video.android.core.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import io.getstream.android.push.PushDeviceGenerator
import io.getstream.video.android.core.Call
import io.getstream.video.android.model.StreamCallId
import io.getstream.video.android.model.User
import kotlinx.coroutines.CoroutineScope

data class NotificationConfig(
    val pushDeviceGenerators: List<PushDeviceGenerator> = emptyList(),
    val notificationHandler: NotificationHandler = NoOpNotificationHandler,
)

interface NotificationHandler {
    fun onRingingCall(callId: StreamCallId, callDisplayName: String)

    fun getNotificationUpdates(coroutineScope: CoroutineScope, call: Call, localUser: User, onUpdate: (Notification) -> Unit)
}

object NoOpNotificationHandler : NotificationHandler {
    override fun onRingingCall(callId: StreamCallId, callDisplayName: String) = Unit

    override fun getNotificationUpdates(coroutineScope: CoroutineScope, call: Call, localUser: User, onUpdate: (Notification) -> Unit) = Unit
}

open class DefaultNotificationHandler(private val application: Application) : NotificationHandler {

    override fun onRingingCall(callId: StreamCallId, callDisplayName: String) {
        val notifications = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(NotificationChannel(INCOMING_CHANNEL_ID, INCOMING_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH))
        }
        // A plain high-priority notification with no accept or decline actions and no full-screen
        // intent, unlike the SDK's incoming-call notification.
        val notification = NotificationCompat.Builder(application, INCOMING_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_call)
            .setContentTitle(callDisplayName)
            .setContentText(INCOMING_CALL_TEXT)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        notifications.notify(callId.cid.hashCode(), notification)
    }

    /**
     * Empty, so no update ever reaches onUpdate and Call.join posts nothing through this handler,
     * whereas the SDK's handler sends ongoing-call notifications built from the call's state.
     */
    override fun getNotificationUpdates(coroutineScope: CoroutineScope, call: Call, localUser: User, onUpdate: (Notification) -> Unit) = Unit

    open fun getOngoingCallNotification(
        callId: StreamCallId,
        callDisplayName: String? = null,
        isOnCall: Boolean = true,
        remoteParticipantCount: Int = 0,
    ): Notification? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW))
        }
        val hangUpIntent = PendingIntent.getBroadcast(
            application,
            callId.cid.hashCode(),
            Intent(ACTION_LEAVE_CALL).setPackage(application.packageName).putExtra(EXTRA_CALL_CID, callId.cid),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_call)
            .setContentTitle(callDisplayName)
            .setOngoing(isOnCall)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .addHangUpAction(hangUpIntent, callDisplayName ?: "", remoteParticipantCount)
            .build()
    }

    open fun NotificationCompat.Builder.addHangUpAction(
        hangUpIntent: PendingIntent,
        callDisplayName: String,
        remoteParticipantCount: Int,
    ): NotificationCompat.Builder = addAction(getLeaveAction(hangUpIntent))

    fun getLeaveAction(intent: PendingIntent): NotificationCompat.Action =
        NotificationCompat.Action.Builder(null, "Leave", intent).build()

    companion object {
        const val ACTION_LEAVE_CALL = "io.getstream.video.android.action.LEAVE_CALL"
        const val EXTRA_CALL_CID = "io.getstream.video.android.extra.CALL_CID"
        private const val CHANNEL_ID = "ongoing_calls"
        private const val CHANNEL_NAME = "Ongoing calls"
        private const val INCOMING_CHANNEL_ID = "incoming_calls"
        private const val INCOMING_CHANNEL_NAME = "Incoming calls"
        private const val INCOMING_CALL_TEXT = "Incoming call"
    }
}
