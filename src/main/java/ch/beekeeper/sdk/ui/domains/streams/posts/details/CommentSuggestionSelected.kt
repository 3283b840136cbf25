/*
 * Fills the comment input with a chosen suggestion.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

class CommentSuggestionSelected(private val activity: StreamPostActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.addCommentEditText.setText(p1)
        // Moves the caret to the end of the new text.
        activity.addCommentEditText.setSelection(activity.addCommentEditText.text.length)
    }
}
