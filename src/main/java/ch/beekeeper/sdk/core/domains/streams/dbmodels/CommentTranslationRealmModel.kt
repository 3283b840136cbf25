/*
 * Realm record of a comment translation keyed by an integer id; stateId comes from the JSON key
 * state_id, and the state, language and text may each be null.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CommentTranslationRealmModel : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("state_id")
    var stateId: String? = null

    var language: String? = null
    var text: String? = null
}
