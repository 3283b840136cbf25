/*
 * Persists a comment on a post, with JSON keys mapped to Kotlin properties by @SerializedName.
 * Alongside the text it keeps the author's display data, like and report flags, detected language,
 * mentions and attached media. It implements Updatable through a cache timestamp. Its companion
 * constants hold Kotlin property names, not the JSON keys, for string-based field lookups.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Every constructor parameter has a default, so the class can be built with no arguments; id is
 * the primary key, so each stored comment needs a distinct id.
 */
open class CommentRealmModel(

    @PrimaryKey
    var id: Int = 0,
    var text: String? = "",
    var name: String = "",
    @SerializedName("display_name")
    var displayName: String = "",
    @SerializedName("display_name_extension")
    var displayNameExtension: String? = "",
    var avatar: String? = null,
    @SerializedName("like_count")
    var likeCount: Int = 0,
    @SerializedName("posted_by_user")
    var isPostedByUser: Boolean = false,
    @SerializedName("liked_by_user")
    var isLikedByUser: Boolean = false,
    @SerializedName("reported_by_user")
    var isReportedByUser: Boolean = false,
    @SerializedName("reportable")
    var isReportable: Boolean = true,
    @SerializedName("postid")
    var postId: Int = 0,
    @SerializedName("user_id")
    var userId: String? = null,
    var created: Date = Date(),
    var edited: Date? = null,
    @SerializedName("language_information")
    var languageInformation: LanguageInformationRealmModel? = null,
    @SerializedName("state_id")
    var stateId: String? = null,
    @SerializedName("mention_details")
    var mentionDetails: RealmList<StreamMentionRealmModel> = RealmList(),
    var media: RealmList<MediumRealmModel>? = null
) : RealmObject(), Updatable {

    override var cacheTimestamp: Long = 0

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_POST_ID = "postId"
        const val FIELD_CREATED = "created"
    }
}
