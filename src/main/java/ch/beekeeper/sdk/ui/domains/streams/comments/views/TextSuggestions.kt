/*
 * Immutable wrapper around a list of suggestion strings, marked stable for Compose.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.views

import androidx.compose.runtime.Immutable

@Immutable
data class TextSuggestions(val data: List<String>)
