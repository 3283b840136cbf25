/*
 * Implements FileService by sending a POST with no body through the injected NetworkClient and
 * returning its Result directly.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import com.github.kittinunf.result.Result
import io.ktor.http.path

internal class FileServiceImpl(
    private val networkClient: NetworkClient
) : FileService {

    override suspend fun markUploadedFileForDeletion(
        fileUploadId: String
    ): Result<Unit, Throwable> {
        return networkClient.post {
            url {
                // The upload id is placed directly into the relative path, between files/ and
                // /mark-for-deletion.
                path("files/$fileUploadId/mark-for-deletion")
            }
        }
    }
}
