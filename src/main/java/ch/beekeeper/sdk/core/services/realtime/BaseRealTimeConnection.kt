/*
 * Ties one client to a realtime channel held by a bound BaseRealTimeService and re-publishes that
 * channel's statuses and items on its own subjects, so observers survive channel changes. A caller
 * sets the ServiceConnection before bind; the connection code hands over the service through
 * setRealTimeService, which subscribes to the configured channel if none is active. Changing the
 * configuration while a service is present unsubscribes from the old channel and subscribes to the
 * new one; without a service it is only stored for later.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class BaseRealTimeConnection(
    private val context: Context,
    private val realTimeServiceClass: Class<*>
) : Destroyable {

    val realTimeItems: Subject<Any> = PublishSubject.create<Any>()
    val realTimeStatuses: Subject<Channel.STATUS> = PublishSubject.create<Channel.STATUS>()

    var channel: Channel? = null
        private set

    private var channelKey: ByteArray? = null
    private var channelName: String? = null

    private var serviceConnection: ServiceConnection? = null
    private var realTimeService: BaseRealTimeService? = null

    private var isBound: Boolean = false

    private val subscriptionDestroyer: Destroyer = Destroyer()

    fun unsetChannelConfiguration() {
        setChannelConfiguration(null, null)
    }

    fun setChannelConfiguration(channelName: String?, key: ByteArray?) {
        // contentEquals on nullable arrays treats two nulls as equal, so setting an identical
        // configuration again, including clearing twice, does nothing.
        if (this.channelName == channelName && channelKey.contentEquals(key)) return

        if (realTimeService != null) {
            unsubscribe()
            this.channelName = channelName
            channelKey = key
            subscribe()
        } else {
            this.channelName = channelName
            channelKey = key
        }
    }

    /**
     * setServiceConnection must be called first, or the !! throws.
     */
    fun bind() {
        context.bindService(
            Intent(context, realTimeServiceClass),
            serviceConnection!!,
            Context.BIND_AUTO_CREATE
        )
        isBound = true
    }

    /**
     * Releases this client's use of the channel and drops the service reference, but keeps the
     * stored name and key so a later service can resubscribe.
     */
    fun unbind() {
        val channel = this.channel
        if (channel != null) {
            realTimeService?.unsubscribeChannel(channel.channelName)
        }
        updateChannel(null)
        realTimeService = null
    }

    fun setServiceConnection(serviceConnection: ServiceConnection) {
        this.serviceConnection = serviceConnection
    }

    fun setRealTimeService(realTimeService: BaseRealTimeService) {
        this.realTimeService = realTimeService
        if (channel == null) subscribe()
    }

    override fun destroy() {
        // Skips unbinding a connection that bind never registered.
        if (!isBound) return

        context.unbindService(serviceConnection!!)
        unbind()
        isBound = false
    }

    /**
     * Requires a service to be set and a non-null key whenever the name is non-null.
     */
    private fun subscribe() {
        if (channelName == null) return

        updateChannel(realTimeService!!.subscribeToChannel(channelName!!, channelKey!!))
    }

    private fun unsubscribe() {
        if (channelName == null) return

        updateChannel(null)
        realTimeService!!.unsubscribeChannel(channelName!!)
    }

    // Drops the previous channel's subscriptions and forwards the new channel's statuses and items
    private fun updateChannel(channel: Channel?) {
        subscriptionDestroyer.destroy()
        this.channel = channel

        if (this.channel != null) {
            this.channel!!
                    .status
                    ?.subscribeOn(AndroidSchedulers.mainThread())
                    ?.subscribe { realTimeStatuses.onNext(it) }
                    ?.ownedBy(subscriptionDestroyer)
        }

        if (this.channel != null) {
            this.channel!!
                    .items
                    ?.subscribeOn(AndroidSchedulers.mainThread())
                    ?.subscribe { realTimeItems.onNext(it) }
                    ?.ownedBy(subscriptionDestroyer)
        }
    }
}
