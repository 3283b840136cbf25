/*
 * Declares the three partial updates that the reducer folds into the poll editor state, one for
 * each state field.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls.viestate

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

sealed interface PartialPollEditorViewState {
    data class OriginalOptions(
        val data: List<PollOptionRealmModel>
    ) : PartialPollEditorViewState

    data class Options(
        val data: List<PollOptionRealmModel>
    ) : PartialPollEditorViewState

    /**
     * A null config means no dialog is shown, and the view model sets null to dismiss one.
     */
    data class Dialog(
        val data: AlertDialogConfig?
    ) : PartialPollEditorViewState
}
