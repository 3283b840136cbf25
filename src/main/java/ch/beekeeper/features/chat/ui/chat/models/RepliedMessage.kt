/*
 * Preview of a replied-to message: a loading placeholder, or a title and body with optional italic
 * style, icon, image and file type.
 */
package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface RepliedMessage {
    enum class Icon { IMAGE, FILE, VOICE_RECORDING }

    data object Loading : RepliedMessage
    data class Message(
        val title: Localizable,
        val body: Localizable,
        val italic: Boolean = false,
        val icon: Icon?,
        val imageUrl: Uri?,
        val fileAttachmentType: FileAttachmentType?,
    ) : RepliedMessage
}
