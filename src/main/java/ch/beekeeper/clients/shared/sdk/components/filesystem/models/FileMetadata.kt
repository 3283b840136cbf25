/*
 * Holds one cached response's metadata in domain form, with an Int status, parsed headers and an
 * enum directory type.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem.models

import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository.DirectoryType

data class FileMetadata(
    val url: String,
    val responseCode: Int,
    val headers: Map<String, List<String>>,
    val filePath: String,
    val directoryType: DirectoryType,
    val userId: String
)
