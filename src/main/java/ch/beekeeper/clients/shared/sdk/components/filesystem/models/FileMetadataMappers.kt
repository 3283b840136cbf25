/*
 * Converts file metadata between its database row and domain form, turning headers into JSON text
 * and directory types into enum names.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem.models

import ch.beekeeper.clients.shared.database.FileMetadataModel
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository.DirectoryType

import kotlinx.serialization.encodeToString

internal fun FileMetadataModel.toDomainModel(): FileMetadata = FileMetadata(
    url = url,
    responseCode = responseCode.toInt(),
    headers = runCatching { JsonConverter.JSON.decodeFromString<Map<String, List<String>>>(headers) }
        .getOrNull() ?: mapOf(),
    filePath = filePath,
    directoryType = DirectoryType.valueOf(directoryType),
    userId = userId
)

internal fun FileMetadata.toDbModel(): FileMetadataModel = FileMetadataModel(
    url = url,
    responseCode = responseCode.toLong(),
    headers = runCatching { JsonConverter.JSON.encodeToString(headers) }.getOrNull() ?: "",
    filePath = filePath,
    directoryType = directoryType.name,
    userId = userId
)
