/*
 * Realm-stored chat attachment record whose fields also carry Gson names for mapping from JSON.
 * Its derived properties sort it into embedded video, medium or file attachment. The checks build
 * on each other: isFileAttachment uses isMedium, and isMedium uses usageType and isEmbeddedVideo.
 * So a change to one check affects the ones built on it.
 */
package ch.beekeeper.features.chat.data.dbmodels

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.data.models.AttachmentUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("RedundantVisibilityModifier")
public open class AttachmentRealmModel(

    @PrimaryKey
    public var id: Int = 0,

    public var name: String = "",

    public var size: Long? = null,

    @SerializedName("media_type")
    public var mediaType: String? = null,

    public var url: String = "",

    public var height: Int? = 0,

    public var width: Int? = 0,

    @SerializedName("usage_type")
    private var usageTypeString: String = FileUsageType.ATTACHMENT_FILE.toString(),

    public var thumbnails: RealmList<AttachmentVersionRealmModel>? = null,

    public var versions: RealmList<AttachmentVersionRealmModel>? = null,

    public var duration: Long? = null

) : RealmObject() {

    /**
     * Parsed from the stored string on every read; new instances store the string form of
     * ATTACHMENT_FILE.
     */
    public val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    public val uri: Uri
        get() = url.toUri()

    /**
     * A null thumbnails list is passed to AttachmentUtils as zero thumbnails; a null mediaType or
     * duration is passed as is.
     */
    public fun isEmbeddedVideo(videosInChatsEnabled: Boolean): Boolean =
        AttachmentUtils.isMediaVideo(
            videosInChatsEnabled,
            mediaType,
            thumbnails?.size ?: 0,
            duration
        )

    public fun isVideoAsFileAttachment(videosInChatsEnabled: Boolean): Boolean =
        AttachmentUtils.isVideoAsFileAttachment(videosInChatsEnabled, mediaType, thumbnails?.size ?: 0)

    /**
     * True if the usage type is itself a medium, or if the attachment counts as an embedded video,
     * so the videos flag can change the result.
     */
    public fun isMedium(videosInChatsEnabled: Boolean): Boolean =
        usageType.isMedium() || isEmbeddedVideo(videosInChatsEnabled)

    public fun isFileAttachment(videosInChatsEnabled: Boolean): Boolean {
        // Attachments that are mediums are excluded, so no attachment is both a medium and a file
        // attachment.
        return usageType.isFileAttachment() && !isMedium(videosInChatsEnabled)
    }

}
