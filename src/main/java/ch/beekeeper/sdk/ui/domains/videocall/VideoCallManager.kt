/*
 * Sets up and tears down the Stream video call client for the signed-in user, and tracks the one
 * call currently in progress. initIfNeeded builds the client once, on a serial queue, from a
 * service configuration and a call token that it fetches. onNewCall records the call with its chat
 * name and avatar, and it watches the call's connection until the call disconnects. onLeaveCall
 * clears that state. resetClient leaves any call, unregisters the push device, logs out and drops
 * the client, so that the next initIfNeeded builds a new one.
 */
package ch.beekeeper.sdk.ui.domains.videocall

import android.app.Application
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.joinWithoutStarting
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager
import ch.beekeeper.sdk.ui.utils.extensions.awaitResult
import io.getstream.android.push.PushProvider
import io.getstream.android.push.firebase.FirebasePushDeviceGenerator
import io.getstream.log.Priority
import io.getstream.video.android.core.Call
import io.getstream.video.android.core.RealtimeConnection
import io.getstream.video.android.core.StreamVideo
import io.getstream.video.android.core.StreamVideoBuilder
import io.getstream.video.android.core.call.CallType
import io.getstream.video.android.core.logging.LoggingLevel
import io.getstream.video.android.core.notifications.NotificationConfig
import io.getstream.video.android.core.notifications.internal.service.CallServiceConfigRegistry
import io.getstream.video.android.core.notifications.internal.service.DefaultCallConfigurations
import io.getstream.video.android.model.Device
import io.getstream.video.android.model.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred

