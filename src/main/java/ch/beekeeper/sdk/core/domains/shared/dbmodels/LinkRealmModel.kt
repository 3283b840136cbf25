/*
 * Realm record of a link with a title, URL, optional description and optional image, which is read
 * from the JSON key image_url.
 */
package ch.beekeeper.sdk.core.domains.shared.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class LinkRealmModel : RealmObject() {
    var id: String? = null
    var title: String = ""
    var description: String? = null
    var url: String = ""

    @SerializedName("image_url")
    var imageUrl: String? = null
}
