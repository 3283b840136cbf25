/*
 * Modes of the chat message input bar, each case carrying only the data it shows, such as disabled
 * text, keyboard options or recording and playback labels.
 */
package ch.beekeeper.features.chat.ui.chat.models

import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface MessageBarState {
    data object Hidden : MessageBarState
    data object TextOnly : MessageBarState
    data object LoadingSpinner : MessageBarState
    /**
     * Open so FullWithFormatting subclasses it, and an is Full check matches both.
     */
    open class Full : MessageBarState
    data class FullWithFormatting(val hyperlinkState: HyperlinkState) : Full()
    data class Disabled(val text: Localizable) : MessageBarState
    data class CustomKeyboard(val inputOptions: InputOptions) : MessageBarState
    data class Recording(val label: Localizable) : MessageBarState
    data class Playback(
        val state: MessageVoiceRecordingState.PlaybackState,
        val label: Localizable,
        val offsetPercentage: Int,
    ) : MessageBarState
}
