package ch.beekeeper.features.chat.workers

import android.content.Context
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.features.chat.xmpp.usecases.CanConnectToXmppUseCase
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager
import ch.beekeeper.sdk.core.utils.workers.BaseRxWorker
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.Single
import javax.inject.Inject

/**
 * Runs a job with the XMPP connection and monitors its state to prematurely cancel the work if the
 * XMPP connection does not currently meet the requirements of
 * [CanConnectToXmppUseCase].
 */
abstract class XMPPBoundWorker(
    context: Context,
    params: WorkerParameters,
) : BaseRxWorker(context, params) {

    @Inject
    lateinit var canConnectToXmppUseCase: CanConnectToXmppUseCase

    @Inject
    lateinit var workUtil: WorkUtil

    private val destroyer = Destroyer()

    /**
     * Set only between executeWork's callable and doFinally; the monitor reads it while the work
     * runs.
     */
    private var connectionManager: ServiceConnectionManager<XMPPSessionService>? = null

    final override fun executeWork(): Single<Result> =
        Single.fromCallable {
            connectionManager = ServiceConnectionManager(applicationContext, XMPPSessionService::class.java)
                .also { it.bindService() }

            // Subscribed before the subclass work starts, so a lost connection cancels it midway.
            startMonitoringXMPPConnection()
        }
            .flatMap { executeWorkWithXMPP() }
            .doFinally {
                // Runs on success, error or dispose; the subscription is disposed before unbinding
                // so it stops reacting.
                destroyer.destroy()
                connectionManager?.unbindService()
                connectionManager = null
            }

    /**
     * Do work with XMPP.
     *
     * Connection is opened before entering this method, and closed after it ends.
     */
    protected abstract fun executeWorkWithXMPP(): Single<Result>

    private fun startMonitoringXMPPConnection() {
        canConnectToXmppUseCase.invoke()
            .subscribe { canConnect ->
                if (!canConnect) {
                    logWarn("Cancelling the work, because XMPP should not longer be connected.")
                    // Cancels this worker through its own id rather than by failing the Single.
                    workUtil.cancelById(id)
                    // doFinally may unbind again after this, so a second unbind must be harmless.
                    connectionManager?.unbindService()
                }
            }
            .ownedBy(destroyer)
    }
}
