/*
 * Binds to and unbinds from a local service of type T, and follows a lifecycle's start and stop
 * events when it is registered as an observer. Bind and unbind requests are posted to a
 * main-looper handler, so they run on the main thread in the order they were posted. The
 * connection callbacks then set or clear service and report it to the listener. The context is
 * held weakly, so once it has been collected, bind and unbind requests do nothing.
 */
package ch.beekeeper.sdk.core.utils.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import java.lang.ref.WeakReference

class ServiceConnectionManager<T>(
    context: Context,
    private val serviceClass: Class<T>,
    private val serviceBindListener: (T?) -> Unit = {}
) : LifecycleObserver where T : Service, T : Bindable<T> {
    var service: T? = null
        private set

    private val contextReference = WeakReference<Context>(context)

    private fun getContext(): Context? = contextReference.get()

    private val handler = DestroyableHandler(Looper.getMainLooper())

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        bindService()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unbindService()
    }

    fun bindService() {
        handler.post(bindServiceRunnable)
    }

    fun unbindService() {
        handler.post(unbindServiceRunnable)
    }

    private val bindServiceRunnable = Runnable {
        getContext()?.let { it.bindService(Intent(it, serviceClass), connection, Context.BIND_AUTO_CREATE) }
    }

    private val unbindServiceRunnable = Runnable {
        // Cleared here because the system does not call onServiceDisconnected after a deliberate
        // unbind, so the listener is not notified of this change.
        service = null
        unbindServiceSafely()
    }

    private fun unbindServiceSafely() {
        // Unbinding a connection that was never bound throws, for example when a stop comes before
        // any bind. Any such throwable is swallowed.
        try {
            getContext()?.unbindService(connection)
        } catch (ignore: Throwable) {
        }
    }

    private val connection = object : ServiceConnection {
        @Suppress("UNCHECKED_CAST")
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The binder is cast without a check, so the bound service must return a
            // ServiceBinder<T>.
            service = (binder as ServiceBinder<T>).getService()
            serviceBindListener(service)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            service = null
            serviceBindListener(service)
        }
    }

}
