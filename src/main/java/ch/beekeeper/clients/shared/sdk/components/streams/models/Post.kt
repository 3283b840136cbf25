/*
 * Serializable post model decoded from JSON, where SerialName maps snake_case keys to properties
 * and every field has a default, so absent keys still decode. Custom serializers handle the
 * timestamps and the _operations block, which satisfies WithHATEOASOperations. Computed properties
 * derive photo and video lists, poll presence, formatting type, body length and mentions from the
 * raw fields. Because they are getters without backing fields, they are recomputed on each access
 * and are not serialized.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.models

import ch.beekeeper.clients.shared.sdk.components.files.models.FileAttachment
import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.HATEOASOperationsDeserializer
import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.InstantSerializer
import ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations
import ch.beekeeper.clients.shared.sdk.components.network.models.WithHATEOASOperations
import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.components.posts.models.LanguageInformation
import ch.beekeeper.clients.shared.sdk.components.posts.models.Link
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamMention
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Non-null fields such as streamId, displayName and the counts default to 0, an empty string or
 * false, so a missing key cannot be told apart from a real zero or empty value. The nullable
 * title, text and displayNameExtension default to an empty string rather than null.
 */
@Serializable
data class Post(
    val id: String? = null,
    val title: String? = "",
    val text: String? = "",
    @SerialName("html")
    val htmlEncodedText: String? = null,
    @SerialName("streamid")
    val streamId: Int = 0,
    @SerialName("display_name")
    val displayName: String = "",
    @SerialName("display_name_extension")
    val displayNameExtension: String? = "",
    @SerialName("user_id")
    val userId: String? = null,
    val avatar: String? = null,
    val profile: String = "",
    val name: String = "",
    val links: List<Link>? = null,
    val media: List<Media>? = null,
    val files: List<FileAttachment>? = null,
    val labels: List<String>? = null,
    val comments: List<Comment>? = null,
    @SerialName("comment_count")
    val commentCount: Int = 0,
    val options: List<StreamPollOption>? = null,
    @SerialName("mention_details")
    val serializedMentionDetails: Map<String, String>? = null,
    @SerialName("like_count")
    val likeCount: Int = 0,
    @SerialName("report_count")
    val reportCount: Int = 0,
    @SerialName("vote_count")
    val voteCount: Int = 0,
    @SerialName("current_user_reaction")
    val currentUserReaction: PostReaction? = null,
    @SerialName("reactions_summary")
    val reactionsSummary: List<ReactionSummary>? = null,
    val digest: Int = 0,
    val status: String? = null,
    val language: String? = null,
    val source: String? = null,
    val deleted: Boolean = false,
    @Serializable(InstantSerializer::class) val edited: Instant? = null,
    @Serializable(InstantSerializer::class) val created: Instant? = null,
    val anonymous: Boolean = false,
    @Serializable(InstantSerializer::class)
    @SerialName("scheduled_at") val scheduledAt: Instant? = null,
    val moderated: Boolean = false,
    @SerialName("posted_by_user")
    val postedByUser: Boolean = false,
    val unread: Boolean = false,
    @SerialName("state_id")
    val stateId: String? = null,
    @SerialName("language_information")
    val languageInformation: LanguageInformation? = null,
    @SerialName("liked_by_user")
    val isLikedByUser: Boolean = false,
    @SerialName("subscribed_by_user")
    val isSubscribedByUser: Boolean = false,
    @SerialName("reported_by_user")
    val isReportedByUser: Boolean = false,
    @SerialName("reportable")
    val isReportable: Boolean = false,
    @SerialName("locked")
    val isLocked: Boolean = false,
    @SerialName("voted")
    val isVoted: Boolean = false,
    @SerialName("sticky")
    val isSticky: Boolean = false,
    @SerialName("_operations")
    @Serializable(with = HATEOASOperationsDeserializer::class)
    override val operations: HATEOASOperations? = null,
    @SerialName("is_html")
    val isHtml : Boolean = false,
    @SerialName("_mimeType")
    val mimeType: String? = null,
    @SerialName("reactions_disabled")
    val reactionsDisabled: Boolean = false,
) : WithHATEOASOperations {

    // Get photos from media
    val photos: List<Media>? get() = media?.filter { it.isImage() }

    // Get videos from media
    val videos: List<Media>? get() = media?.filter { it.isVideo() }

    // Check if there is poll
    val hasPoll: Boolean get() = !options.isNullOrEmpty()

    // Gives RICH when isHtml is set and PLAIN otherwise. isHtml comes from the is_html key and
    // defaults to false, so posts without that key count as plain.
    val postFormattingType
        get() = if (isHtml) PostFormattingType.RICH else PostFormattingType.PLAIN

    // Counts the characters of the body that matches the format. With isHtml true, a 12-character
    // htmlEncodedText gives 12 even if text is longer, and a null body gives 0.
    val bodyLength: Int get() = when (isHtml) {
        true -> htmlEncodedText?.length ?: 0
        // Plain posts read text, which defaults to an empty string, so a missing key also gives 0.
        false -> text?.length ?: 0
    }

    // Turns each entry of the mention_details map into a StreamMention built from its key and
    // value, in the map's iteration order. A null map yields an empty list.
    val mentionDetails : List<StreamMention>
        get() = serializedMentionDetails?.map { StreamMention(it.key, it.value) } ?: mutableListOf()

    // These are the values returned by postFormattingType. They come only from isHtml and are
    // never read directly from JSON.
    enum class PostFormattingType {
        PLAIN,
        RICH
    }
}
