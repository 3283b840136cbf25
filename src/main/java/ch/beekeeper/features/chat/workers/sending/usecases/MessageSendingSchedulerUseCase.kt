/*
 * Schedules one-off background work that starts message sending, and passes a retry count through
 * the work input data. buildUseCase enqueues two jobs under the same tag. The first needs network,
 * waits a delay derived from the retry count, and asks WorkUtil to cancel previously scheduled
 * work. The second runs after a fixed five minutes whether or not there is a connection. When
 * either job runs, StartMessageSendingWorker injects its dependencies and hands the retry count to
 * MessageSendingWorker.Starter.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.ReconnectionUtil
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MessageSendingSchedulerUseCase @Inject constructor(
    private val workUtil: WorkUtil,
) : ParamsUseCase<MessageSendingSchedulerUseCase.Params, Unit>() {

    data class Params(
        val retryCount: Int
    )

    override fun buildUseCase(params: Params) {
        /**
         * Both jobs get the same input map, so whichever one runs first starts sending with this
         * retry count.
         */
        val inputData = mapOf(DATA_RETRY_COUNT to params.retryCount)

        // Try to send out the message as soon as there's an active connection to the backend server
        workUtil.scheduleOnce(
            workerClass = StartMessageSendingWorker::class.java,
            tag = TAG,
            data = inputData,
            requireNetwork = true,
            delay = ReconnectionUtil.getDelay(params.retryCount),
            cancelPreviouslyScheduled = true,
        )

        // Make sure to try to send out the message even after a specific duration in offline mode in order to finally
        // mark expired messages as FAILED
        workUtil.scheduleOnce(
            workerClass = StartMessageSendingWorker::class.java,
            tag = TAG,
            data = inputData,
            delay = OFFLINE_MODE_RETRY_DELAY,
        )
    }

    class StartMessageSendingWorker(
        private val context: Context,
        private val workerParameters: WorkerParameters,
    ) : Worker(context, workerParameters) {

        @Inject
        lateinit var workerStarter: MessageSendingWorker.Starter

        override fun doWork(): Result {
            // Injection must happen before workerStarter is read, or the lateinit property throws.
            context.provideChatComponent().inject(this)
            // If the key is missing, the retry count falls back to 0.
            val retryCount = workerParameters.inputData.getInt(DATA_RETRY_COUNT, 0)
            workerStarter.start(retryCount)
            // The job reports success as soon as start returns and does not look at any sending
            // outcome.
            return Result.success()
        }
    }

    companion object {
        const val TAG = "message_sending_service"

        private const val DATA_RETRY_COUNT = "retry_count"

        private val OFFLINE_MODE_RETRY_DELAY = 5.toDuration(DurationUnit.MINUTES)
    }
}
