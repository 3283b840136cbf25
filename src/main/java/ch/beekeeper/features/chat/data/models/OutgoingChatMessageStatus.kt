package ch.beekeeper.features.chat.data.models

/**
 * Stored as [order], so outgoing messages sort pending first.
 */
enum class OutgoingChatMessageStatus(val order: Int) {
    PENDING(0),
    FAILED(1),
    SENT(2),
    ;

    companion object {
        fun fromOrder(order: Int): OutgoingChatMessageStatus = entries.firstOrNull { it.order == order } ?: PENDING
    }
}
