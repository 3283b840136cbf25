/*
 * Hands the notification count reset to the StatusDAO unchanged and adds no logic of its own.
 */
package ch.beekeeper.sdk.core.domains.status

import io.reactivex.Completable

class StatusRepository(private val statusDAO: StatusDAO) {

    fun resetNotificationCount(): Completable = statusDAO.resetNotificationCount()
}
