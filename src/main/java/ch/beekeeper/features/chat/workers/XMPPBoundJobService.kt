/*
 * Binds XMPPSessionService for the length of a user-initiated job and runs the subclass work while
 * that binding is held. doWork switches to the IO dispatcher, binds, starts a collector of the
 * can-connect stream in the same scope, then suspends in executeWorkWithXMPP. If the stream emits
 * false, the job is finished and the service unbound early. Afterwards the collector is destroyed
 * and the binding released.
 */
package ch.beekeeper.features.chat.workers

import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Runs a job with the XMPP connection and monitors its state to prematurely cancel the work if the
 * XMPP connection does not currently meet the requirements of
 * [CanConnectToXmppUseCase].
 */
abstract class XMPPBoundJobService : BaseUserInitiatedJobService() {

    @Inject
    lateinit var canConnectToXmppUseCase: CanConnectToXmppUseCase

    /**
     * Null outside doWork; shared with the monitor so it can unbind before the work returns.
     */
    private var connectionManager: ServiceConnectionManager<XMPPSessionService>? = null

    /**
     * Owns the monitoring coroutine's job.
     */
    private val destroyer = Destroyer()

    protected final override suspend fun doWork() {
        suspendRunCatching {
            withContext(ioDispatcher) {
                try {
                    connectionManager = ServiceConnectionManager(applicationContext, XMPPSessionService::class.java)
                        .also { it.bindService() }
                    // Launched as a child of the withContext scope, so withContext cannot return
                    // until this collector ends.
                    startMonitoringXMPPConnection(this)
                    executeWorkWithXMPP()
                } finally {
                    // NonCancellable so the cleanup still runs when the job was cancelled.
                    withContext(NonCancellable) {
                        destroyer.destroy()
                        connectionManager?.unbindService()
                        connectionManager = null
                    }
                }
            }
        }
    }

    /**
     * Do work with XMPP.
     *
     * Connection is opened before entering this method, and closed after it ends.
     */
    protected abstract suspend fun executeWorkWithXMPP()

    private fun startMonitoringXMPPConnection(scope: CoroutineScope) {
        scope.launch {
            canConnectToXmppUseCase.invoke().asFlow().collect { canConnect ->
                if (!canConnect) {
                    logWarn("Cancelling the work, because XMPP should not longer be connected.")
                    finishJob()
                    // The finally block in doWork unbinds again afterwards.
                    connectionManager?.unbindService()
                }
            }
        }.ownedBy(destroyer)
    }
}
