/*
 * Declares suspending operations to save, list and remove per-user notification dot records,
 * removal going by userId.
 */
package ch.beekeeper.clients.shared.sdk.components.data.daos

import ch.beekeeper.clients.shared.database.NotificationDotModel

interface NotificationDotDAO {

    suspend fun saveNotificationDots(items: List<NotificationDotModel>)
    suspend fun getNotificationDotsAsList(): List<NotificationDotModel>
    suspend fun removeNotificationDot(userId: String)
}
