package ch.beekeeper.features.chat.workers

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.ChatSyncUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

/**
 * Runs one chats sync at a time; the job and the worker that host it only await [activeJob].
 */
@ChatScope
class ChatsSyncWorkerV2Executor @Inject constructor(
    private val chatSyncUseCaseProvider: Provider<ChatSyncUseCase>,
    dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    @Volatile
    var activeJob: Deferred<Result<Unit>>? = null
        private set

    @Synchronized
    fun start() {
        if (activeJob?.isActive == true) return
        activeJob = scope.async { runCatching { chatSyncUseCaseProvider.get().invoke().await() } }
    }

    @Synchronized
    fun cancel(): Boolean {
        val job = activeJob?.takeIf { it.isActive } ?: return false
        job.cancel()
        activeJob = null
        return true
    }
}
