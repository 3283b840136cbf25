/*
 * Pairs file metadata with optional cached bytes; equality and hashing compare the array by
 * content, so copies with equal bytes are equal and null content equals only null content.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import ch.beekeeper.clients.shared.sdk.components.filesystem.models.FileMetadata

data class CachedFile(
    val metadata: FileMetadata,
    val content: ByteArray?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CachedFile

        if (metadata != other.metadata) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = result * 31 + content.contentHashCode()
        return result
    }
}
