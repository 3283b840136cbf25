/*
 * Embedded Realm description of a reaction type, with Gson mapping the cldr_short_name JSON key.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ReactionDefinitionRealmModel : RealmObject() {
    var name: String? = null
    @SerializedName("cldr_short_name")
    var cldrShortName: String? = null
    var emoji: String? = null
}
