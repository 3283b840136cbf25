/*
 * Firebase messaging service that injects its dependencies in onCreate. For each incoming message
 * it parses the payload, records a received event when the payload has a tracking type, and hands
 * the payload on for handling. New tokens are forwarded to PushNotificationTokenManager. Both
 * callbacks return at once and do their work in the injected ioScope, where failures are logged
 * instead of thrown.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationReceivedUseCase
import ch.beekeeper.sdk.ui.utils.extensions.provideUIServiceSubcomponent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class PushNotificationService : FirebaseMessagingService() {

    @Inject
    internal lateinit var pushNotificationPayloadHandler: PushNotificationPayloadHandler

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var pushNotificationTokenManager: PushNotificationTokenManager

    @Inject
    lateinit var trackPushNotificationReceived: TrackPushNotificationReceivedUseCase

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var ioScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        // Injection must follow super.onCreate and precede the callbacks, because they read
        // lateinit fields that are set only here.
        provideUIServiceSubcomponent().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Parsed on the calling thread. Only userId, trackingType and metrics are read from this
        // value, and handle parses message.data again.
        val notification = pushNotificationPayloadHandler.parse(message.data)
        ioScope.launch {
            runCatching {
                // Tracking runs only when the payload carries a tracking type. Tracking and
                // handling share one runCatching, so a tracking failure skips handle for that
                // message.
                notification.trackingType?.let {
                    trackPushNotificationReceived(
                        TrackPushNotificationReceivedUseCase.Params(notification.userId, it, notification.metrics)
                    )
                }
                pushNotificationPayloadHandler.handle(message.data)
            }.onFailure { logException(it) }
        }
    }

    override fun onNewToken(token: String) {
        ioScope.launch {
            // await suspends on the Rx Completable, so its error reaches onFailure and is logged.
            runCatching { pushNotificationTokenManager.onNewToken(token).await() }
                .onFailure { logException(it) }
        }
    }
}
