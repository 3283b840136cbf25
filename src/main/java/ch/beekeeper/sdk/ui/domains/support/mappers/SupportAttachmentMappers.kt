/*
 * Converts support attachments into display models and builds attachments from content Uris. A
 * picked Uri becomes a SupportAttachment, and toUiModels turns the whole list into
 * SupportAttachmentUIModels, comparing it with the previous list so removed items can remain as
 * hidden rows.
 */
package ch.beekeeper.sdk.ui.domains.support.mappers

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.support.models.FileType
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.support.uimodel.SupportAttachmentUIModel
import ch.beekeeper.sdk.ui.domains.support.uimodel.SupportAttachmentUIModels
import ch.beekeeper.sdk.ui.utils.compose.ComposeDiffUtil.mapDetectingDeletions

/**
 * Pass the list currently shown as previousList; entries in the two lists are matched by
 * identifier.
 */
fun List<SupportAttachment>.toUiModels(
    previousList: List<SupportAttachment>? = null
): SupportAttachmentUIModels = SupportAttachmentUIModels(
    data = mapDetectingDeletions(newList = this, previousList = previousList, itemId = { it.identifier },
        defaultMapper = { it.toUiModel() },
        // Deleted attachments stay in the list but are hidden
        onItemDeletedMapper = { it.toUiModel().copy(isVisible = false) }
    )
)


fun SupportAttachment.toUiModel(): SupportAttachmentUIModel =
    SupportAttachmentUIModel(
        id = identifier, fileName = filename, formattedSize = formattedSize(), isValid = isValid,
        iconId = when(fileType) {
            // Images get no drawable; their filePath goes into iconPath instead, so only one of
            // iconId and iconPath is set.
            FileType.IMAGE -> null
            FileType.VIDEO -> R.drawable.more_icon_video
            FileType.PDF -> R.drawable.more_icon_pdf
            FileType.DEFAULT -> R.drawable.more_icon_file
        },
        iconPath = if(fileType == FileType.IMAGE)  filePath else null
    )

/**
 * Returns null if either the file name or the size cannot be read; otherwise the Uri string
 * becomes the file path and UUIDUtils supplies the identifier.
 */
fun Uri.toSupportAttachment(fileUtils: FileUtils): SupportAttachment? =
    fileUtils.getFileName(this)?.let { fileName ->
        fileUtils.getFileSize(this)?.let { fileSize ->
                SupportAttachment(
                    UUIDUtils.createUUID(),
                    fileName,
                    toString(),
                    toSupportFileType(fileUtils, fileName),
                    fileSize
                )
            }
    }

/**
 * Checks run in this order, so IMAGE wins over VIDEO. PDF depends only on a case-insensitive
 * suffix, so "Report.PDF" counts as PDF.
 */
private fun Uri.toSupportFileType(fileUtils: FileUtils, fileName: String): FileType =
    if (fileUtils.isImage(this)) FileType.IMAGE
    else if (fileUtils.isVideo(this)) FileType.VIDEO
    else if (fileName.endsWith(".pdf", true)) FileType.PDF
    else FileType.DEFAULT
