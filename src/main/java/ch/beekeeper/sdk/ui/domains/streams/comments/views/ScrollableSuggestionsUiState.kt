/*
 * Models the three states a scrollable suggestion list can show; only the loaded state carries
 * suggestions.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.views

sealed class ScrollableSuggestionsUiState {
    data class Loaded(val suggestions: TextSuggestions) : ScrollableSuggestionsUiState()
    data object Loading : ScrollableSuggestionsUiState()
    data object Error : ScrollableSuggestionsUiState()
}
