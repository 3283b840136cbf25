/*
 * Builds Realm queries over StreamRealmModel. getStreams returns all rows and getStreamsByIds an
 * id subset, both sorted by localPosition ascending. getStreamById returns the rows whose id
 * matches.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

import io.realm.Realm
import io.realm.RealmQuery

object StreamQueries {

    // #region Public Methods

    fun getStreams(realm: Realm): RealmQuery<StreamRealmModel> {
        return realm.where(StreamRealmModel::class.java).sort("localPosition")
    }

    fun getStreamById(realm: Realm, streamId: Int): RealmQuery<StreamRealmModel> {
        return realm.where(StreamRealmModel::class.java).equalTo("id", streamId)
    }

    fun getStreamsByIds(realm: Realm, ids: List<Int>): RealmQuery<StreamRealmModel> {
        // Results come back in localPosition order, not in the order of ids.
        return realm.where(StreamRealmModel::class.java).`in`("id", ids.toTypedArray()).sort("localPosition")
    }

    // #endregion
}
