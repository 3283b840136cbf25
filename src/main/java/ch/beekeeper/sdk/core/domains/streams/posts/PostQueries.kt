/*
 * Builds Realm queries for posts and temporary post reactions, filtered by post id, stream id or
 * age. Each method returns an unexecuted RealmQuery for the caller to run.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import io.realm.Realm
import io.realm.RealmQuery
import java.util.Date

object PostQueries {

    fun getPostById(
        realm: Realm, postId: Int
    ): RealmQuery<PostRealmModel> {
        return realm.where(PostRealmModel::class.java)
            .equalTo("id", postId)
    }

    /**
     * Matches posts in the stream created before the cut-off that were either never seen (lastSeen
     * null) or last seen before it. For cut-off T, a post created before T and seen after T is
     * excluded, while one created before T and never seen is matched.
     */
    fun getOldPostsForStream(
        realm: Realm, streamId: Int, mustBeOlderThan: Date
    ): RealmQuery<PostRealmModel> {
        return realm.where(PostRealmModel::class.java)
            .equalTo("streamId", streamId)
            .beginGroup()
            .lessThan("created", mustBeOlderThan)
            .and()
            .beginGroup()
            .equalTo("lastSeen", null as Date?)
            .or()
            .lessThan("lastSeen", mustBeOlderThan)
            .endGroup()
            .endGroup()
    }

    fun getAllPostsForStreams(realm: Realm, streamId: Int): RealmQuery<PostRealmModel> {
        return realm.where(PostRealmModel::class.java)
            .equalTo("streamId", streamId)
    }

    /**
     * With postId null the query matches every temporary reaction; otherwise it matches only those
     * of that post.
     */
    fun getTemporaryPostReactions(
        realm: Realm,
        postId: Int? = null,
    ): RealmQuery<TemporaryPostReactionRealmModel> {
        var query = realm.where(TemporaryPostReactionRealmModel::class.java)

        if (postId != null) {
            query = query.equalTo("postId", postId)
        }

        return query
    }
}
