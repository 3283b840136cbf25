package ch.beekeeper.sdk.core.domains.files.dto

import kotlin.math.roundToInt

data class UploadProgress(
    val uploadedBytes: Long,
    val totalBytes: Long,
) {
    /**
     * Rounded whole percent, e.g. 512 of 2048 bytes gives 25. Zero totalBytes gives 0.
     */
    val percentage: Int
        get() = if (totalBytes == 0L) 0 else (uploadedBytes * 100 / totalBytes.toFloat()).roundToInt()
}
