/*
 * Runs a caller-supplied Completable load while started and retries failed loads after a fixed
 * delay, up to a limit. start() sets the running flag, loads once and then loads again each time
 * connectivity reports true. stop() cancels any queued retry, disposes the load and connectivity
 * subscriptions through the destroyer and clears both flags. The loading flag stays true from a
 * load's start until it completes or is abandoned, including the wait before a retry, so load()
 * cannot begin a second chain. retryCount is passed to the loadable as the attempt number.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.os.Handler
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Deprecated("This kind of logic should be handled inside a view model or use case, decoupled from the activity/fragment's lifecycle")
class DataLoader(
    context: Context,
    private val loadable: (retry: Int) -> Completable
) : Restartable {

    companion object {

        private val DELAY_FAILURE = 6.seconds
        private const val RETRY_MAX = 5
    }

    @Inject
    lateinit var mainScope: CoroutineScope

    @Inject
    lateinit var network: ConnectivityService

    private var loading: Boolean = false
    private var retryCount = 0
    private var running: Boolean = false
    private val handler: Handler = Handler()
    /**
     * A single Runnable instance, so that removeCallbacks can cancel a retry that is already
     * queued.
     */
    private val runnable: Runnable = Runnable { tryLoading() }

    private val destroyer = Destroyer()

    init {
        context.provideUIComponent().inject(this)
    }

    override fun start() {
        running = true
        load()
        mainScope.launch {
            // load() does nothing while a load or a retry wait is in progress, so a reconnect only
            // triggers a load when the loader is idle.
            network.connectivityChanges.filter { it }.collect { load() }
        }.ownedBy(destroyer)
    }

    override fun stop() {
        handler.removeCallbacks(runnable)
        destroyer.destroy()
        running = false
        loading = false
    }

    fun load() {
        if (!loading && running) {
            loading = true
            // A fresh load resets the counter, so the first attempt passes 0 to the loadable.
            retryCount = 0
            tryLoading()
        }
    }

    private fun tryLoading() {
        loadable(retryCount)
            .subscribe(
                /* onComplete = */ {
                    loading = false
                },
                /* onError = */ { e ->
                    loading = false
                    // Errors that arrive after stop() are not retried.
                    if (running) {
                        if (shouldRetry(e))
                            retryLater(DELAY_FAILURE, RETRY_MAX)
                    }
                }
            ).ownedBy(destroyer)
    }

    private fun shouldRetry(e: Any?): Boolean {
        // Only not-found errors from the Beekeeper service stop retries. Any other exception type
        // is retried.
        return e !is BeekeeperServiceException || !e.isNotFoundError
    }

    private fun retryLater(delay: Duration, retryMax: Int) {
        handler.removeCallbacks(runnable)
        // The count is compared before it is incremented. For example, a load that keeps failing
        // calls the loadable with 0, 1, 2, 3, 4 and 5, then stops when 5 < 5 is false. loading is
        // set back to true so that load() stays blocked during the delay.
        if (retryCount++ < retryMax) {
            loading = true
            handler.postDelayed(runnable, delay)
        }
    }
}
