/*
 * Describes the post editor screen as a closed set of small, immutable state slices, one per
 * on-screen element: titles, body text, poll options, media, labels, mentions, target streams,
 * dialogs and button or overlay visibility. Each slice is a data class, so two slices with equal
 * contents compare equal. Most slices default to hidden, false or empty, so they can be built with
 * no arguments. Navigation title, title, text and streams have no defaults and must be given.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate

import android.text.Spannable
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Being sealed, a when over these slices can be exhaustive without an else branch, and every
 * implementation must be declared in this package and module.
 */
sealed interface PartialPostEditorViewState {

    data class NavigationTitle(val data: Localizable) : PartialPostEditorViewState

    data class Title(val data: Spannable) : PartialPostEditorViewState

    data class Dialog(val data: DialogConfig? = null) : PartialPostEditorViewState

    data class Text(val data: Spannable) : PartialPostEditorViewState

    data class PollOptions(val data: List<PollOptionRealmModel> = emptyList()) : PartialPostEditorViewState

    data class Media(val data: List<MediumWrapperRealmModel> = emptyList()) : PartialPostEditorViewState

    /**
     * Visibility and coloring are separate flags, both false by default, so a colored but hidden
     * button can be represented.
     */
    data class AddPollButton(val visible: Boolean = false, val colored: Boolean = false) : PartialPostEditorViewState

    data class AddPhotoButton(val visible: Boolean = false) : PartialPostEditorViewState

    data class AddStreamsButton(val visible: Boolean = false) : PartialPostEditorViewState

    data class Streams(val data: List<PostStream>) : PartialPostEditorViewState

    data class BlockingLoading(val visible: Boolean = false) : PartialPostEditorViewState

    data class WaitingForApproval(val visible: Boolean = false) : PartialPostEditorViewState

    data class LabelDraft(val data: String = "") : PartialPostEditorViewState

    data class Labels(val data: List<String> = emptyList()) : PartialPostEditorViewState

    data class MentionDetails(val data: List<StreamMentionRealmModel> = emptyList()) : PartialPostEditorViewState
}
