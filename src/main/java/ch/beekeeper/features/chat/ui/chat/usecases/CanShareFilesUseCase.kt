/*
 * Answers whether chat may share a list of file URIs, combining an all-images check gated by two
 * photo-upload flags with a check for any non-image file.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.file.FileUtils

import javax.inject.Inject

class CanShareFilesUseCase @Inject constructor(
    private val fileUtils: FileUtils,
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<CanShareFilesUseCase.Params, Boolean>() {

    override fun buildUseCase(params: Params): Boolean {
        return canShareImageFiles(params.files) || canShareNonImageFiles(params.files)
    }

    private fun canShareImageFiles(files: List<Uri>): Boolean {
        // An empty list counts as all images here, so it is shareable only when both photo flags
        // are on.
        val allImages = files.all { fileUtils.isImage(it) }
        return allImages && featureFlags.allowsPhotoUpload() && featureFlags.isPhotoUploadInChatEnabled()
    }

    private fun canShareNonImageFiles(files: List<Uri>): Boolean {
        return files.any { !fileUtils.isImage(it) }
    }

    data class Params(val files: List<Uri>)
}
