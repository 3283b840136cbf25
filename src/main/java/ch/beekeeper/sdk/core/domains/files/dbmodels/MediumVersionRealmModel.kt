/*
 * Realm-persisted record of one rendition of a medium: its URL, name, pixel size and media type,
 * where Gson reads mediaType from the JSON key media_type. Equality and hashing compare all five
 * fields by value, not by object identity.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class MediumVersionRealmModel(
    var url: String? = null,
    var name: String = "",
    var height: Int = 0,
    var width: Int = 0,
    @SerializedName("media_type")
    var mediaType: String? = null
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is MediumVersionRealmModel &&
                    this.url == other.url &&
                    this.name == other.name &&
                    this.height == other.height &&
                    this.width == other.width &&
                    this.mediaType == other.mediaType
        }
    }

    override fun hashCode(): Int {
        // url and mediaType are nullable, and Kotlin's nullable hashCode gives 0 for null.
        var result = url.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + height
        result = 31 * result + width
        result = 31 * result + mediaType.hashCode()
        return result
    }
}
