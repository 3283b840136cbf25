/*
 * Shows a full-screen bottom sheet where the user picks several streams, and hands the picks back
 * to its caller as a fragment result. The Builder packs the original stream id and the preselected
 * ids into the arguments, and onCreate passes them to the shared view model as strings before
 * starting the first load. Once the view exists, the state flow feeds a Compose-observed viewState
 * that drives the screen, and the event flow delivers ConfirmSelection. Toggling a stream and
 * pressing done both go to the view model, and a failed fetch opens a retry or cancel dialog.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.SelectMultipleStreamsViewModel
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.SelectMultipleStreamsViewEvent
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.SelectMultipleStreamsViewState
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.dialog.DuplicatePostErrorDialogConfig
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views.DuplicatePostStreamSelectorScreen
import ch.beekeeper.sdk.ui.fragments.DialogFragmentBuilder
import ch.beekeeper.sdk.ui.fragments.ViewModelFactoryProvider
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment
import ch.beekeeper.sdk.ui.theme.compose.UserSessionCredentials
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import kotlinx.coroutines.launch

import javax.inject.Inject
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.toTargetDuplicationStreams
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList

class SelectMultipleStreamsFragment: BaseFullScreenBottomSheetDialogFragment(), ViewModelFactoryProvider {

    /**
     * Required by ViewModelFactoryProvider; filled by the fragment subcomponent in inject().
     */
    @Inject
    override lateinit var factory: ViewModelProvider.Factory

    override val useModernStyle: Boolean = false

    @Inject
    lateinit var userSession: UserSession

    /**
     * Read from the Bundle written by Builder, so the key must stay equal to
     * ARG_ORIGINAL_STREAM_ID used there.
     */
    private val originalStreamId: Int by bindArgument(ARG_ORIGINAL_STREAM_ID)

    /**
     * Stored as an integer ArrayList by Builder and turned into a set of strings before it reaches
     * the view model.
     */
    private val selectedStreamIds: ArrayList<Int> by bindArgument(ARG_SELECTED_STREAM_IDS)

    private val viewModel: SelectMultipleStreamsViewModel by bindInjectableViewModel()

    /**
     * Backed by Compose state, so each assignment in collectState recomposes content; until the
     * first emission it holds a default state.
     */
    private var viewState: SelectMultipleStreamsViewState by mutableStateOf(SelectMultipleStreamsViewState())

    /**
     * The callbacks are remembered so the screen gets the same lambda instances across
     * recompositions; streams is rebuilt only when allStreams.data changes, and the two flags are
     * keyed on their own state values.
     */
    override val content: @Composable () -> Unit = {
        val onTargetStreamChecked: (TargetDuplicationStreamUIModel) -> Unit = remember {
            { checkedStream -> viewModel.toggleStreamSelection(checkedStream.id) }
        }
        val onCloseClick: () -> Unit = remember { { dismiss() } }
        val onDoneClick: () -> Unit = remember { { onConfirmButtonClicked() } }
        val streams = remember(viewState.allStreams.data) { viewState.getTargetStreams() }
        val selectButtonEnabled = remember(viewState.selectButtonEnabled) { viewState.selectButtonEnabled.data }
        val isInProgress = remember(viewState.isInProgress) { viewState.isInProgress }

        UserSessionCredentials(userSession.userCredentials.toImmutableWrapper()) {
            DuplicatePostStreamSelectorScreen(
                streams = streams,
                isInProgress = isInProgress,
                isConfirmButtonEnabled = selectButtonEnabled,
                title = StringResLocalizable(R.string.title_post_select_multiple_streams),
                buttonIcon = R.drawable.ic_check,
                buttonContentDescription = StringResLocalizable(R.string.btn_done),
                onStreamCheckedStateChange = onTargetStreamChecked,
                onCloseClick = onCloseClick,
                onDoneClick = onDoneClick,
            )
        }
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's scope, not the view's, so loading is tied to the fragment and can
        // start before the view exists; initialLoad starts only after initialize returns.
        lifecycleScope.launch {
            viewModel.initialize(
                originalStreamId = originalStreamId.toString(),
                selectedStreamIds = selectedStreamIds.map { it.toString() }.toSet()
            )
            viewModel.initialLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view.
        collectState()
        subscribeToEvents()
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .state
                .collect { state ->
                    viewState = state
                    // Checked on every emission, not only when fetchingStreams changes.
                    handleNewState()
                }
        }
    }

    private fun subscribeToEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .event
                .collect(::handleSharedEvent)
        }
    }

    /**
     * Only ConfirmSelection is handled here; any other event goes to the base class.
     */
    override fun handleSharedEvent(event: ViewEvent) {
        when(event) {
            is SelectMultipleStreamsViewEvent.ConfirmSelection ->
                handleConfirmSelection(event.streams)
            else -> super.handleSharedEvent(event)
        }
    }

    private fun handleNewState() {
        if (viewState.fetchingStreams.data == RemoteProcessState.FAILED) {
            showErrorFetchStreamsDialog()
        }
    }

    /**
     * Returns no result directly; the view model answers with a ConfirmSelection event, which
     * handleConfirmSelection turns into the fragment result.
     */
    private fun onConfirmButtonClicked() {
        viewModel.confirmSelection()
    }

    /**
     * Publishes the picks under FRAGMENT_REQUEST_KEY as a list of SelectedStreamResult. Ids go
     * back from string to Int, so a non-numeric id throws NumberFormatException, and names are
     * localized with the current context.
     */
    private fun handleConfirmSelection(selectedStreams: List<StreamUIModel>) {
        setFragmentResult(
            FRAGMENT_REQUEST_KEY,
            bundleOf(
                FRAGMENT_RESULT_KEY_SELECTED_STREAMS to selectedStreams.map { stream ->
                    SelectedStreamResult(
                        id = stream.id.toInt(),
                        name = stream.name.localize(requireContext()),
                        iconPath = stream.iconPath,
                        isDisabled = stream.disabled,
                    )
                }
            )
        )
    }

    /**
     * The positive button retries initialLoad in the fragment's lifecycle scope, and the negative
     * button calls cancel on the view model; the dialog is shown through the base class's
     * updateDialogState.
     */
    private fun showErrorFetchStreamsDialog() {
        val actionListener: WithDialog = DuplicatePostErrorDialogConfig.getActionListener(
            this,
            onPositiveButtonClicked = { lifecycleScope.launch { viewModel.initialLoad() } },
            onNegativeButtonClicked = { viewModel.cancel() },
        )
        updateDialogState(
            DuplicatePostErrorDialogConfig.create(
                title = StringResLocalizable(R.string.fetch_streams_error_alert_title),
                message = StringResLocalizable(R.string.fetch_streams_error_alert_message),
            ),
            actionListener = actionListener
        )
    }

    /**
     * The argument Bundle is built once at construction, so every build() call returns a new
     * fragment that shares that same Bundle instance.
     */
    class Builder(
        originalStreamId: Int,
        selectedStreamIds: Set<Int>
    ) : DialogFragmentBuilder<SelectMultipleStreamsFragment> {

        override val fragmentTag: String
            get() = FRAGMENT_TAG

        private val arguments = Bundle().apply {
            putInt(ARG_ORIGINAL_STREAM_ID, originalStreamId)
            // The set is copied to an ArrayList because Bundle stores integer lists, not sets; the
            // list follows the set's iteration order.
            putIntegerArrayList(ARG_SELECTED_STREAM_IDS, ArrayList(selectedStreamIds))
        }

        override fun build(): SelectMultipleStreamsFragment =
            SelectMultipleStreamsFragment().also {
                it.arguments = arguments
            }
    }

    companion object {
        /**
         * Callers listen for this request key and read FRAGMENT_RESULT_KEY_SELECTED_STREAMS from
         * the result bundle.
         */
        const val FRAGMENT_REQUEST_KEY = "SelectMultipleStreamsFragment"
        const val FRAGMENT_RESULT_KEY_SELECTED_STREAMS = "selectedStreams"

        /**
         * These keys are used only by Builder and the bindArgument delegates, which must agree on
         * them.
         */
        private const val ARG_ORIGINAL_STREAM_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.originalStreamId"
        private const val ARG_SELECTED_STREAM_IDS = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.selectedStreamIds"
        private const val FRAGMENT_TAG = "SelectMultipleStreamsFragment"
    }
}

/**
 * Maps the loaded streams to the selector's model and wraps them in the immutable list handed to
 * the screen.
 */
private fun SelectMultipleStreamsViewState.getTargetStreams(): ImmutableList<TargetDuplicationStreamUIModel> =
    allStreams.data.toTargetDuplicationStreams()
        .toImmutableList()
