package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

/**
 * Registers a file already uploaded under key; null fields are left out of the request body.
 */
data class RegisterFileUpload(
    val name: String,
    val key: String?,
    @SerializedName("mime_type")
    val mimeType: String?,
    val size: Long,
    val duration: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
)
