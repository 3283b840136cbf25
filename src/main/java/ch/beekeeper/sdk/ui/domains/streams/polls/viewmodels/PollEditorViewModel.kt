/*
 * Drives the poll option editor. It keeps the options as first given and as edited, and on back,
 * done and dialog actions it decides whether to warn, close with the edited options, or hide the
 * window. initialize must run first, and until then both lists are empty. Edits arrive through
 * onPollOptionsChanged and pass through the reducer. The duplicate and change checks read the
 * current state on every access.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.polls.events.PollEvent
import ch.beekeeper.sdk.ui.domains.streams.polls.viestate.PartialPollEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.polls.viestate.PollEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.polls.viestate.PollEditorViewStateReducer
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import javax.inject.Inject

class PollEditorViewModel @Inject constructor(
    application: Application,
    private val getDiscardWarningDialogUseCase: GetDiscardWarningDialogUseCase
) : BaseActivityViewModel<PollEditorViewState, PartialPollEditorViewState>(application),
    WithDialog {

    override val viewStateReducer get() = PollEditorViewStateReducer

    /**
     * Makes initialize take effect only on its first call, so later calls cannot overwrite options
     * that have already been edited.
     */
    private var initialized = false
    /**
     * Reset once duplicates clear, so the next time duplicates appear the warning shows again.
     */
    private var duplicateWarningShown = false

    /**
     * Options are compared by text only. For texts "A", "A", "B" there are 2 distinct values out
     * of 3, so this is true.
     */
    private val hasDuplicates: Boolean
        get() = getCurrentViewState().options.data
            .distinctBy { it.text }.size != getCurrentViewState().options.data.size

    private val hasChanges: Boolean
        get() = !PollUtils.equals(
            getCurrentViewState().options.data,
            getCurrentViewState().originalOptions.data
        )

    override fun initNewViewState(): PollEditorViewState {
        return PollEditorViewState(
            originalOptions = PartialPollEditorViewState.OriginalOptions(emptyList()),
            options = PartialPollEditorViewState.Options(emptyList()),
            dialog = PartialPollEditorViewState.Dialog(null)
        )
    }

    /**
     * options defaults to originalOptions, so a fresh editor starts unchanged and back closes it
     * without a warning.
     */
    fun initialize(
        originalOptions: List<PollOptionRealmModel>,
        options: List<PollOptionRealmModel> = originalOptions
    ) {
        if (initialized) return
        initialized = true
        updatePartialViewState(PartialPollEditorViewState.OriginalOptions(originalOptions))
        updatePartialViewState(PartialPollEditorViewState.Options(options))
    }

    private fun showDiscardWarningDialog() {
        updatePartialViewState(
            PartialPollEditorViewState.Dialog(getDiscardWarningDialogUseCase())
        )
    }

    /**
     * Warns only when the edits differ from the originals, and otherwise closes at once.
     */
    fun onBackPressed() {
        if (hasChanges) {
            showDiscardWarningDialog()
        } else hideWindow()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialPollEditorViewState.Dialog(null))
    }

    override fun onDialogCancelled(dialogId: String) {
        dismissDialog()
    }

    fun onDoneClicked() {
        // Only a size of exactly one is rejected here, and an empty list goes on to the duplicate
        // check.
        if (getCurrentViewState().options.data.size == 1) {
            showSnackbar(R.string.warning_not_enough_poll_options)
            return
        }
        if (hasDuplicates) {
            showSnackbar(R.string.warning_duplicate_poll_options)
            return
        }
        emitEvent(PollEvent.ClosePollEditor(getCurrentViewState().options.data))
    }

    /**
     * The snackbar shows on the first focus change that sees duplicates and not again until they
     * are cleared.
     */
    fun onFocusChanged() {
        if (hasDuplicates) {
            if (!duplicateWarningShown) {
                showSnackbar(R.string.warning_duplicate_poll_options)
                duplicateWarningShown = true
            }
        } else duplicateWarningShown = false
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The dialog is cleared before the button is handled, so it does not stay in state
        // whatever the outcome.
        dismissDialog()
        when (event) {
            is AlertDialogButtonClicked -> {
                when (event.button) {
                    // Positive runs the same validation as Done, so invalid options show a
                    // snackbar instead of closing the editor.
                    AlertDialogButtonClicked.Button.POSITIVE -> onDoneClicked()
                    // Negative discards the edits by hiding the window without emitting the
                    // options.
                    AlertDialogButtonClicked.Button.NEGATIVE -> hideWindow()
                    else -> Unit //no-op
                }
            }
        }
    }

    /**
     * Replaces the whole edited list, and validation waits for a focus change or Done.
     */
    fun onPollOptionsChanged(options: List<PollOptionRealmModel>) {
        updatePartialViewState(PartialPollEditorViewState.Options(options))
    }
}
