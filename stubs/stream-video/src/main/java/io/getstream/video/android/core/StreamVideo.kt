// Stands in for the Stream Video SDK's client (not served): keeps the user's calls and push devices on this device; no video
// servers: a ring of the video service reaches the client of this device through StreamVideo.ring.
package io.getstream.video.android.core

import android.content.Context
import io.getstream.result.Result
import io.getstream.video.android.core.logging.LoggingLevel
import io.getstream.video.android.core.notifications.NotificationConfig
import io.getstream.video.android.core.notifications.internal.service.CallServiceConfigRegistry
import io.getstream.video.android.model.Device
import io.getstream.video.android.model.StreamCallId
import io.getstream.video.android.model.User

class StreamVideo internal constructor(
    val context: Context,
    val apiKey: String,
    val user: User,
    val token: String,
    val loggingLevel: LoggingLevel,
    val callServiceConfigRegistry: CallServiceConfigRegistry,
    val notificationConfig: NotificationConfig,
) {
    private val calls = mutableMapOf<String, Call>()
    internal val devices = mutableSetOf<Device>()

    fun call(type: String, id: String): Call = synchronized(calls) { calls.getOrPut("$type:$id") { Call(this, type, id) } }

    /**
     * Removes the device from the local set only, whereas the SDK deletes the device on its
     * servers.
     */
    suspend fun deleteDevice(device: Device): Result<Unit> {
        synchronized(devices) { devices.remove(device) }
        return Result.Success(Unit)
    }

    internal fun onRinging(callId: StreamCallId, caller: User) {
        call(callId.type, callId.id).state.ringingFlow.value = RingingState.Incoming
        notificationConfig.notificationHandler.onRingingCall(callId, caller.name ?: caller.id)
    }

    fun logOut() {
        synchronized(calls) { calls.values.toList().also { calls.clear() } }.forEach { it.leave() }
        synchronized(devices) { devices.clear() }
    }

    companion object {
        @Volatile
        private var client: StreamVideo? = null

        fun instanceOrNull(): StreamVideo? = client

        fun instance(): StreamVideo = checkNotNull(client) { "StreamVideo client is not built" }

        internal fun install(newClient: StreamVideo): StreamVideo = synchronized(this) { client ?: newClient.also { client = it } }

        /** The video service's ring: [caller] calls [memberIds]; the client built here for one of them hears of it. */
        fun ring(callId: StreamCallId, caller: User, memberIds: List<String>) {
            client?.takeIf { it.user.id in memberIds && it.user.id != caller.id }?.onRinging(callId, caller)
        }

        fun removeClient() {
            client = null
        }
    }
}

class StreamVideoBuilder(
    private val context: Context,
    private val apiKey: String,
    private val user: User,
    private val token: String,
    private val loggingLevel: LoggingLevel = LoggingLevel(),
    private val callServiceConfigRegistry: CallServiceConfigRegistry = CallServiceConfigRegistry(),
    private val notificationConfig: NotificationConfig = NotificationConfig(),
) {
    fun build(): StreamVideo {
        require(apiKey.isNotBlank()) { "The API key can not be empty" }
        require(token.isNotBlank()) { "The token can not be empty" }
        val client = StreamVideo.install(
            StreamVideo(context.applicationContext, apiKey, user, token, loggingLevel, callServiceConfigRegistry, notificationConfig)
        )
        notificationConfig.pushDeviceGenerators.filter { it.isValidForThisDevice() }.forEach { generator ->
            generator.onPushDeviceGeneratorSelected()
            generator.asyncGeneratePushDevice { push ->
                synchronized(client.devices) { client.devices += Device(push.token, push.pushProvider.key, push.providerName) }
            }
        }
        return client
    }
}
