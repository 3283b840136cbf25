package ch.beekeeper.sdk.ui.domains.videocall

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.os.Build
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import io.getstream.video.android.core.Call
import io.getstream.video.android.core.RingingState
import io.getstream.video.android.core.notifications.DefaultNotificationHandler
import io.getstream.video.android.model.StreamCallId
import io.getstream.video.android.model.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * We use [DefaultNotificationHandler] and override methods to support our chat and use
 * backend provided chat info.
 */
class VideoCallNotificationHandler(
    private val application: Application,
    private val userSession: UserSession,
    private val pushNotificationHelper: PushNotificationHelper,
    private val chatNameProvider: () -> String?,
    private val chatImagePublicUrlProvider: () -> String?,
) : DefaultNotificationHandler(application) {

    override fun getNotificationUpdates(
        coroutineScope: CoroutineScope,
        call: Call,
        localUser: User,
        onUpdate: (Notification) -> Unit
    ) {
        coroutineScope.launch {
            // Starts at -1 so the first Active emission always builds a notification, even when
            // there are zero remote participants.
            var latestRemoteParticipantCount = -1
            /*
             * We can improve our onUpdate handling by listening for several state changes simultaneously.
             * This ensures that our listener is triggered only once when multiple updates occur in a single call.
             *
             * To achieve this, we use `combine` from the Flow API, which allows us to combine multiple flows into one.
             * The combined flow will emit a value whenever any of the combined flows emits a new value.
             *
             * One advantage of this approach is that intermediate data is emitted only once.
             * For example, if we use several listeners without combining them and update them regularly for the same change,
             * we may experience an emitted flow with old data for one/few emits.
             */
            combine(
                call.state.ringingState,
                call.state.members,
                call.state.remoteParticipants,
            ) { ringingState, members, participants ->
                Triple(ringingState, members, participants)
            }
                /*
                 * Adding the `distinctUntilChanged` operator in the data flow:
                 * it ensures that only distinct values are emitted downstream,
                 * filtering out consecutive duplicates.
                 */
                .distinctUntilChanged()
                // update only if call is RingingState.Active or RingingState.Outgoing
                .filter { (ringingState, _, _) -> ringingState is RingingState.Active || ringingState is RingingState.Outgoing }
                .collectLatest { (ringingState, members, remoteParticipants) ->
                    when (ringingState) {
                        is RingingState.Outgoing -> {
                            // Members include the local user, so one is subtracted. For example, 3
                            // members means 2 others are being called.
                            val otherMembersExcludingMyself = members.size - 1
                            // The chat name is wrapped in the "calling" label; if no chat name is
                            // available, an empty string is formatted into that label.
                            val notification = getOngoingCallNotification(
                                callId = StreamCallId.fromCallCid(call.cid),
                                callDisplayName = StringResLocalizable(
                                    R.string.notification_label_calling,
                                    chatNameProvider() ?: ""
                                ).localize(application).toString(),
                                isOnCall = true,
                                remoteParticipantCount = otherMembersExcludingMyself
                            )
                            // The base handler may return null, in which case no update is posted.
                            if (notification != null) {
                                onUpdate(notification)
                            }
                        }

                        is RingingState.Active -> {
                            // Only rebuild when the number of remote participants changes; member
                            // or ringing-state changes that leave the count the same do not post a
                            // new ongoing-call notification.
                            if (remoteParticipants.size != latestRemoteParticipantCount) {
                                latestRemoteParticipantCount = remoteParticipants.size
                                // A chat name from the provider takes precedence; otherwise the
                                // label depends on whether any remote participant has joined
                                // (empty list gives the one-to-one label, otherwise the group
                                // label).
                                val notification = getOngoingCallNotification(
                                    callId = StreamCallId.fromCallCid(call.cid),
                                    callDisplayName = chatNameProvider()
                                        ?: if (remoteParticipants.isEmpty()) application.getString(R.string.notification_label_ongoing_call)
                                        else application.getString(R.string.notification_label_ongoing_group_call),
                                    remoteParticipantCount = remoteParticipants.size
                                )
                                if (notification != null) {
                                    onUpdate(notification)
                                }
                            }
                        }
                        else -> { // noop
                        }
                    }
                }
        }
    }

    @Suppress("NewApi")
    override fun NotificationCompat.Builder.addHangUpAction(
        hangUpIntent: PendingIntent,
        callDisplayName: String,
        remoteParticipantCount: Int
    ): NotificationCompat.Builder {
        // CallStyle notifications exist only on Android 12 (API S) and later, which is why the
        // "NewApi" lint warning is suppressed; older versions fall back to a plain leave action
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val person = Person.Builder()
                .setName(callDisplayName)
                .setIcon(
                    chatImagePublicUrlProvider().let { url ->
                        if (url != null) {
                            // A chat image URL is loaded with the user's credentials, so the
                            // caller icon reflects the chat image.
                            pushNotificationHelper.fetchIconCompat(
                                uri = url.toUri(),
                                allowNetworkOperations = !Looper.getMainLooper().isCurrentThread,
                                userCredentials = userSession.userCredentials,
                            )
                        } else {
                            // Without a chat image URL, the default user icon from the video
                            // resources is used.
                            IconCompat.createWithResource(
                                application,
                                R.drawable.stream_video_ic_user
                            )
                        }
                    }
                )
                .build()
            // The person built above becomes the caller shown in the ongoing-call style, with the
            // hang-up intent as its end action.
            this.setStyle(
                NotificationCompat.CallStyle.forOngoingCall(
                    person, hangUpIntent
                )
            )
        } else {
            // Pre-S devices get the standard leave action from the base handler attached to the
            // same hang-up intent.
            this.addAction(getLeaveAction(hangUpIntent))
        }
    }
}
