/*
 * Groups constant string tags, reachable without an instance through the companion object, that
 * name the titles, icons, suggestion list and loading placeholder of the comment suggestion view.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.views

class CommentAISuggestionsTestTags {
    companion object {
        const val TITLE_START = "commentAISuggestionTitleStart"
        const val ICON_START = "commentAISuggestionIconStart"
        const val TITLE_END = "commentAISuggestionTitleEnd"
        const val ICON_END = "commentAISuggestionIconEnd"
        const val SUGGESTIONS = "commentAISuggestionSuggestions"
        const val LOADING_SKELETON = "commentAISuggestionLoadingSkeleton"
    }
}
