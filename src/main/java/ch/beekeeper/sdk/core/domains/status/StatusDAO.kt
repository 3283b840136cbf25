/*
 * Rx contract for status storage, currently limited to resetting the notification count as a
 * Completable.
 */
package ch.beekeeper.sdk.core.domains.status

import io.reactivex.Completable

interface StatusDAO {

    fun resetNotificationCount(): Completable
}
