/*
 * Maps MIME type strings to attachment kinds and falls back to GENERIC for anything unrecognized.
 */
package ch.beekeeper.sdk.ui.domains.files.models

import java.util.Locale

enum class FileAttachmentType(val mimeTypes: Set<String>) {
    XLS(setOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")),
    DOC(setOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")),
    PDF(setOf("application/pdf")),
    PPT(setOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation")),
    MP4(setOf("video/mp4")),
    JPG(setOf("image/jpg", "image/jpeg")),
    PNG(setOf("image/png")),
    GIF(setOf("image/gif")),
    /**
     * Its empty set means the lookup never matches it; it is returned only as the fallback.
     */
    GENERIC(emptySet());

    companion object {
        /**
         * Lowercases the input with Locale.ROOT, so matching ignores case and locale, then returns
         * the first constant whose set contains it; "IMAGE/JPEG" gives JPG, and null or
         * "text/plain" gives GENERIC.
         */
        fun fromMimeType(mimeType: String?): FileAttachmentType {
            return mimeType
                ?.let { type -> values().firstOrNull { it.mimeTypes.contains(type.lowercase(Locale.ROOT)) } }
                ?: GENERIC
        }
    }
}
