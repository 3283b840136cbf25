/*
 * Holds one stream post as a Realm object that Gson fills from JSON, using the @SerializedName
 * keys where the JSON names differ from the property names. Derived getters compute photos,
 * videos, poll presence, formatting type, favourite flag, reaction total and status checks from
 * the stored fields on each access. Update and delete permissions come from the HATEOAS operations
 * delivered with the post. Cache freshness follows the Updatable defaults with a 10-second maximum
 * age, and transform() rebuilds the private lowerCaseLabels string from labels, so it has to run
 * after labels change for that string to match.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.client.v2.dto.WithRealmHATEOASOperations
import ch.beekeeper.sdk.core.database.model.HasDate
import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.MediumUtil
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class PostRealmModel : RealmObject(), Updatable, HasDate, Transformable,
    WithRealmHATEOASOperations {

    object Status {
        const val PUBLISHED = "published"
        const val PREPARED = "prepared"
        const val WAITING_FOR_APPROVAL = "waiting_for_approval"
    }

    object Operations {
        const val DELETE = "delete"
        const val UPDATE = "update"
    }

    enum class PostFormattingType {
        PLAIN,
        RICH
    }

    companion object {
        /**
         * Default for the primary key, so every post built without an id shares the key 0 until
         * one is assigned.
         */
        private const val ID_NEW_POST = 0
        const val LABEL_SEPARATOR = ","

        /**
         * These strings must equal the property names exactly for Realm queries to find the
         * fields; FIELD_LOWER_CASE_LABELS names the private lowerCaseLabels property.
         */
        const val FIELD_ID = "id"
        const val FIELD_STATUS = "status"
        const val FIELD_STICKY = "isSticky"
        const val FIELD_CREATED = "created"
        const val FIELD_LOWER_CASE_LABELS = "lowerCaseLabels"
        const val FIELD_STREAM_ID = "streamId"
        const val FIELD_LAST_SEEN = "lastSeen"
    }

    @PrimaryKey
    var id: Int = ID_NEW_POST
    var anonymous: Boolean = false
    var avatar: String? = null

    // A post may or may not have "title" or "text" fields
    var title: String? = ""
    var text: String? = ""
    var html: String? = ""

    @SerializedName(value = "is_html")
    var isHtml: Boolean = false
    var language: String? = null
    var source: String? = null

    @SerializedName(value = "streamid")
    var streamId: Int = 0

    @SerializedName(value = "state_id")
    var stateId: String? = null

    @SerializedName(value = "user_id")
    var userId: String? = null
    var status: String? = null

    @SerializedName(value = "posted_by_user")
    var postedByUser: Boolean = false

    @SerializedName(value = "liked_by_user")
    var isLikedByUser: Boolean = false

    @SerializedName(value = "voted")
    var isVoted: Boolean = false
    var digest: Int = 0
    var name: String = ""
    var profile: String = ""

    @SerializedName(value = "display_name")
    var displayName: String = ""

    @SerializedName(value = "display_name_extension")
    var displayNameExtension: String? = ""
    var deleted: Boolean = false
    var moderated: Boolean = false

    @SerializedName(value = "sticky")
    var isSticky: Boolean = false

    @SerializedName(value = "locked")
    var isLocked: Boolean = false

    @SerializedName(value = "reportable")
    var isReportable: Boolean = true
    var created: Date = Date()
    var edited: Date? = null

    @SerializedName(value = "scheduled_at")
    var scheduledAt: Date? = null

    @SerializedName(value = "like_count")
    var likeCount: Int = 0

    @SerializedName(value = "_mimeType")
    var mimeType: String? = null

    @SerializedName(value = "reactions_summary")
    var reactionSummary: RealmList<ReactionSummaryRealmModel> = RealmList()

    /**
     * A post starts out unread unless the JSON or later code sets this to false.
     */
    var unread: Boolean = true
    var media: RealmList<MediumRealmModel> = RealmList()
    var files: RealmList<FileAttachmentRealmModel> = RealmList()
    var links: RealmList<LinkRealmModel> = RealmList()
    var labels: RealmList<String> = RealmList()
    var options: RealmList<PollOptionRealmModel> = RealmList()

    @SerializedName(value = "language_information")
    var languageInformation: LanguageInformationRealmModel? = null

    @SerializedName(value = "reactions_disabled")
    var reactionsDisabled: Boolean = false

    @SerializedName(value = "mention_details")
    var mentionDetails: RealmList<StreamMentionRealmModel> = RealmList()

    @SerializedName(value = "comment_count")
    var commentCount: Int = 0

    @Ignore
    var comments: RealmList<CommentRealmModel>? = null

    @SerializedName(value = "current_user_reaction")
    var currentUserReaction: PostReactionRealmModel? = null

    @SerializedName(value = "vote_count")
    var voteCount: Int = 0

    @SerializedName(value = "report_count")
    var reportCount: Int = 0

    @SerializedName(value = "subscribed_by_user")
    var isSubscribedByUser: Boolean = false

    @SerializedName(value = "reported_by_user")
    var isReportedByUser: Boolean = false
    var lastSeen: Date? = null

    /**
     * Timestamp that the Updatable defaults read in isOutdated and write in updateCacheTimestamp;
     * 0 means no timestamp has been stored yet.
     */
    override var cacheTimestamp: Long = 0

    @SerializedName(value = "_operations")
    override var operations: HATEOASOperationsRealmModel? = null

    private var lowerCaseLabels: String? = ""

    /**
     * The super<WithRealmHATEOASOperations> qualifier routes both calls to that interface's
     * default implementation, which checks the operations field.
     */
    override val hasAnyOperation get() = super<WithRealmHATEOASOperations>.hasAnyOperation

    override fun hasOperation(hateoasOperation: String): Boolean {
        return super<WithRealmHATEOASOperations>.hasOperation(hateoasOperation)
    }

    override val date: Date
        get() = created

    /**
     * Ten seconds is the cache age passed to the Updatable freshness check for posts.
     */
    override val maxCacheAge: Duration
        get() = 10.toDuration(DurationUnit.SECONDS)

    override fun isOutdated(cacheAge: Duration?, clock: Clock): Boolean {
        return super<Updatable>.isOutdated(cacheAge, clock)
    }

    override fun updateCacheTimestamp(timestamp: Long?, clock: Clock) {
        super<Updatable>.updateCacheTimestamp(timestamp, clock)
    }

    /**
     * Filters media again on every read and returns a new list, so photos and videos never hold
     * their own state.
     */
    val photos: List<MediumRealmModel>
        get() = media.filter { it.isImage }

    val videos: List<MediumRealmModel>
        get() = media.filter { it.isVideo }

    val hasPoll: Boolean
        get() = options.isNotEmpty()

    val postFormattingType: PostFormattingType
        get() = if (isHtml) PostFormattingType.RICH else PostFormattingType.PLAIN

    fun containsFailedMedia(): Boolean = MediumUtil.containsFailedMedia(media)

    /**
     * Maps the Int digest onto a Boolean: only 1 reads as true, so a digest of 2 reads false, and
     * setting the flag writes 1 or 0.
     */
    var isFavorite: Boolean
        get() = digest == 1
        set(isFavorite) {
            digest = if (isFavorite) 1 else 0
        }

    val canUpdate: Boolean
        get() = hasOperation(Operations.UPDATE)

    val canDelete: Boolean
        get() = hasOperation(Operations.DELETE)

    val reactionCount: Int
        get() {
            // Adds up the count of every reaction summary, treating a null count as 0; counts 3,
            // null and 2 give 5, and an empty list gives 0.
            var countAmount = 0
            for (reactionSummary in reactionSummary) {
                countAmount += reactionSummary.count ?: 0
            }
            return countAmount
        }

    /**
     * A null status or "prepared" makes both this and isWaitingForApproval false.
     */
    val isPublished
        get() = status == Status.PUBLISHED

    val isWaitingForApproval
        get() = status == Status.WAITING_FOR_APPROVAL

    @Deprecated("Transformations should not be part of the model")
    override fun transform() {
        // Labels ["News", "HR"] become ",news,hr," and an empty list becomes ",,". The outer
        // commas let a search for ",news," match only a whole label, never "newsletter". Locale.US
        // keeps lowercasing the same whatever the device locale is, so Turkish dotted-i rules
        // never change a label.
        lowerCaseLabels = ","
            .plus(labels.joinToString(separator = LABEL_SEPARATOR) { it.lowercase(Locale.US) })
            .plus(",")
    }
}
