/*
 * A message translation is either still loading or holds the translated body.
 */
package ch.beekeeper.features.chat.ui.chat.models

sealed interface MessageTranslation {
    data object InProgress : MessageTranslation
    data class Translated(val body: String) : MessageTranslation
}
