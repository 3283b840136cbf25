/*
 * Bundles optional localized texts and a button callback for a media failure; every field defaults
 * to null.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.models

import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class MediaError(
    val fileName: String? = null,
    val title: Localizable? = null,
    val description: Localizable? = null,
    val button: Localizable? = null,
    val onButtonClick: (() -> Unit)? = null,
)
