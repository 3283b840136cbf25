/*
 * Realm-backed store of push notifications and of one summary notification id per user and
 * category. Each notification row keeps user id, notification id, category key and creation time
 * as query columns, plus the whole DTO as JSON, which reads and predicate-based removals decode.
 * Each instance opens one Realm when it is built and must be closed. The companion's
 * executeStorageOperation gets a fresh instance on Dispatchers.IO, runs a non-suspending operation
 * and closes it, so the Realm is opened, used and closed within that one block.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel
import ch.beekeeper.sdk.core.utils.extensions.fromJson
import ch.beekeeper.sdk.core.utils.extensions.toJson
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushNotificationStorage @Inject constructor(
    realmFactory: RealmFactory,
) : Closeable {

    /**
     * Opened at construction and shared by every method, so calls made after close() fail.
     */
    private val realm: Realm = realmFactory.createInstance()

    /**
     * Non-null filters are combined with AND. Results are sorted by creation time ascending by
     * default, and limit caps the count after sorting. Example: limit 3 with the defaults returns
     * the three oldest matches.
     */
    fun getNotifications(
        userId: String? = null,
        category: BeekeeperPushNotificationCategory? = null,
        notificationIds: List<Int>? = null,
        sortBy: String = PushNotificationRealmModel.FIELD_CREATED,
        sortOrder: Sort = Sort.ASCENDING,
        limit: Long? = null,
    ): List<PushNotificationDTO> =
        query(userId, category, notificationIds)
            .sort(sortBy, sortOrder)
            .let { if (limit != null) it.limit(limit) else it }
            .findAll()
            .map { fromJson<PushNotificationDTO>(it.dtoJson) }

    /**
     * The category is stored by its key and created by its time value. The JSON copy is what later
     * reads decode.
     */
    fun addNotification(notification: PushNotificationDTO) {
        realm.executeTransaction {
            it.copyToRealm(
                PushNotificationRealmModel(
                    userId = notification.userId,
                    notificationId = notification.notificationId,
                    category = notification.category.key,
                    dtoJson = notification.toJson(),
                    created = notification.created.time,
                )
            )
        }
    }

    /**
     * Decodes every stored row's JSON to test the predicate, deletes the matches, and returns
     * their distinct notification ids as Int.
     */
    fun removeNotifications(predicate: (PushNotificationDTO) -> Boolean): List<Int> =
        remove(query(), predicate).map { it.toInt() }

    /**
     * Limited to one user and category. With no predicate, every matching row is removed. Returns
     * distinct ids as Long and skips rows that have no notification id.
     */
    fun removeNotifications(
        userId: String,
        category: BeekeeperPushNotificationCategory,
        predicate: ((PushNotificationDTO) -> Boolean)? = null,
    ): List<Long> = remove(query(userId, category), predicate ?: { true })

    /**
     * Deletes by column filters without decoding any JSON. A null category removes all of the
     * user's notifications.
     */
    fun removeAllNotificationsForUser(userId: String, category: BeekeeperPushNotificationCategory? = null) {
        realm.executeTransaction { query(userId, category).findAll().deleteAllFromRealm() }
    }

    /**
     * Returns the stored summary id. Otherwise it returns a new id one below the smallest stored
     * summary id, capped at -1. Examples: stored ids 5 and -3 give -4; no summaries give 0 - 1 =
     * -1; only 7 gives min(7, 0) - 1 = -1. Nothing is written here, so two calls before a store
     * return the same id.
     */
    fun getSummaryNotificationIdForCategory(userId: String, category: BeekeeperPushNotificationCategory): Int =
        summaryQuery(userId, category).findFirst()?.notificationId
            ?: ((realm.where(SummaryPushNotificationRealmModel::class.java).findAll().minOfOrNull { it.notificationId } ?: 0)
                .coerceAtMost(0) - 1)

    /**
     * The delete and the insert share one transaction, which leaves exactly one summary row for
     * this user and category.
     */
    fun storeSummaryNotificationIdForCategory(userId: String, category: BeekeeperPushNotificationCategory, notificationId: Int) {
        realm.executeTransaction {
            summaryQuery(userId, category).findAll().deleteAllFromRealm()
            it.copyToRealm(SummaryPushNotificationRealmModel(notificationId, userId, category.key))
        }
    }

    /**
     * Removes the summaries of users not in userIds and returns their notification ids. An empty
     * set removes every summary. The filter runs before the write transaction.
     */
    fun removeSummaryNotificationIdsForNotListedUsers(userIds: Set<String>): List<Int> {
        val summaries = realm.where(SummaryPushNotificationRealmModel::class.java).findAll()
            .filter { it.userId !in userIds }
        // Ids are read before deletion, because deleted Realm objects can no longer be accessed.
        val ids = summaries.map { it.notificationId }
        realm.executeTransaction { summaries.forEach { it.deleteFromRealm() } }
        return ids
    }

    override fun close() {
        realm.close()
    }

    /**
     * The predicate runs on the decoded DTOs before the write transaction. Ids are collected first
     * because deleted objects become invalid, and duplicates collapse, so two rows with id 12
     * return a single 12.
     */
    private fun remove(query: RealmQuery<PushNotificationRealmModel>, predicate: (PushNotificationDTO) -> Boolean): List<Long> {
        val removed = query.findAll().filter { predicate(fromJson(it.dtoJson)) }
        val ids = removed.mapNotNull { it.notificationId?.toLong() }.distinct()
        realm.executeTransaction { removed.forEach { it.deleteFromRealm() } }
        return ids
    }

    /**
     * Starts from all notifications and adds an equality or in filter for each non-null argument.
     * With no arguments it matches every row.
     */
    private fun query(
        userId: String? = null,
        category: BeekeeperPushNotificationCategory? = null,
        notificationIds: List<Int>? = null,
    ): RealmQuery<PushNotificationRealmModel> =
        realm.where(PushNotificationRealmModel::class.java).apply {
            userId?.let { equalTo(PushNotificationRealmModel.FIELD_USER_ID, it) }
            category?.let { equalTo(PushNotificationRealmModel.FIELD_CATEGORY, it.key) }
            // The in filter needs a typed array, so the Int list is converted to Array<Any>.
            notificationIds?.let { `in`(PushNotificationRealmModel.FIELD_NOTIFICATION_ID, it.toTypedArray<Any>()) }
        }

    private fun summaryQuery(userId: String, category: BeekeeperPushNotificationCategory) =
        realm.where(SummaryPushNotificationRealmModel::class.java)
            .equalTo(SummaryPushNotificationRealmModel.FIELD_USER_ID, userId)
            .equalTo(SummaryPushNotificationRealmModel.FIELD_CATEGORY, category.key)

    companion object {
        // Each operation opens its own storage on an IO thread and closes it: operations started from within
        // another one, or from a job that one waits for, run at once instead of queueing behind it.
        suspend fun <T> executeStorageOperation(
            provider: Provider<PushNotificationStorage>,
            operation: PushNotificationStorage.(PushNotificationStorage) -> T,
        ): T = withContext(Dispatchers.IO) {
            // use closes the storage, and with it the Realm, even when the operation throws. The
            // receiver and the argument are the same instance.
            provider.get().use { it.operation(it) }
        }

        // The JvmName is needed because this extension compiles to the same JVM parameters, a
        // provider and the operation, as the overload above.
        @JvmName("executeStorageOperationOnProvider")
        suspend fun <T> Provider<PushNotificationStorage>.executeStorageOperation(
            operation: PushNotificationStorage.(PushNotificationStorage) -> T,
        ): T = executeStorageOperation(this, operation)
    }
}
