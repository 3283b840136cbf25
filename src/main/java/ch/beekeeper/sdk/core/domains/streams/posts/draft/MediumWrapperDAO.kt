/*
 * Declares the storage contract that attaches an upload's medium to a draft wrapper already linked
 * to that upload.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import io.reactivex.Completable

interface MediumWrapperDAO {
    fun addMediumToWrapperIfExists(fileUpload: FileUploadRealmModel): Completable
}
