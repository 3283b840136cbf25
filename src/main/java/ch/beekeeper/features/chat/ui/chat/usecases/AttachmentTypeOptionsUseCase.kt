/*
 * Builds the chat attachment menu from feature flags and camera availability. With image and video
 * upload both allowed it offers Gallery, and with images alone it offers ImageGallery, so at most
 * one gallery entry appears. File and Format are always appended last.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils
import javax.inject.Inject

class AttachmentTypeOptionsUseCase @Inject constructor(
    private val deviceUtils: DeviceUtils,
    private val featureFlags: FeatureFlags
) : UseCase<List<AttachmentType>>() {
    private val canUploadImages get() = featureFlags.allowsPhotoUpload() && featureFlags.isPhotoUploadInChatEnabled()
    private val canUploadVideo get() = featureFlags.canSendVideosInChats()

    override fun buildUseCase(): List<AttachmentType> {
        return buildList {
            if (canUploadImages && canUploadVideo) {
                add(AttachmentType.Gallery)
            }

            if (canUploadImages && !canUploadVideo) {
                add(AttachmentType.ImageGallery)
            }

            // Camera needs both a device camera and image upload, so the video flag alone never
            // adds it.
            if (deviceUtils.hasCamera() && canUploadImages) {
                add(AttachmentType.Camera)
            }

            add(AttachmentType.File)
            add(AttachmentType.Format)
        }
    }
}
