/*
 * Base for a service that owns one PubNub client, a map of named channels, and reference-counted
 * unsubscription. Subclasses implement subscribeToChannel and initListener, calling initPubNub
 * lazily to create the client from the tenant's subscribe key. unsubscribeChannel only sends a
 * PubNub unsubscribe once a channel's count drops to zero, so shared channels stay live while
 * other connections use them.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.BaseService
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNReconnectionPolicy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import javax.inject.Inject

abstract class BaseRealTimeService : BaseService() {

    protected val channels: ConcurrentMap<String, Channel> =
        ConcurrentHashMap<String, Channel>()

    @Inject
    lateinit var preferences: UserPreferences

    protected var pubNub: PubNub? = null

    override fun onDestroy() {
        super.onDestroy()
        pubNub?.unsubscribeAll()
        pubNub?.destroy()
    }

    /**
     * Does nothing before the client exists or for unknown names; the Channel stays in the map
     * after its count reaches zero.
     */
    fun unsubscribeChannel(channelName: String) {
        pubNub ?: return
        val channel = channels[channelName]
        if (channel != null && channel.decreaseCountAndCheckForZero()) {
            pubNub!!
                    .unsubscribe()
                    .channels(listOf(channelName))
                    .execute()
        }
    }

    abstract fun subscribeToChannel(channelName: String, key: ByteArray): Channel?

    protected fun initPubNub(): PubNub? {
        if (pubNub == null) {
            val tenantConfig = preferences.tenantConfig
            if (!tenantConfig.isValid()) {
                logInfo("Cannot connect to PubNub: No subscribe key")
                return null
            }

            // Retries reconnection without practical limit on a linear policy, and suppresses
            // leave events.
            val pnConfiguration: PNConfiguration = PNConfiguration().apply {
                subscribeKey = tenantConfig.integrations.pubNub.subscribeKey
                maximumReconnectionRetries = Int.MAX_VALUE
                reconnectionPolicy = PNReconnectionPolicy.LINEAR
                isSuppressLeaveEvents = true
            }
            pubNub = PubNub(pnConfiguration)
            initListener(pubNub!!)
        }
        return pubNub
    }

    protected abstract fun initListener(pubNub: PubNub)

}
