/*
 * Returns an unfiltered query over all inbox sync info rows.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.InboxSyncInfoRealmModel
import io.realm.Realm
import io.realm.RealmQuery

object InboxSyncInfoQueries {

    fun getInboxSyncInfo(realm: Realm): RealmQuery<InboxSyncInfoRealmModel> {
        return realm.where(InboxSyncInfoRealmModel::class.java)
    }
}
