/*
 * Contract for marking an uploaded file for deletion by a possibly null upload id.
 */
package ch.beekeeper.clients.shared.sdk.components.files.usecases

import com.github.kittinunf.result.Result

interface MarkUploadedFileForDeletionUseCaseType {
    suspend operator fun invoke(fileUploadId: String?): Result<Unit, Throwable>
}
