/*
 * Runs an Android service that subscribes to PubNub channels, decrypts each incoming message with
 * its channel's key and passes the plain text to a RealTimeUpdateProcessor, whose output items are
 * pushed into that channel's items stream. PubNub connection status changes are sent to the
 * matching channel's status stream. The channels map shared by subscribeToChannel and the listener
 * links the two paths. onCreate opens an in-memory Realm that stays open until onDestroy, and
 * teardown work is queued on the Destroyer that onDestroy runs.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import ch.beekeeper.clients.shared.sdk.components.encryption.DecryptionException
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.provideCoreServiceSubcomponent

import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.crypto.BadPaddingException
import javax.inject.Inject

class RealTimeUpdateService : BaseRealTimeService() {

    private val destroyer = Destroyer()
    private val binder = ServiceBinder()
    /**
     * Held open for the service's lifetime, because an in-memory Realm keeps its data only while
     * some instance of it is open.
     */
    private lateinit var inMemoryRealm: Realm

    companion object {
        private const val REALM_NAME = "messages"

        /**
         * Built lazily and only once, so onCreate and createInMemoryRealm both open the same named
         * in-memory Realm.
         */
        private val inMemoryRealmConfiguration: RealmConfiguration by lazy {
            RealmConfiguration.Builder()
                .name(REALM_NAME)
                .inMemory()
                .build()
        }
    }

    @Inject
    lateinit var realTimeUpdateFilters: RealTimeUpdateFilters
    @Inject
    lateinit var realmFactory: RealmFactory

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun inject() {
        applicationContext.provideCoreServiceSubcomponent().inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        logDebug("creating real-time update service")

        inMemoryRealm = Realm.getInstance(inMemoryRealmConfiguration)
        // Queued here so that destroyer.destroy() in onDestroy closes the Realm.
        destroyer.own {
            inMemoryRealm.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("destroying real-time update service")
        destroyer.destroy()
    }

    override fun subscribeToChannel(channelName: String, key: ByteArray): Channel? {
        // If initPubNub gives null, nothing is registered and the caller gets null.
        val pubNub = initPubNub() ?: return null
        // putIfAbsent keeps the first Channel for a name, so a later call with a different key
        // reuses the original key.
        channels.putIfAbsent(channelName, Channel(channelName, key))

        val channel = channels[channelName]!!
        // The PubNub subscribe is sent only when this returns true; otherwise the existing Channel
        // is returned without a new subscription.
        if (channel.checkForZeroAndIncreaseCount()) {
            logDebug("Subscribing to PubNub channel")
            pubNub.subscribe()
                .channels(listOf(channelName))
                .execute()
        }

        return channel
    }

    override fun initListener(pubNub: PubNub) {
        val processor = RealTimeUpdateProcessor(realTimeUpdateFilters)
        // Owned by the destroyer, so this subscription is disposed when the service is destroyed.
        processor.newItems.subscribe { (channel, item) ->
            channel.items.onNext(item)
        }.ownedBy(destroyer)

        pubNub.addListener(object : SimplePubNubSubscribeCallback() {
            override fun status(pubNub: PubNub, status: PNStatus) {
                // Channel names missing from the map are dropped, so only registered channels get
                // status events.
                status.affectedChannels?.mapNotNull { channelName ->
                    channels[channelName]
                }?.forEach { channel ->
                    val updateSubscriptionStatus = when (status.category) {
                        PNStatusCategory.PNConnectedCategory -> Channel.STATUS.CONNECTED
                        PNStatusCategory.PNDisconnectedCategory -> Channel.STATUS.DISCONNECTED
                        PNStatusCategory.PNReconnectedCategory -> Channel.STATUS.RECONNECTED
                        else -> null
                    }

                    updateSubscriptionStatus?.let {
                        logDebug("Pubnub event: $it")
                        channel.status.onNext(it)
                    }
                }
            }

            override fun message(pubNub: PubNub, result: PNMessageResult) {
                runCatching {
                    // This return leaves message() entirely, so messages for unregistered channels
                    // are ignored.
                    val channel = channels[result.channel] ?: return
                    val message = result.message.toString()
                    val encryption = channel.encryption

                    // use closes the Realm after processing, even when processing throws.
                    realmFactory.createInstance().use { realm ->
                        try {
                            processor.process(
                                encryption.decrypt(message),
                                channel,
                                realm,
                                this@RealTimeUpdateService::createInMemoryRealm
                            )
                        } catch (ex: DecryptionException) {
                            // Padding failures are expected for messages not meant for this key
                            if (ex.cause !is BadPaddingException) {
                                logException(ex)
                            }
                        } catch (ex: Throwable) {
                            logException(ex)
                        }
                    }
                }.onFailure { ex ->
                    Logging.exception(javaClass.name, ex)
                }
            }
        })
    }

    /**
     * Each call opens a new instance, which the caller must close.
     */
    internal fun createInMemoryRealm() = Realm.getInstance(inMemoryRealmConfiguration)

    /**
     * Lets bound clients reach the service object directly.
     */
    inner class ServiceBinder : Binder() {
        val service: RealTimeUpdateService
            get() = this@RealTimeUpdateService
    }
}
