/*
 * Realm record of a post translation keyed by an integer id, with optional title, text and HTML.
 * stateId is read from the JSON key state_id.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PostTranslationRealmModel : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("state_id")
    var stateId: String? = null

    var language: String? = null
    var title: String? = null
    var text: String? = null
    var html: String? = null
}
