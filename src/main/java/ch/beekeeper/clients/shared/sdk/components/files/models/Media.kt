/*
 * Serializable media model in which all fields have defaults; the usage type is kept as a string
 * and parsed again on each read of usageType.
 */
package ch.beekeeper.clients.shared.sdk.components.files.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val id: Int? = null,
    val url: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val name: String? = null,
    val size: Long? = null,
    val duration: Long? = null,
    @SerialName("media_type") val mediaType: String? = null,
    @SerialName("usage_type") val usageTypeString: String? = null,
    val status: String? = null,
    @SerialName("tenant_id") val organisationId: Int = -1,
    val progress: MediaProgress? = null,
    val thumbnails: List<MediaVersion>? = null,
    val versions: List<MediaVersion>? = null,
) {
    /**
     * A missing or unknown usage_type parses to ATTACHMENT_FILE, so isImage() and isVideo() are
     * then both false.
     */
    val usageType: FileUsageType get() = FileUsageType.parse(usageTypeString)

    fun isImage(): Boolean = usageType.isImage()

    fun isVideo(): Boolean = usageType.isVideo()
}
