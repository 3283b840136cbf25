/*
 * Request body for an edit, holding the new text and media list.
 */
package ch.beekeeper.sdk.core.domains.streams.comments.dto

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

data class EditCommentDTO(
    private val text: String,
    private val media: List<MediumRealmModel>
)
