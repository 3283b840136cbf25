/*
 * Models a post comment decoded from JSON with kotlinx.serialization, mapping snake_case keys onto
 * Kotlin properties. The raw mention map stays private and is exposed only through the derived
 * mentionDetails list.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.models

import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except postId has a default, so missing keys decode to null, zero or false, while
 * input without a postid key fails to decode. Both timestamps are read and written through
 * InstantSerializer.
 */
@Serializable
data class Comment(
    val id: String? = null,
    val text: String? = null,
    val name: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("display_name_extension") val displayNameExtension: String? = null,
    val avatar: String? = null,
    @SerialName("like_count") val likeCount: Int = 0,
    @SerialName("mention_details") private val serializedMentionDetails: Map<String, String>? = null,
    @SerialName("postid") val postId: Int,
    val profile: String? = null,
    @SerialName("language_information") val languageInformation: LanguageInformation? = null,
    @SerialName("reportable") val isReportable: Boolean = false,
    val mentions: List<String>? = null,
    val deleted: Boolean = false,
    @Serializable(with = InstantSerializer::class) val edited: Instant? = null,
    @Serializable(with = InstantSerializer::class) val created: Instant? = null,
    @SerialName("liked_by_user") val isLikedByUser: Boolean = false,
    @SerialName("posted_by_user") val isPostedByUser: Boolean = false,
    @SerialName("reported_by_user") val isReportedByUser: Boolean = false,
    @SerialName("report_count") val reportCount: Int = 0,
    @SerialName("state_id") val stateId: String? = null,
    val media: List<Media>? = null,
) {
    // One StreamMention per entry of the serialized mention map; empty when the map is absent.
    val mentionDetails: List<StreamMention>
        get() {
            // The list is rebuilt on every read rather than stored, so it always mirrors the
            // private map.
            return buildList {
                // Each key is passed as the first StreamMention argument and its value as the
                // second, in the map's iteration order.
                serializedMentionDetails?.forEach { (name, userName) ->
                    add(StreamMention(name, userName))
                }
            }
        }
}
