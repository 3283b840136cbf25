/*
 * Immutable snapshot of the mention suggestion list, with separate flags for the first load and
 * for loading further pages.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem

data class MentionSuggestionsViewState(
    val suggestions: List<UserSuggestionListItem>,
    val isLoadingItems: Boolean,
    val isLoadingMoreItems: Boolean
)
