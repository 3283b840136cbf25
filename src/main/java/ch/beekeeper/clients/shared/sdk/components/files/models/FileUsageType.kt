/*
 * Maps wire strings to usage kinds, each with a default MIME type or null, grouped as image,
 * video, voice or plain file.
 */
package ch.beekeeper.clients.shared.sdk.components.files.models

enum class FileUsageType(private val value: String, val defaultMimeType: String?) {
    ATTACHMENT_IMAGE("attachment_image", "image/jpeg"),
    ATTACHMENT_VIDEO("attachment_video", "video/mp4"),
    ATTACHMENT_FILE("attachment_file", null),
    VOICE_RECORDING("voice_recording", "audio/ogg"),
    AVATAR("avatar", "image/jpeg"),
    CHAT_GROUP_IMAGE("chat_group_image", "image/jpeg");

    fun isImage(): Boolean = this == ATTACHMENT_IMAGE || this == AVATAR || this == CHAT_GROUP_IMAGE

    fun isVideo(): Boolean = this == ATTACHMENT_VIDEO

    fun isVoiceRecording(): Boolean = this == VOICE_RECORDING

    fun isFileAttachment(): Boolean = this == ATTACHMENT_FILE

    /**
     * True for every kind but ATTACHMENT_FILE, voice recordings included.
     */
    fun isMedium(): Boolean = !isFileAttachment()

    override fun toString(): String = value

    companion object {
        /**
         * Unknown or null input falls back: parse("avatar") gives AVATAR, while parse("gif") and
         * parse(null) give ATTACHMENT_FILE.
         */
        fun parse(value: String?): FileUsageType = entries.firstOrNull { it.value == value } ?: ATTACHMENT_FILE
    }
}
