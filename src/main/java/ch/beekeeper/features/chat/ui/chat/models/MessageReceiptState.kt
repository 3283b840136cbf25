/*
 * Delivery and read states of a message; toString returns each state's lowercase string.
 */
package ch.beekeeper.features.chat.ui.chat.models

enum class MessageReceiptState(val value: String) {
    READ("read"),
    PARTIALLY_READ("partially_read"),
    SENT("sent"),
    SENDING("sending"),
    FAILED("failed"),
    INVISIBLE("invisible");

    override fun toString(): String = value
}
