/*
 * Reacts to file upload events by attaching each completed upload to a post draft through
 * PostDraftRepository. Progress and failure events do nothing.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.files.dto.UploadProgress
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.utils.UploadListener
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.subscribeForever
import javax.inject.Inject

class PostMediaUploadListener @Inject constructor(
    private val postDraftRepository: PostDraftRepository
) : UploadListener {

    override suspend fun onUploadProgress(fileUpload: FileUpload, uploadProgress: UploadProgress) {}

    /**
     * Errors from attaching the medium go to logException instead of being thrown back to the
     * caller that reports the completed upload.
     */
    override suspend fun onUploadComplete(fileUpload: FileUpload) {
        postDraftRepository
            .addMediumToWrapperIfExists(fileUpload)
            .subscribeForever({}, { logException(it) })
    }

    override suspend fun onUploadFailed(fileUpload: FileUpload) {}
}
