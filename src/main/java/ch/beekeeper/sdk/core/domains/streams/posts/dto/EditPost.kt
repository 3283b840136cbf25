package ch.beekeeper.sdk.core.domains.streams.posts.dto

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

/**
 * Body of a post edit: the full new title, text, labels and attachments.
 */
data class EditPost(
    val title: String,
    val text: String,
    val labels: List<String>,
    val media: List<MediumRealmModel>,
    val files: List<FileAttachmentRealmModel>,
)
