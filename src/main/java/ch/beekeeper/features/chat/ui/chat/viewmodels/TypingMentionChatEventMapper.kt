/*
 * Stateless mapping function that turns a typing mention event into a chat event through its
 * toChatEvent extension; because it is an object, one instance is shared.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.events.toChatEvent
import ch.beekeeper.features.chat.ui.mentions.events.TypingMentionEvent

private object TypingMentionChatEventMapper : (TypingMentionEvent) -> ChatEvent by { it.toChatEvent() }
