/*
 * Holds the text for an alert: message is required, and title defaults to null.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowAlertDialogParameters(
    val title: String? = null,
    val message: String,
)
