/*
 * Serializable attachment model in which every field has a default, so absent JSON keys still
 * decode; the usage type stays a raw string defaulting to "attachment_file".
 */
package ch.beekeeper.clients.shared.sdk.components.files.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileAttachment(
    val id: Int = 0,
    val url: String = "",
    val name: String = "",
    val size: Long? = null,
    @SerialName("media_type") val mediaType: String? = null,
    @SerialName("usage_type") val usageTypeString: String = FileUsageType.ATTACHMENT_FILE.toString(),
    val isUploading: Boolean = false,
)
