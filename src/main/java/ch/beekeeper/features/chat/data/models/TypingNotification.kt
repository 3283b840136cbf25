package ch.beekeeper.features.chat.data.models

import kotlin.time.Duration.Companion.seconds

data class TypingNotification(
    val state: State,
    val userId: String?,
) {
    enum class State {
        COMPOSING,
        PAUSED,
    }

    companion object {
        val PAUSED_TIMEOUT = 5.seconds
        val RESEND_COMPOSING_TIMEOUT = 10.seconds
    }
}
