/*
 * Describes one stored file by its URL, response code, headers, path, directory and user.
 */
package ch.beekeeper.clients.shared.database

data class FileMetadataModel(
    val url: String,
    val responseCode: Long,
    val headers: String,
    val filePath: String,
    val directoryType: String,
    val userId: String
)
