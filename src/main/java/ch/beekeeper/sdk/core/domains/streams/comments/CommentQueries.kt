/*
 * Builds Realm queries on CommentRealmModel that filter by one field, and returns them without
 * running them.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.realm.Realm
import io.realm.RealmQuery

internal object CommentQueries {

    fun getCommentById(realm: Realm, commentId: Int): RealmQuery<CommentRealmModel> {
        // The field names come from property references, so they follow any model rename.
        return realm.where(CommentRealmModel::class.java)
            .equalTo(CommentRealmModel::id.name, commentId)
    }

    fun getCommentsForPost(realm: Realm, postId: Int): RealmQuery<CommentRealmModel> {
        return realm.where(CommentRealmModel::class.java)
            .equalTo(CommentRealmModel::postId.name, postId)
    }
}
