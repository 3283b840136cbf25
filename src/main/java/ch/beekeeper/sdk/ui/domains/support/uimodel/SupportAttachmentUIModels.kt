/*
 * Wraps all attachment rows, including hidden removed ones, as one value.
 */
package ch.beekeeper.sdk.ui.domains.support.uimodel

data class SupportAttachmentUIModels(
    val data: List<SupportAttachmentUIModel>
)
