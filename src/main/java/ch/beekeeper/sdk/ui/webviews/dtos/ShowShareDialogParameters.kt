/*
 * Optional title, text and URL for a share dialog, each defaulting to null.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

data class ShowShareDialogParameters(
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
)
