/*
 * Display data for one attachment row; isVisible false hides removed rows.
 */
package ch.beekeeper.sdk.ui.domains.support.uimodel

data class SupportAttachmentUIModel(
    val id: String,
    val fileName: String,
    val formattedSize: String,
    val isValid: Boolean,
    val iconId: Int? = null,
    val iconPath: String? = null,
    val isVisible: Boolean = true
)
