/*
 * Request body that pairs one post with the IDs of every stream meant to receive it.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.dto

import com.google.gson.annotations.SerializedName

data class CreateMultiplePostsDTO(
    @SerializedName("stream_ids")
    val streamIds: List<Int>,
    val post: CreatePostDTO
)
