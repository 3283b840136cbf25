/*
 * Collects Realm lookups for users, streams, posts, comments and media, each using an open Realm
 * supplied by the caller. Single-object lookups return the first match or null, while list lookups
 * return sorted queries that the caller still has to run, so more filters can be chained first.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

import java.util.Locale

/**
 * Repository holds database queries
 */
@Deprecated("This should be split up into product domains")
object Repository {

    //region User
    fun getUser(realm: Realm): UserRealmModel? {
        return realm.where(UserRealmModel::class.java).findFirst()
    }
    //endregion

    //region Stream
    fun getStreamById(realm: Realm, streamId: Int): StreamRealmModel? {
        return realm.where(StreamRealmModel::class.java).equalTo("id", streamId).findFirst()
    }

    /**
     * With includeReadOnly false, only streams whose isReadOnly flag is false remain; in both
     * cases results are ordered by localPosition ascending.
     */
    fun getStreams(realm: Realm, includeReadOnly: Boolean = true): RealmQuery<StreamRealmModel> {
        var query = realm.where(StreamRealmModel::class.java)
        if (!includeReadOnly) {
            query = query.equalTo("isReadOnly", false)
        }
        return query.sort("localPosition")
    }
    //endregion

    //region Post
    fun getPostById(realm: Realm, postId: Int): PostRealmModel? {
        return realm.where(PostRealmModel::class.java).equalTo("id", postId).findFirst()
    }

    fun getPosts(realm: Realm, streamId: Int, label: String): RealmQuery<PostRealmModel> {
        // Realm query builders return the same query, so both filters apply and run yields that
        // query; posts still waiting for approval are left out.
        var query = realm.where(PostRealmModel::class.java).run {
            equalTo("streamId", streamId)
            notEqualTo("status", "waiting_for_approval")
        }
        if (label.isNotEmpty()) {
            // Ordering is by status ascending, then sticky posts before the others, then newest
            // first.
            query = toPostLabelMatchQuery(query, label).sort(arrayOf("status", "isSticky", "created"), arrayOf(Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING))
        } else {
            query = query.sort(arrayOf("status", "isSticky", "created"), arrayOf(Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING))
        }
        return query
    }

    fun toPostLabelMatchQuery(query:RealmQuery<PostRealmModel>, label:String):RealmQuery<PostRealmModel>{
        // The label is lower-cased and wrapped in commas, so "News" becomes ",news,", which
        // matches a stored ",news,sport," but not ",newsletter,".
        return query.contains("lowerCaseLabels", ",${label.lowercase(Locale.US)},")
    }

    @Deprecated("Use CommentQueries instead")
    fun getCommentById(realm: Realm, commentId: Int): CommentRealmModel? {
        return realm.where(CommentRealmModel::class.java).equalTo("id", commentId).findFirst()
    }

    fun getComments(realm: Realm, postId: Int): RealmQuery<CommentRealmModel> {
        return realm.where(CommentRealmModel::class.java).equalTo("postId", postId).sort("created", Sort.ASCENDING)
    }

    fun getMediumById(realm: Realm, id: Int): MediumRealmModel? {
        return realm.where(MediumRealmModel::class.java).equalTo("id", id).findFirst()
    }

    /**
     * Returns every stream, with no filter or ordering.
     */
    fun getPostMoveDestinations(realm: Realm): RealmQuery<StreamRealmModel> {
        return realm.where(StreamRealmModel::class.java)
    }
    //endregion

}
