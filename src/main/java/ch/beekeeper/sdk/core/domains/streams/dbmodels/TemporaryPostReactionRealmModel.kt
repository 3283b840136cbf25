/*
 * Stores a reaction's display data in Realm keyed by `postId`, so at most one reaction row can
 * exist per post.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TemporaryPostReactionRealmModel : RealmObject() {

    companion object {
        const val FIELD_POST_ID = "postId"
    }

    var cldrShortName: String? = null
    var emoji: String? = null
    var name: String? = null

    @PrimaryKey
    var postId: Int = 0
}
