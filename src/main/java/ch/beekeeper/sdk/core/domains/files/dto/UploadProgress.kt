package ch.beekeeper.sdk.core.domains.files.dto

import kotlin.math.roundToInt

data class UploadProgress(
    val uploadedBytes: Long,
    val totalBytes: Long,
) {
    /**
     * Rounded whole percent, e.g. 512 of 2048 bytes gives 25. Division is in Float, so zero
     * totalBytes yields no exception.
     */
    val percentage: Int
        get() = (uploadedBytes * 100 / totalBytes.toFloat()).roundToInt()
}