@UIScope
class VideoCallManager @Inject constructor(
    private val applicationContext: Application,
    private val getCallToken: GetCallTokenUseCaseType,
    private val getCallServiceConfiguration: GetCallServiceConfigurationType,
    private val featureFlags: FeatureFlags,
    private val userSession: UserSession,
    private val pushNotificationHelper: PushNotificationHelper,
    private val beekeeperConfig: BeekeeperConfig,
    private val pushNotificationTokenManager: PushNotificationTokenManager,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Init jobs and call-observer jobs use separate queues, so a long-running connection collector
     * never blocks client setup.
     */
    private val initQueue = JobQueue(ioDispatcher)
    private val callQueue = JobQueue(ioDispatcher)

    private var client: StreamVideo? = null
    private var activeCall: Call? = null
    /**
     * Handle to the job that collects the active call's connection state; at most one is kept so
     * an older call cannot trigger onLeaveCall later.
     */
    private var callObserver: Deferred<Unit>? = null

    // Name and avatar of the active call, read by the notification handler
    private var chatName: String? = null
    private var publicAvatarUrl: String? = null

    suspend fun initIfNeeded() {
        if (featureFlags.areVideoCallsEnabled().not()) {
            return
        }

        // Running on the queue serializes concurrent callers, and the null check inside it makes
        // later callers no-ops once the first has built the client.
        initQueue.submit {
            if (client != null) {
                return@submit
            }

            // getOrThrow aborts the job if either use case fails, so client stays null and a later
            // initIfNeeded tries again from scratch.
            val serviceConfiguration = getCallServiceConfiguration().toKotlinResult().getOrThrow()

            logInfo("Initializing video call client for user ${serviceConfiguration.userId}")

            val token = getCallToken(serviceConfiguration.userId).toKotlinResult().getOrThrow()

            val user = User(
                id = serviceConfiguration.userId,
                name = serviceConfiguration.displayName,
                image = serviceConfiguration.userAvatar
            )

            // Default calls use the livestream call service class
            val callServiceConfigRegistry = CallServiceConfigRegistry()
            callServiceConfigRegistry.update(CallType.Default.name) {
                setServiceClass(DefaultCallConfigurations.livestream.serviceClass)
            }

            val notificationConfig = NotificationConfig(
                pushDeviceGenerators = listOf(
                    FirebasePushDeviceGenerator(
                        providerName = PUSH_NOTIFICATIONS_PROVIDER_NAME,
                        context = applicationContext
                    )
                ),
                notificationHandler = VideoCallNotificationHandler(
                    application = applicationContext,
                    userSession = userSession,
                    pushNotificationHelper = pushNotificationHelper,
                    chatNameProvider = { chatName },
                    chatImagePublicUrlProvider = { publicAvatarUrl }
                )
            )

            client = StreamVideoBuilder(
                context = applicationContext,
                apiKey = serviceConfiguration.key,
                user = user,
                token = token,
                loggingLevel = LoggingLevel(
                    priority = if (beekeeperConfig.isDebug) {
                        Priority.DEBUG
                    } else {
                        Priority.ERROR
                    }
                ),
                callServiceConfigRegistry = callServiceConfigRegistry,
                notificationConfig = notificationConfig
            ).build()

            logInfo("Video call client initialized for user ${serviceConfiguration.userId}")
        }.joinWithoutStarting()
    }

    /**
     * Called when the app is joining a new call
     */
    fun onNewCall(
        call: Call,
        chatName: String?,
        chatAvatarPublicUrl: String?
    ) {
        logInfo("Starting a new call: ${call.id}")

        this.activeCall = call
        this.chatName = chatName
        this.publicAvatarUrl = chatAvatarPublicUrl

        // Any previous call's collector is cancelled before the new one starts, so a disconnect on
        // the old call cannot clear the new call's state.
        callObserver?.cancel()
        callObserver = callQueue.submit {
            val connectionStateFlow = call.state.connection
            connectionStateFlow.collect {
                // On disconnect, onLeaveCall cancels callObserver, which is this same collecting
                // job, so collection stops after the first Disconnected.
                if (it == RealtimeConnection.Disconnected) {
                    onLeaveCall()
                }
            }
        }
    }

    /**
     * Called when the app is leaving a call.
     */
    fun onLeaveCall() {
        logInfo("Leaving call with id: ${activeCall?.id}")

        activeCall = null

        callObserver?.cancel()
        callObserver = null

        chatName = null
        publicAvatarUrl = null
    }

    /**
     * Steps run in order inside runCatching; if one throws, the rest are skipped, client keeps its
     * old value and the failure is logged and returned.
     */
    suspend fun resetClient(): kotlin.Result<Unit> {
        return runCatching {
            onLeaveCall()

            // The device is removed before logout because deleteDevice needs the still-present
            // client.
            deleteDevice()

            client?.logOut()

            StreamVideo.removeClient()

            // Queued init jobs are dropped so none of them runs against the client being torn
            // down.
            initQueue.clearJobs()

            // With client null, the next initIfNeeded passes its null check and builds a fresh
            // client.
            client = null
        }.onSuccess {
            logInfo("Video call client reset")
        }.onFailure {
            logError("Failed to reset video call client: ${it.message}")
        }
    }

    /**
     * Rebuilds the same Device that was registered, keyed by the current push token; without a
     * token, or with no client, nothing is unregistered.
     */
    private suspend fun deleteDevice() {
        // A failed token fetch is logged and ends the method without throwing, so resetClient
        // continues to logout.
        val token = pushNotificationTokenManager.fetchPushToken().awaitResult().onFailure {
            logError("Failed to fetch push token to unregister video call device: ${it.message}")
        }.getOrNull() ?: return

        val device = Device(
            id = token,
            pushProvider = PushProvider.FIREBASE.key,
            pushProviderName = PUSH_NOTIFICATIONS_PROVIDER_NAME
        )

        client?.deleteDevice(device)?.onError {
            logError("Failed to unregister push device in Stream.io API: ${it.message}")
        }
    }

    companion object {
        const val PUSH_NOTIFICATIONS_PROVIDER_NAME = "android-firebase"
        const val CALL_TYPE_DEFAULT = "default"
    }
}
