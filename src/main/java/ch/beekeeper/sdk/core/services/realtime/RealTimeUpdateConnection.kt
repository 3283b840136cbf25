package ch.beekeeper.sdk.core.services.realtime

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Binds to [RealTimeUpdateService] on creation and subscribes to the configured channel once the
 * service is connected.
 */
class RealTimeUpdateConnection(context: Context) :
    BaseRealTimeConnection(context, RealTimeUpdateService::class.java) {

    init {
        setServiceConnection(object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                setRealTimeService((binder as RealTimeUpdateService.ServiceBinder).service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                unbind()
            }
        })
        bind()
    }
}
