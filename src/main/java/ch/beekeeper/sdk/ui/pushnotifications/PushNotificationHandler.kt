/*
 * Keeps stored push notifications and the notification center in step. New notifications pass the
 * registered filters, are saved with a notification id, and are published; each category's audible
 * alert is throttled through shared per-category timestamps, and follow-up work goes to the update
 * queue. Removal paths delete stored entries first, then cancel the matching published
 * notifications and, once a category is empty, its summary. Every storage access opens its own
 * PushNotificationStorage.executeStorageOperation block, and suspending helpers are called from
 * inside those blocks through runBlocking.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.os.SystemClock
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.getElapsedRealtimeSince
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.minus
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import io.realm.Sort
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@UIScope
class PushNotificationHandler @Inject constructor(
    private val publisher: PushNotificationPublisher,
    private val userSession: UserSession,
    private val pushNotificationChannels: PushNotificationChannels,
    private val pushNotificationStorageProvider: Provider<PushNotificationStorage>,
    private val updateNotificationPublisherQueue: UpdateNotificationPublisherQueue,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {

        /**
         * Caps how many of the newest stored entries are loaded on app start, counted before
         * duplicates by notification id are dropped.
         */
        private const val MAX_NOTIFICATIONS_TO_RESTORE = 50

        /**
         * Stored entries created more than seven days before the cleanup call are removed by
         * removeOldPushNotifications.
         */
        internal val NOTIFICATION_MAX_AGE: Duration = 7.days
        /**
         * Minimum time between two audible alerts in the same category; notifications arriving
         * sooner are published silently.
         */
        val ALERT_TIMEOUT: Duration = 20.seconds
    }

    /**
     * Copy-on-write, so addNotification can iterate while registerFilter or unregisterFilter
     * change the list on other threads.
     */
    private val filters = CopyOnWriteArrayList<(PushNotificationDTO) -> Boolean>()

    /**
     * Falls back to an empty string when no user is signed in, which is also the default user for
     * the removal methods.
     */
    private fun getCurrentUserId() = userSession.user?.id ?: ""

    /**
     * Keyed by category only, so the alert throttle is shared by all users. Values are
     * SystemClock.elapsedRealtime readings, and 0 means no alert has been recorded.
     */
    private val lastAlertTimes = ConcurrentHashMap<BeekeeperPushNotificationCategory, Long>()

    suspend fun addNotification(pushNotification: PushNotificationDTO) {

        // A notification rejected by any filter is dropped only if it belongs to the current user;
        // rejected notifications for other users are still stored and published.
        if (filters.any { !it(pushNotification) }) {
            if(pushNotification.userId == getCurrentUserId()) {
                return
            }
        }

        logDebug("Adding push notification (${pushNotification.category.key})")

        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) { storage ->
            val existing = storage.getNotifications()
            // Blocks the storage operation's thread until the id is found among the existing
            // entries, so related notifications can share one id.
            val notificationId = runBlocking {
                PushNotificationHelper.findNotificationId(pushNotificationChannels, pushNotification, existing)
            }

            try {
                storage.addNotification(pushNotification.copy(notificationId = notificationId))
                runBlocking {
                    updatePublisherAndEnqueueNetworkWorker(
                        pushNotification.userId, notificationId, pushNotification.category
                    )
                }
            } catch (ex: Exception) {
                storage.logException(ex)
                // On any failure while storing or publishing, every stored notification of that
                // user is deleted rather than kept partially updated.
                storage.removeAllNotificationsForUser(pushNotification.userId)
            }
        }
    }

    suspend fun removeOldPushNotifications() {

        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) { storage ->
            val threshold = Date() - NOTIFICATION_MAX_AGE
            // Example: an entry created eight days ago is before the threshold and is removed,
            // while one created six days ago stays.
            val removed = storage.removeNotifications { it.created.before(threshold) }
            storage.logInfo("Removed ${removed.size} old push notifications.")
        }
    }

    suspend fun restoreRecentNotificationsOnAppStart() {

        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) { storage ->
            // Find most recently received notifications across all categories and all users.

            val recentNotifications = storage.getNotifications(
                sortBy = "created",
                sortOrder = Sort.DESCENDING,
                limit = MAX_NOTIFICATIONS_TO_RESTORE.toLong()
            )
            storage.logInfo("Restoring ${recentNotifications.size} most recent notifications on app start.")

            // The list is sorted newest first, so distinctBy keeps the newest entry for each
            // notification id and republishes that id once.
            for (recentNotification in recentNotifications.distinctBy { it.notificationId }) {
                try {
                    runBlocking {
                        // Republished silently and without network work; the private overload
                        // reloads all stored entries that share this id.
                        updatePublisher(
                            recentNotification.userId,
                            recentNotification.notificationId,
                            recentNotification.category,
                            shouldAlert = false,
                            allowNetworkOperations = false
                        )
                    }
                } catch (ex: Throwable) {
                    // A failure for one notification is only logged, so the remaining
                    // notifications are still restored.
                    Logging.exception(storage.javaClass.name, ex)
                }
            }
        }
    }

    internal suspend fun updatePublisherAndEnqueueNetworkWorker(
        userId: String, notificationId: Int, category: BeekeeperPushNotificationCategory
    ) {
        val lastAlertTime = lastAlertTimes[category] ?: 0

        // With no recorded alert the stored value is 0, so the elapsed time is measured from that
        // value and normally exceeds the timeout, making the first notification in a category
        // alert.
        val elapsedTimeSinceLastAlert = lastAlertTime.getElapsedRealtimeSince()
        val shouldAlert = elapsedTimeSinceLastAlert > ALERT_TIMEOUT

        if (shouldAlert) {
            // The timestamp is updated only when alerting. Example: notifications at 0 s, 10 s and
            // 25 s alert at 0 s and 25 s, because 25 s is more than 20 s after the last alert.
            lastAlertTimes[category] = SystemClock.elapsedRealtime()
        }

        updatePublisher(userId, notificationId, category, shouldAlert, allowNetworkOperations = false)

        updateNotificationPublisherQueue.add(userId, category, notificationId)
    }

    private suspend fun updatePublisher(
        userId: String,
        notificationId: Int,
        category: BeekeeperPushNotificationCategory,
        shouldAlert: Boolean,
        allowNetworkOperations: Boolean = false
    ) {
        // Loads every stored entry of this user and category that carries the id, so the publisher
        // gets the whole group to merge and publishes it with shortcut rank 0.
        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) { storage ->
            val notificationsToMerge = storage.getNotifications(
                userId = userId,
                category = category,
                notificationIds = listOf(notificationId),
            )

            updatePublisher(
                userId, category, notificationsToMerge, notificationId, shouldAlert, allowNetworkOperations, 0
            )
        }
    }

    suspend fun removeNotifications(
        userId: String = getCurrentUserId(),
        predicate: ((PushNotificationDTO) -> Boolean)? = null
    ) {
        // With a null predicate, the storage call decides which entries go. Each category is
        // processed in turn.
        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) { storage ->
            try {
                for (category in BeekeeperPushNotificationCategory.entries) {
                    val removedNotificationIds = storage.removeNotifications(userId, category, predicate)
                    val remainingNotifications = storage.getNotifications(userId, category)

                    // Update notifications in notification center
                    for (notificationId in removedNotificationIds) {
                        cancelNotification(notificationId.toInt())
                    }

                    // The summary is cancelled only when nothing is left for this user and
                    // category; otherwise it stays visible.
                    if (remainingNotifications.isEmpty()) {
                        // If no longer any last notifications for this category, cancel the summary notification
                        cancelSummaryNotification(userId, category)
                    }
                }
            } catch (ex: Exception) {
                storage.logException(ex)
                // Any failure clears all of the user's stored notifications in every category.
                storage.removeAllNotificationsForUser(userId)
            }
        }
    }

    suspend fun removeNotificationsForCategory(
        userId: String = getCurrentUserId(),
        category: BeekeeperPushNotificationCategory
    ) {
        logDebug("Removing push notifications (${category.key})")

        // Reset the last alert time of the category so that the next notification pops up
        lastAlertTimes[category] = 0

        // Pending queued updates for this user and category are cancelled before storage is
        // cleared.
        updateNotificationPublisherQueue.cancelUpdatesForCategory(userId, category)

        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) { storage ->
            try {
                // Ids are collected before deletion because they can't be read afterwards;
                // distinct is needed because several stored entries can share one id.
                val notificationIds = storage.getNotifications(userId, category)
                    .map { it.notificationId }.distinct()
                storage.removeAllNotificationsForUser(userId, category)

                // Update notifications in notification center
                for (notificationId in notificationIds) {
                    cancelNotification(notificationId)
                }
                cancelSummaryNotification(userId, category)
            } catch (ex: Exception) {
                storage.logException(ex)
                storage.removeAllNotificationsForUser(userId, category)
            }
        }
    }

    internal fun updatePublisher(
        userId: String,
        category: BeekeeperPushNotificationCategory,
        notificationsToMerge: List<PushNotificationDTO>,
        notificationId: Int,
        shouldAlert: Boolean,
        allowNetworkOperations: Boolean,
        shortcutRank: Int? = null
    ) {
        // Publisher errors are logged and not rethrown, so callers continue as if publishing
        // succeeded.
        try {
            publisher.publish(
                userId, category, notificationsToMerge, notificationId, shouldAlert,
                allowNetworkOperations, shortcutRank
            )
        } catch (ex: Throwable) {
            Logging.exception(this.javaClass.name, ex)
        }
    }

    /**
     * Like the other publisher wrappers, this logs any Throwable from the publisher instead of
     * passing it on.
     */
    internal fun cancelNotification(notificationId: Int) {
        try {
            publisher.cancelNotification(notificationId)
        } catch (ex: Throwable) {
            Logging.exception(this.javaClass.name, ex)
        }
    }

    internal fun cancelSummaryNotification(userId: String, category: BeekeeperPushNotificationCategory) {
        try {
            publisher.cancelSummaryNotification(userId, category)
        } catch (ex: Throwable) {
            Logging.exception(this.javaClass.name, ex)
        }
    }

    /**
     * The filter is added first, so new notifications are checked against it while the current
     * user's stored entries it rejects are removed on the IO dispatcher.
     */
    suspend fun registerFilter(filterPredicate: (PushNotificationDTO) -> Boolean) {
        filters.add(filterPredicate)

        withContext(ioDispatcher) {
            removeNotifications(predicate = { !filterPredicate(it) })
        }
    }

    /**
     * Removal matches by equality, so the same function instance that was registered must be
     * passed. Notifications removed at registration are not restored.
     */
    fun unregisterFilter(filterPredicate: (PushNotificationDTO) -> Boolean) {
        filters.remove(filterPredicate)
    }
}
