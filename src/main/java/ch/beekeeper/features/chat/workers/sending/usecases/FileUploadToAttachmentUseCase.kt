/*
 * Builds the JSON payload of a chat attachment from an upload. The upload's media is preferred; if
 * it is absent, the file attachment is used and, for videos, extended with size, duration and
 * thumbnail data. Both paths serialize the model with kotlinx serialization, parse it with Gson
 * and keep only whitelisted keys. A null result means neither model produced JSON.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileAttachment
import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.features.chat.xmpp.dto.Attachment
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FileUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.serialization.encodeToString
import javax.inject.Inject

/**
 * Converts a [FileUpload] to an [Attachment] by converting the attachment data to Json.
 */
class FileUploadToAttachmentUseCase @Inject constructor(
) : ParamsUseCase<FileUploadToAttachmentUseCase.Params, Attachment?>() {

    data class Params(
        val fileUpload: FileUpload?,
        val thumbnailFileUpload: FileUpload? = null,
    )

    /**
     * The elvis chain tries media first, then the file attachment; the thumbnail upload is only
     * read on the file attachment path.
     */
    override fun buildUseCase(params: Params): Attachment? {
        val jsonObject =
            prepareMediaJson(params.fileUpload?.media) ?: prepareFileAttachmentJson(
                params.fileUpload?.fileAttachment,
                params.fileUpload,
                params.thumbnailFileUpload
            ) ?: return null

        return Attachment(jsonObject)
    }

    private fun prepareFileAttachmentJson(
        fileAttachment: FileAttachment?,
        fileUpload: FileUpload?,
        thumbnailFileUpload: FileUpload?,
    ): JsonObject? {
        return fileAttachment?.let {
             convertToJsonObject(it)
        }?.let {
            enrichVideoAttachmentWithMetadata(it, fileUpload, thumbnailFileUpload)
        }
    }

    private fun enrichVideoAttachmentWithMetadata(
        jsonObject: JsonObject,
        fileUpload: FileUpload?,
        thumbnailFileUpload: FileUpload?,
    ): JsonObject {
        if (fileUpload == null) {
            return jsonObject
        }

        val isAttachmentVideo = fileUpload.originalFileMetadata?.mimeType?.let {
            FileUtils.isVideo(it)
        } ?: return jsonObject //If MimeType is not available, we can not check whether the attachment is a video and can not enrich.

        if (!isAttachmentVideo) {
            return jsonObject
        }

        // The thumbnail's media versions are encoded as a whole list; an encoding failure leaves
        // thumbnailJson null instead of failing the conversion.
        val thumbnailJson = thumbnailFileUpload?.media?.versions?.let { mediaVersions ->
            JsonConverter.JSON.runCatching {
                encodeToString(mediaVersions)
            }.getOrNull()?.let {
                JsonParser.parseString(it)
            }
        }


        // Dimensions come from the first thumbnail version when present and otherwise from the
        // original file metadata, so a 320x180 thumbnail wins over a 1920x1080 original.
        val width =
            thumbnailFileUpload?.media?.versions?.firstOrNull()?.width ?: fileUpload.originalFileMetadata?.width
        val height =
            thumbnailFileUpload?.media?.versions?.firstOrNull()?.height ?: fileUpload.originalFileMetadata?.height


        // These keys are also in FILE_FIELDS, so addProperty replaces any width or height kept
        // from the attachment.
        width?.let {
            jsonObject.addProperty(VIDEO_WIDTH_FIELD, it)
        }
        height?.let {
            jsonObject.addProperty(VIDEO_HEIGHT_FIELD, it)
        }
        // Unlike width and height, duration and thumbnails are written even when null, as JSON
        // null values.
        jsonObject.addProperty(VIDEO_DURATION_FIELD, fileUpload.originalFileMetadata?.duration)
        jsonObject.add(VIDEO_THUMBNAILS_FIELD, thumbnailJson)

        return jsonObject
    }

     /**
      * Reified T lets the serializer be chosen from the static type at each call site. Encoding
      * errors become null, while the Gson step expects the encoded text to be a JSON object.
      */
     private inline fun <reified T>convertToJsonObject(mediaOrFileAttachment: T): JsonObject? {
        return mediaOrFileAttachment?.let {
            JsonConverter.JSON.runCatching {
                encodeToString(it)
            }.getOrNull()?.let { jsonString ->
                val jsonObject = JsonParser.parseString(jsonString).asJsonObject
                // Keys outside the whitelist are dropped, so an encoded object with id, url and
                // one other key keeps only id and url.
                val fieldsToRemove = jsonObject.keySet() - FILE_FIELDS
                for (key in fieldsToRemove) {
                    jsonObject.remove(key)
                }
                jsonObject
            }
        }
    }

    private fun prepareMediaJson(media: Media?): JsonObject? {
        return media?.let {
             convertToJsonObject(it)
        }
    }

    companion object {
        /**
         * Whitelist of serialized keys kept in the attachment JSON; the video fields added later
         * use names from this same set.
         */
        private val FILE_FIELDS = setOf(
            "usage_type",
            "id",
            "versions",
            "thumbnails",
            "width",
            "height",
            "media_type",
            "size",
            "url",
            "name",
            "duration"
        )


        private const val VIDEO_WIDTH_FIELD = "width"
        private const val VIDEO_HEIGHT_FIELD = "height"
        private const val VIDEO_DURATION_FIELD = "duration"
        private const val VIDEO_THUMBNAILS_FIELD = "thumbnails"
    }
}
