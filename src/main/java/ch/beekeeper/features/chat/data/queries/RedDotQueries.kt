/*
 * Selects the red-dot record stored under the fixed id "RedDot", so every caller of this query
 * reads the same row.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel
import io.realm.Realm
import io.realm.RealmQuery

object RedDotQueries {

    fun getRedDot(realm: Realm): RealmQuery<RedDotRealmModel> {
        return realm.where(RedDotRealmModel::class.java).equalTo("id", "RedDot")
    }
}
