/*
 * Builds the unfiltered, unsorted Realm query for StatusRealmModel rows; callers pick a row, e.g.
 * with findFirst.
 */
package ch.beekeeper.sdk.core.domains.status

import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel

import io.realm.Realm
import io.realm.RealmQuery

object StatusQueries {

    // #region Public Methods

    fun getStatus(realm: Realm): RealmQuery<StatusRealmModel> {
        return realm.where(StatusRealmModel::class.java)
    }

    // #endregion
}
