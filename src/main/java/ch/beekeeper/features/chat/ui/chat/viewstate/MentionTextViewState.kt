/*
 * Pairs the styled message text with the mention currently being typed, or null when none is
 * detected.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import android.text.Spanned

import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector

data class MentionTextViewState(
    val messageText: Spanned,
    val typingMention: TypingMentionDetector.TypingMention?
)
