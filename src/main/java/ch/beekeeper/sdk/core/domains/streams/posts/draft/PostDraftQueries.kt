/*
 * Builds the Realm query that selects a post draft by its post id together with its stream id.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.realm.Realm
import io.realm.RealmQuery

internal object PostDraftQueries {

    /**
     * The chained equalTo calls are combined with AND, so the same post id in another stream is
     * excluded.
     */
    fun getPostDraftByIds(realm: Realm, streamId: Int, postId: Int): RealmQuery<PostDraftRealmModel> {
        return realm
            .where(PostDraftRealmModel::class.java)
            .equalTo("id", postId)
            .equalTo("streamId", streamId)
    }
}
