package ly.iterative.itly

/**
 * Chat Message Reply Clicked
 */
class ChatMessageReplyClicked :
    Event(
        "Chat Message Reply Clicked",
        emptyMap(),
        "007db236-01f9-5b60-aa47-3fc65b631cb8",
        "1.0.0",
    )
