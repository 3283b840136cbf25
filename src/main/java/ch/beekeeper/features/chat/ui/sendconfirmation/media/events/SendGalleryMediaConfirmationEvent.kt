/*
 * Defines the events the gallery media confirmation screen emits: styled message text with an
 * optional cursor position, and argument-free signals to open app settings or the gallery.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.events

import android.text.Spanned
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class SendGalleryMediaConfirmationEvent : BaseActivityEvent() {

    data class SetMessageText(val text: Spanned, val cursorPosition: Int? = null) : SendGalleryMediaConfirmationEvent()

    object OpenAppSettings : SendGalleryMediaConfirmationEvent()

    object OpenGallery : SendGalleryMediaConfirmationEvent()
}
