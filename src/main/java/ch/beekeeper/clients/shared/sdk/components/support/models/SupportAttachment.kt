/*
 * Describes one support attachment file. isValid is computed once, at construction, by comparing
 * size with a fixed limit.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models

import ch.beekeeper.clients.shared.sdk.utils.formattedSize

data class SupportAttachment(
    val identifier: String,
    val filename: String,
    val filePath: String,
    val fileType: FileType,
    val size: Long,
) {
    val isValid = size <= MAX_ATTACHMENT_SIZE_BYTES

    fun formattedSize() = size.formattedSize()

    companion object {
        const val MAX_ATTACHMENT_SIZE_MB = 50
        // 50 * 1024 * 1024 = 52,428,800, so a size of exactly 52,428,800 is still valid.
        const val MAX_ATTACHMENT_SIZE_BYTES = MAX_ATTACHMENT_SIZE_MB * 1024 * 1024
    }
}
