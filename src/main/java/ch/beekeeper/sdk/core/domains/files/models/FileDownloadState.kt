/*
 * Download states, each keyed by a fixed integer index.
 */
package ch.beekeeper.sdk.core.domains.files.models

enum class FileDownloadState(val index: Int) {
    DOWNLOADING(1),
    FINISHED(2),
    FAILED(3);

    companion object {
        fun fromIndex(index: Int): FileDownloadState {
            // An unknown index, such as 0 or 4, falls back to DOWNLOADING instead of throwing.
            return values().firstOrNull { it.index == index } ?: DOWNLOADING
        }
    }
}
