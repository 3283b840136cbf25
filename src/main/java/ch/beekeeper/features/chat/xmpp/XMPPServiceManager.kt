/*
 * Binds XMPPSessionService only while a Boolean stream from canConnectToXmppUseCase reports true,
 * once initialize has started the subscription. A true value binds the service at once if the app
 * is in the foreground and registers the ServiceConnectionManager as a process lifecycle observer.
 * A false value unbinds the service and removes that observer. The observerAdded flag keeps
 * repeated true values from binding and registering twice.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.subscribeForever
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager
import javax.inject.Inject

@ChatScope
class XMPPServiceManager @Inject constructor(
    private val context: Context,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val canConnectToXmppUseCase: CanConnectToXmppUseCase,
) {

    private var observerAdded = false

    private val xmppConnectionManager: ServiceConnectionManager<XMPPSessionService> by lazy {
        ServiceConnectionManager(context, XMPPSessionService::class.java)
    }

    fun initialize() {
        observeXMPPConfig()
    }

    private fun observeXMPPConfig() {
        canConnectToXmppUseCase().subscribeForever(
            onNext = { canConnectToXMPP: Boolean ->
                logDebug("Can connect to XMPP: $canConnectToXMPP")
                manageObserver(canConnectToXMPP)
            },
            onError = ::logException
        )
    }

    private fun manageObserver(canConnectToXMPP: Boolean) {
        if (canConnectToXMPP) addObserver() else removeObserver()
    }

    private fun addObserver() {
        // Repeated true emissions skip this block, so the manager joins the process lifecycle at
        // most once until a false value clears the flag.
        if (observerAdded.not()) {
            observerAdded = true

            if (appLifecycleObserver.isAppInForeground()) {
                xmppConnectionManager.bindService()
            }

            ProcessLifecycleOwner.get().lifecycle.addObserver(xmppConnectionManager)
        }
    }

    private fun removeObserver() {
        // Runs on every false emission, even when nothing was added, so unbindService and
        // removeObserver can be called without an earlier bind.
        observerAdded = false

        xmppConnectionManager.unbindService()

        ProcessLifecycleOwner.get().lifecycle.removeObserver(xmppConnectionManager)
    }
}
