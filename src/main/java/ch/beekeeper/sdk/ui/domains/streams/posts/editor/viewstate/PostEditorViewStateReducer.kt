/*
 * Merges a single partial update into the editor state. The reducer checks the runtime subtype of
 * the partial and returns a copy of the previous state with only the matching property replaced,
 * so every other slice keeps its earlier value. It holds no fields, so the result depends only on
 * its two arguments.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object PostEditorViewStateReducer : ViewStateReducer<PostEditorViewState, PartialPostEditorViewState> {

    /**
     * For example, reducing with Title(s) returns a state whose title is that same Title object,
     * with all fourteen other properties equal to before. Because this when is an expression with
     * no else branch, a new partial subtype fails to compile until a branch is added here.
     */
    override fun reduce(state: PostEditorViewState, partialState: PartialPostEditorViewState) =
        when (partialState) {
            is PartialPostEditorViewState.NavigationTitle -> state.copy(navigationTitle = partialState)
            is PartialPostEditorViewState.Title -> state.copy(title = partialState)
            is PartialPostEditorViewState.Text -> state.copy(text = partialState)
            is PartialPostEditorViewState.PollOptions -> state.copy(pollOptions = partialState)
            is PartialPostEditorViewState.Labels -> state.copy(labels = partialState)
            is PartialPostEditorViewState.LabelDraft -> state.copy(labelDraft = partialState)
            is PartialPostEditorViewState.MentionDetails -> state.copy(mentionDetails = partialState)
            is PartialPostEditorViewState.Media -> state.copy(media = partialState)
            is PartialPostEditorViewState.AddPhotoButton -> state.copy(addPhotoButton = partialState)
            is PartialPostEditorViewState.AddPollButton -> state.copy(addPollButton = partialState)
            is PartialPostEditorViewState.AddStreamsButton -> state.copy(addStreamsButton = partialState)
            is PartialPostEditorViewState.Dialog -> state.copy(dialog = partialState)
            is PartialPostEditorViewState.BlockingLoading -> state.copy(blockingLoading = partialState)
            is PartialPostEditorViewState.WaitingForApproval -> state.copy(waitingForApproval = partialState)
            is PartialPostEditorViewState.Streams -> state.copy(streams = partialState)
        }
}
