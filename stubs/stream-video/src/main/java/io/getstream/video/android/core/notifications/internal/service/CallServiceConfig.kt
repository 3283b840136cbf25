// Stands in for the Stream Video SDK's call service configuration (not served): which service class runs each call type.
package io.getstream.video.android.core.notifications.internal.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Does nothing when started, unlike the SDK's CallService, which keeps the call running as a
 * foreground service.
 */
open class CallService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

class LivestreamCallService : CallService()

data class CallServiceConfig(val serviceClass: Class<*>) {
    class Builder(private var serviceClass: Class<*>) {
        fun setServiceClass(serviceClass: Class<*>) = apply { this.serviceClass = serviceClass }
        fun build() = CallServiceConfig(serviceClass)
    }
}

object DefaultCallConfigurations {
    val default = CallServiceConfig(CallService::class.java)
    val livestream = CallServiceConfig(LivestreamCallService::class.java)
}

class CallServiceConfigRegistry {
    private val configs = mutableMapOf<String, CallServiceConfig>()

    fun update(callType: String, block: CallServiceConfig.Builder.() -> Unit) {
        configs[callType] = CallServiceConfig.Builder(get(callType).serviceClass).apply(block).build()
    }

    fun get(callType: String): CallServiceConfig = configs[callType] ?: DefaultCallConfigurations.default
}
