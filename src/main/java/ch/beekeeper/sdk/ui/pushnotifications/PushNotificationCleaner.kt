/*
 * Removes notification channels, dynamic shortcuts and stored notifications for every user id
 * missing from the given logged-in set; the notification path runs inside executeStorageOperation
 * and then cancels the returned ids on the system notification manager.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage.Companion.executeStorageOperation
import javax.inject.Inject
import javax.inject.Provider

@UIScope
class PushNotificationCleaner @Inject constructor(
    context: Context,
    private val pushNotificationChannels: PushNotificationChannels,
    private val pushNotificationStorageProvider: Provider<PushNotificationStorage>,
    private val dynamicShortcutsHandler: DynamicShortcutsHandler,
) {

    /**
     * Nullable; when null, the stored entries are still removed, but no cancel calls are made.
     */
    private val notificationManager = context.notificationManager

    fun removeChannelsForLoggedOutAccounts(loggedInUserIds: Set<String>) {
        pushNotificationChannels.removeAccountChannelsForNotListedUsers(loggedInUserIds)
    }

    fun removeShortcutsForLoggedOutAccounts(loggedInUserIds: Set<String>) {
        dynamicShortcutsHandler.removeShortcutsForNotListedUsers(loggedInUserIds)
    }

    suspend fun removeNotificationsForLoggedOutAccounts(loggedInUserIds: Set<String>) {
        pushNotificationStorageProvider.executeStorageOperation {
            // The predicate selects notifications to remove: with loggedInUserIds {"a"}, a
            // notification of user "b" matches and is removed, while one of "a" stays.
            val removedGroupSummaryIds = removeNotifications { notification -> notification.userId !in loggedInUserIds }
            val emptySummaryIds = removeSummaryNotificationIdsForNotListedUsers(loggedInUserIds)

            // Cancel the removed notifications and the summaries of logged-out users.
            (removedGroupSummaryIds + emptySummaryIds).forEach {
                notificationManager?.cancel(it)
            }
        }
    }
}
