/*
 * Embedded Realm record of one user's reaction on a post; SerializedName maps the snake_case JSON
 * keys when Gson reads or writes it.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass(embedded = true)
open class PostReactionRealmModel : RealmObject() {
    var id: String? = null
    var emoji: String? = null
    var name: String? = null
    @SerializedName("cldr_short_name")
    var cldrShortName: String? = null
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("created_at")
    var createdAt: Date? = null
}
