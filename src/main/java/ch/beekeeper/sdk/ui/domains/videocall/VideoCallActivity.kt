/*
 * Runs the screen for one video call. onCreate reads a CallConfiguration from the intent and
 * closes at once if it is absent or video calls are disabled. Otherwise it shows a loading view
 * while joinCall runs. joinCall initialises the call manager, gets the StreamVideo client, joins
 * the call and rings the configured members. It then stores the Call in the observable call
 * property, which switches the composition to CallContent. The activity finishes when the client
 * is missing or the join fails, when the realtime connection reaches Disconnected, or when the
 * user leaves through leaveCall.
 */
package ch.beekeeper.sdk.ui.domains.videocall

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.domains.videocall.composable.CallContent
import ch.beekeeper.sdk.ui.domains.videocall.composable.CallLoadingContent
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import io.getstream.result.Result
import io.getstream.video.android.compose.theme.VideoTheme
import io.getstream.video.android.core.Call
import io.getstream.video.android.core.RealtimeConnection
import io.getstream.video.android.core.StreamVideo
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class VideoCallActivity : ComponentActivity() {

    @Inject
    lateinit var videoCallManager: VideoCallManager

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Backed by Compose state, so assigning it in joinCall recomposes the content from the loading
     * view to the call view.
     */
    private var call: Call? by mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the check below, which reads featureFlags.
        provideUIActivitySubcomponent().inject(this)

        val configuration = IntentCompat.getParcelableExtra(intent, EXTRA_CALL_CONFIGURATION, IntentBuilder.CallConfiguration::class.java)
        if (configuration == null || !featureFlags.areVideoCallsEnabled()) {
            finish()
            return
        }

        setContent {
            ModernBeekeeperComposeTheme(colors.composeModernTenantColors) {
                VideoTheme {
                    // Copied to a local because a delegated property cannot be smart-cast; the
                    // else branch relies on the non-null local.
                    val activeCall = call
                    if (activeCall == null) {
                        CallLoadingContent()
                    } else {
                        CallContent(
                            call = activeCall,
                            onBackPressed = ::leaveCall,
                            callName = { configuration.chatName },
                            callAvatarUrl = { configuration.callAvatarUrl },
                            isGroupCall = { configuration.isGroupChat },
                        )
                    }
                }
            }
        }

        // Launched in lifecycleScope, so both the join and the later wait for disconnection are
        // cancelled when the activity is destroyed.
        lifecycleScope.launch { joinCall(configuration) }
    }

    private suspend fun joinCall(configuration: IntentBuilder.CallConfiguration) {
        // A failed initialisation is only logged; the null-client check below decides whether the
        // activity goes on.
        runCatching { videoCallManager.initIfNeeded() }.onFailure { logError("Failed to initialize video calls: ${it.message}") }
        val client = StreamVideo.instanceOrNull()
        if (client == null) {
            finish()
            return
        }
        val newCall = client.call(VideoCallManager.CALL_TYPE_DEFAULT, configuration.callId)
        newCall.camera.setEnabled(configuration.enableVideo)
        // ring = true passes the configured participant ids as members to ring; on Result.Failure
        // the call property is never set, so the user only ever saw the loading view.
        val joined = newCall.join(memberIds = configuration.participantIds, ring = true)
        if (joined is Result.Failure) {
            logError("Failed to join call ${configuration.callId}: ${joined.value.message}")
            finish()
            return
        }
        // The manager is told about the call before the UI switches to it.
        videoCallManager.onNewCall(newCall, configuration.chatName, configuration.callAvatarUrl)
        call = newCall
        // Suspends until the connection state first equals Disconnected, so this coroutine stays
        // alive for the whole call and closes the screen when it ends.
        newCall.state.connection.first { it == RealtimeConnection.Disconnected }
        finish()
    }

    /**
     * Handles the back action from CallContent: it leaves the call, notifies the manager and
     * closes the activity.
     */
    private fun leaveCall(call: Call) {
        call.leave()
        videoCallManager.onLeaveCall()
        finish()
    }

    /**
     * Puts the whole CallConfiguration into the intent as one Parcelable extra under
     * EXTRA_CALL_CONFIGURATION, the same key onCreate reads back.
     */
    class IntentBuilder(callConfiguration: CallConfiguration) : ActivityIntentBuilder(VideoCallActivity::class.java) {

        init {
            intent.putExtra(EXTRA_CALL_CONFIGURATION, callConfiguration)
        }

        @Parcelize
        data class CallConfiguration(
            val callId: String,
            val chatName: String,
            val callAvatarUrl: String?,
            val enableVideo: Boolean,
            val isGroupChat: Boolean,
            val participantIds: List<String>,
        ) : Parcelable
    }

    companion object {
        private const val EXTRA_CALL_CONFIGURATION = "ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity.callConfiguration"
    }
}
