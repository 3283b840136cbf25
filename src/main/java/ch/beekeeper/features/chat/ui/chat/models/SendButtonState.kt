/*
 * Four values select how the send control appears: hidden, enabled send, disabled send, or record.
 */
package ch.beekeeper.features.chat.ui.chat.models

enum class SendButtonState {
    HIDDEN,
    SEND,
    SEND_DISABLED,
    RECORD,
}
