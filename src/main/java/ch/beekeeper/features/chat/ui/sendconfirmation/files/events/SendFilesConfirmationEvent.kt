/*
 * Events that a send-files confirmation screen emits: open a file picker, or replace the message
 * text with an optional cursor position.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.events

import android.text.Spanned

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class SendFilesConfirmationEvent : BaseActivityEvent() {

    object OpenFilePicker : SendFilesConfirmationEvent()
    data class SetMessageText(val text: Spanned, val cursorPosition: Int? = null) : SendFilesConfirmationEvent()
}
