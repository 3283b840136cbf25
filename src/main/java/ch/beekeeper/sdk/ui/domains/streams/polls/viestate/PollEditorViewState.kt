/*
 * Holds the full poll editor state as one slot for each partial update type.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls.viestate

data class PollEditorViewState(
    val originalOptions: PartialPollEditorViewState.OriginalOptions,
    val options: PartialPollEditorViewState.Options,
    val dialog: PartialPollEditorViewState.Dialog
)
