/*
 * Holds the whole post editor screen state as one immutable value, where each property is one
 * PartialPostEditorViewState slice that the reducer swaps out through copy. The defaults describe
 * a fresh editor: empty SpannableString title and text, default-built mention, poll, label, media,
 * dialog and loading slices, add buttons and approval built with false, and no streams.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate

import android.text.SpannableString
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Each property type pairs with exactly one reducer branch. A new property therefore also needs
 * its own partial subtype and branch, or no update can ever change it from its default.
 */
data class PostEditorViewState(
    val navigationTitle: PartialPostEditorViewState.NavigationTitle = PartialPostEditorViewState.NavigationTitle(Localizable.EMPTY),
    val title: PartialPostEditorViewState.Title = PartialPostEditorViewState.Title(SpannableString("")),
    val text: PartialPostEditorViewState.Text = PartialPostEditorViewState.Text(SpannableString("")),
    val mentionDetails: PartialPostEditorViewState.MentionDetails = PartialPostEditorViewState.MentionDetails(),
    val pollOptions: PartialPostEditorViewState.PollOptions = PartialPostEditorViewState.PollOptions(),
    val labels: PartialPostEditorViewState.Labels = PartialPostEditorViewState.Labels(),
    val labelDraft: PartialPostEditorViewState.LabelDraft = PartialPostEditorViewState.LabelDraft(),
    val media: PartialPostEditorViewState.Media = PartialPostEditorViewState.Media(),
    val addPhotoButton: PartialPostEditorViewState.AddPhotoButton = PartialPostEditorViewState.AddPhotoButton(false),
    val addPollButton: PartialPostEditorViewState.AddPollButton = PartialPostEditorViewState.AddPollButton(false),
    val addStreamsButton: PartialPostEditorViewState.AddStreamsButton = PartialPostEditorViewState.AddStreamsButton(false),
    val dialog: PartialPostEditorViewState.Dialog = PartialPostEditorViewState.Dialog(),
    val blockingLoading: PartialPostEditorViewState.BlockingLoading = PartialPostEditorViewState.BlockingLoading(),
    val waitingForApproval: PartialPostEditorViewState.WaitingForApproval = PartialPostEditorViewState.WaitingForApproval(false),
    val streams: PartialPostEditorViewState.Streams = PartialPostEditorViewState.Streams(emptyList()),
) {
    // Names one of three text inputs: title, text or label. It carries no state, and the reducer
    // never reads it.
    enum class EditTextType {
        TITLE,
        TEXT,
        LABEL,
    }
}
