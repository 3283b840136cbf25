/*
 * Declares suspending callbacks that report the failure, progress and completion of a FileUpload.
 */
package ch.beekeeper.sdk.core.domains.files.utils

import ch.beekeeper.sdk.core.domains.files.dto.UploadProgress
import ch.beekeeper.sdk.core.domains.files.models.FileUpload

public interface UploadListener {
    public suspend fun onUploadFailed(fileUpload: FileUpload)
    public suspend fun onUploadProgress(fileUpload: FileUpload, uploadProgress: UploadProgress)
    public suspend fun onUploadComplete(fileUpload: FileUpload)
}
