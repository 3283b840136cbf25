/*
 * Serializes silent republishing of stored push notifications for each user and category. add
 * looks up or creates a JobQueue for the key under a mutex, submits an update job to it and waits
 * on the returned Deferred. The job reads the notification from storage and republishes it with
 * alerting off. cancelUpdatesForCategory destroys and removes the queue for one key, so a later
 * add creates a fresh one.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.joinWithoutStarting
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.EmptyCoroutineContext

@UIScope
class UpdateNotificationPublisherQueue @Inject constructor(
    private val pushNotificationStorageProvider: Provider<PushNotificationStorage>,
    private val publisher: PushNotificationPublisher,
    private val ioDispatcher: CoroutineDispatcher
) {

    private val mutex = Mutex()
    /**
     * Guarded by mutex; there is one queue per createKey result, so updates for the same user and
     * category share a queue.
     */
    private val jobQueues = mutableMapOf<String, JobQueue>()

    suspend fun add(userId: String, category: BeekeeperPushNotificationCategory, notificationId: Int) {
        val key = createKey(userId, category)

        submitNotificationUpdate(key) { updatePublisher(userId, category, notificationId) }.joinWithoutStarting()
    }

    suspend fun cancelUpdatesForCategory(userId: String, category: BeekeeperPushNotificationCategory) {
        mutex.withLock {
            jobQueues[createKey(userId, category)]?.apply {
                destroy()
                // Removing the key after destroy means the next add for this pair builds a new
                // queue instead of reusing the destroyed one.
                jobQueues.remove(createKey(userId, category))
            }
        }
    }

    private suspend fun submitNotificationUpdate(key: String, block: suspend CoroutineScope.() -> Unit): Deferred<Unit> {
        val queue = mutex.withLock {
            jobQueues.getOrPut(key) {
                JobQueue(
                    dispatcher = ioDispatcher,
                    pendingQueueCapacity = UPDATE_NOTIFICATION_PENDING_QUEUE_SIZE,
                )
            }
        }

        // The submit call runs after the lock is released, so a slow update for one key does not
        // hold the mutex against other keys.
        return queue.submit(EmptyCoroutineContext, block)
    }

    private fun updatePublisher(
        userId: String,
        category: BeekeeperPushNotificationCategory,
        notificationId: Int
    ) {
        pushNotificationStorageProvider.get().use { storage ->
            val notifications = storage.getNotifications(userId, category, listOf(notificationId))
            // Publishing errors are logged and swallowed, so the queued job finishes normally, and
            // use still closes the storage.
            try {
                publisher.publish(
                    userId = userId,
                    category = category,
                    notifications = notifications,
                    notificationId = notificationId,
                    shouldAlert = false,
                    allowNetworkOperations = true,
                    0
                )
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }

    internal companion object {
        private const val UPDATE_NOTIFICATION_PENDING_QUEUE_SIZE = 1

        private fun createKey(userId: String, category: BeekeeperPushNotificationCategory) =
            "$userId-${category.key}"
    }
}
