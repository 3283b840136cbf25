/*
 * Sends pending outgoing chat messages from a background worker that runs with an XMPP connection.
 * On each run the processing use case reports whether a retry is needed. If it is, the worker
 * schedules another run with an incremented retry count; otherwise it deletes old sent messages.
 * The nested starter enqueues this worker as unique, expedited work under one tag, and the retry
 * count travels in the worker input data.
 */
package ch.beekeeper.features.chat.workers.sending

import android.content.Context
import androidx.work.WorkerParameters
import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.features.chat.workers.XMPPBoundWorker
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class MessageSendingWorker(context: Context, params: WorkerParameters) : XMPPBoundWorker(context, params) {

    @Inject
    lateinit var processOutgoingMessagesUseCase: ProcessOutgoingMessagesUseCase

    @Inject
    lateinit var messageSendingSchedulerUseCase: MessageSendingSchedulerUseCase

    @Inject
    lateinit var cleanUpSentMessagesUseCase: CleanUpSentMessagesUseCase

    init {
        // Fields are injected in the constructor, so the lateinit properties are set before any
        // work method reads them.
        context.provideChatServiceSubcomponent().inject(this)
    }

    /**
     * The worker reports success only after the chosen retry or cleanup step completes; any error
     * from processing or cleanup is emitted as the Single's error instead.
     */
    override fun executeWorkWithXMPP(): Single<Result> {
        return processOutgoingMessagesUseCase()
            .flatMapCompletable { retryNeeded ->
                if (retryNeeded) {
                    Completable.fromAction {
                        // The count comes from the input data and defaults to 0, so a first run
                        // started without a count schedules retry 1, and a run carrying 2
                        // schedules 3.
                        scheduleRetry(inputData.getInt(DATA_RETRY_COUNT, 0) + 1)
                    }
                } else {
                    cleanUpSentMessagesUseCase()
                }
            }.toSingleDefault(Result.success())
    }

    private fun scheduleRetry(retryCount: Int) {
        messageSendingSchedulerUseCase(MessageSendingSchedulerUseCase.Params(retryCount))
    }

    /**
     * Schedules the unique [MessageSendingWorker] with the given retry count.
     */
    class Starter @Inject constructor(
        private val workUtil: WorkUtil,
    ) {

        /**
         * A default of 0 lets the broadcast receiver start a fresh, non-retry run without passing
         * a count.
         */
        fun start(retryCount: Int = 0) {
            val workerData = mapOf(DATA_RETRY_COUNT to retryCount)
            workUtil.scheduleUnique(
                MessageSendingWorker::class.java,
                TAG,
                data = workerData,
                expedited = true
            )
        }

        companion object {
            private const val TAG = "message-sending-worker"
        }
    }

    companion object {
        private const val DATA_RETRY_COUNT = "retry_count"
    }
}
