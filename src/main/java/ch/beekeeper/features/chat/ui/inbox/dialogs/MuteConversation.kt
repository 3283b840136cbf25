/*
 * Carries a chosen mute length in whole hours; the value may be null.
 */
package ch.beekeeper.features.chat.ui.inbox.dialogs

internal data class MuteConversation(val hours: Long?)
