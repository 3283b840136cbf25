/*
 * Builds the "In-Chat Video Played" event from its arguments. mediaId is added under "Media ID"
 * only when it is non-null; otherwise the key is absent.
 */
package ly.iterative.itly

class InChatVideoPlayed(
    chatId: String,
    conversationType: ConversationType,
    isMessageSender: Boolean,
    videoLength: Int,
    videoSize: Int,
    mediaId: String? = null,
) : Event(
        "In-Chat Video Played",
        mapOf(
            "Chat ID" to chatId,
            "Conversation Type" to conversationType.value,
            "Is Message Sender" to isMessageSender,
            *(mediaId?.let { arrayOf("Media ID" to it) } ?: arrayOf()),
            "Video Length" to videoLength,
            "Video Size" to videoSize,
        ),
        "7abe7a8a-7efb-4939-9b0b-66d0f9e2bdf0",
        "2.0.0",
    ) {
    // Each constant sends its value string, so ONE_ON_ONE becomes "One-on-One".
    enum class ConversationType(
        val value: String,
    ) {
        ONE_ON_ONE("One-on-One"),
        GROUP("Group"),
        CAMPAIGN("Campaign"),
        SURVEY("Survey"),
    }
}
