/*
 * Removes a dismissed push notification for one user. getDismissIntent builds an explicit intent
 * carrying the notification ID and user ID under the shared extra keys. onReceive injects its
 * dependencies, reads those extras back and launches the removal on the injected coroutine scope,
 * so the handler's suspend call runs asynchronously.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.EXTRA_NOTIFICATION_ID
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.EXTRA_USER_ID
import ch.beekeeper.sdk.ui.utils.extensions.provideUIBroadcastReceiverSubcomponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PushNotificationDismissReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_DISMISS = "ch.beekeeper.sdk.ui.dismiss_pushnotification"

        fun getDismissIntent(context: Context, notificationId: Int, userId: String): Intent =
            Intent(context, PushNotificationDismissReceiver::class.java).apply {
                action = ACTION_DISMISS
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
                putExtra(EXTRA_USER_ID, userId)
            }
    }

    @Inject
    lateinit var appIOScope: CoroutineScope

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must run before the lateinit fields below are read, or accessing them throws.
        context.provideUIBroadcastReceiverSubcomponent().inject(this)
        // A missing ID falls back to 0, which then matches only notifications whose notificationId
        // is also 0.
        val id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
        val userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        logDebug("Dismissing push notification $id for user: $userId")
        appIOScope.launch { pushNotificationHandler.removeNotifications(userId) { it.notificationId == id } }
    }
}
