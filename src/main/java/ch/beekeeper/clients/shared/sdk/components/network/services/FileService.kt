/*
 * Contract for flagging an uploaded file for deletion, reporting failure through a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import com.github.kittinunf.result.Result

interface FileService {
    suspend fun markUploadedFileForDeletion(
        fileUploadId: String
    ): Result<Unit, Throwable>
}
