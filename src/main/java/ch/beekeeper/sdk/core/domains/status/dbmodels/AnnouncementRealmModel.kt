/*
 * Realm record of an announcement, keyed by id, with a URL; it stays dismissible unless the JSON
 * key dismissible says otherwise.
 */
package ch.beekeeper.sdk.core.domains.status.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AnnouncementRealmModel : RealmObject() {

    @PrimaryKey
    var id: String = ""

    var url: String = ""

    @SerializedName("dismissible")
    var isDismissible: Boolean = true
}
