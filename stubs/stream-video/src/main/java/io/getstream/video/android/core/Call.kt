// Stands in for the Stream Video SDK's call and its state (not served): joining, ringing (incoming and outgoing), members,
// duration and local devices, kept on this device.
package io.getstream.video.android.core

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.getstream.result.Result
import io.getstream.video.android.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

sealed interface RealtimeConnection {
    data object PreJoin : RealtimeConnection
    data object Connected : RealtimeConnection
    data object Disconnected : RealtimeConnection
}

sealed interface RingingState {
    data object Idle : RingingState
    data object Incoming : RingingState
    data object Outgoing : RingingState
    data object Active : RingingState
}

data class MemberState(val user: User)

data class ParticipantState(val user: User)

class DeviceState internal constructor(enabled: Boolean) {
    private val enabledFlow = MutableStateFlow(enabled)
    val isEnabled: StateFlow<Boolean> = enabledFlow

    fun setEnabled(enabled: Boolean) {
        enabledFlow.value = enabled
    }
}

class CallState internal constructor() {
    internal val connectionFlow = MutableStateFlow<RealtimeConnection>(RealtimeConnection.PreJoin)
    internal val ringingFlow = MutableStateFlow<RingingState>(RingingState.Idle)
    internal val membersFlow = MutableStateFlow<List<MemberState>>(emptyList())
    /**
     * Nothing here ever adds a participant, so this stays empty apart from being cleared, unlike
     * the SDK, where remote participants arrive from its servers.
     */
    internal val participantsFlow = MutableStateFlow<List<ParticipantState>>(emptyList())
    internal val durationFlow = MutableStateFlow<Duration?>(null)

    val connection: StateFlow<RealtimeConnection> = connectionFlow
    val ringingState: StateFlow<RingingState> = ringingFlow
    val members: StateFlow<List<MemberState>> = membersFlow
    val remoteParticipants: StateFlow<List<ParticipantState>> = participantsFlow
    val duration: StateFlow<Duration?> = durationFlow
}

class Call internal constructor(private val client: StreamVideo, val type: String, val id: String) {
    val cid: String = "$type:$id"
    val state = CallState()
    val camera = DeviceState(false)
    val microphone = DeviceState(true)
    val speaker = DeviceState(true)
    private var scope: CoroutineScope? = null

    /**
     * Only local state changes: no server is contacted and no audio or video starts, whereas the
     * SDK's join connects the call to Stream's servers.
     */
    suspend fun join(memberIds: List<String> = emptyList(), ring: Boolean = false): Result<Call> {
        if (state.connection.value == RealtimeConnection.Connected) return Result.Success(this)
        val others = memberIds.filter { it != client.user.id }
        state.membersFlow.value = (listOf(client.user) + others.map { User(it) }).map(::MemberState)
        state.ringingFlow.value = if (ring && others.isNotEmpty()) RingingState.Outgoing else RingingState.Active
        state.connectionFlow.value = RealtimeConnection.Connected
        val callScope = CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope = it }
        // No call service is started; notifications go straight to NotificationManager under the
        // cid's hash, the same id that leave cancels.
        val notifications = client.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The SDK's call service posts the call's notifications once started, after the join has returned to the app (which
        // then hands the call's chat name to its notification handler).
        Handler(Looper.getMainLooper()).post {
            client.notificationConfig.notificationHandler.getNotificationUpdates(callScope, this, client.user) {
                notifications.notify(cid.hashCode(), it)
            }
        }
        callScope.launch {
            val start = System.currentTimeMillis()
            while (isActive) {
                if (state.ringingState.value == RingingState.Active) {
                    state.durationFlow.value = (System.currentTimeMillis() - start).milliseconds
                }
                delay(1.seconds)
            }
        }
        return Result.Success(this)
    }

    fun leave() {
        scope?.cancel()
        scope = null
        (client.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(cid.hashCode())
        state.ringingFlow.value = RingingState.Idle
        state.participantsFlow.value = emptyList()
        state.durationFlow.value = null
        state.connectionFlow.value = RealtimeConnection.Disconnected
    }
}
