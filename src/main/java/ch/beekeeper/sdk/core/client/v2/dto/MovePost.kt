/*
 * Request body naming the target stream id, sent as the JSON field streamid.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class MovePost(
    @SerializedName("streamid")
    val streamId: Int,
)
