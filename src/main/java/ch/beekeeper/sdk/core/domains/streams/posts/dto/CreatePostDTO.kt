/*
 * Request body for creating a single post with Gson, where the stream ID goes out under the key
 * streamid.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.dto

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import com.google.gson.annotations.SerializedName

/**
 * options may be null when the post carries no poll options.
 */
data class CreatePostDTO(
    val title: String,
    val text: String,
    val labels: List<String>,
    val media: List<MediumRealmModel>,
    val options: List<PollOptionRealmModel>?,
    @SerializedName("streamid")
    val streamId: Int
)
