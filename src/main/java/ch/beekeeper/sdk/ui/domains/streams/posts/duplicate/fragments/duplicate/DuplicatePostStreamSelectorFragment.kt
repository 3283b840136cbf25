/*
 * Shows a full-screen bottom sheet where the user picks the streams to duplicate a post into,
 * backed by PostDuplicateViewModel. onCreate loads the post named in the arguments, hands it and
 * the source stream id to the view model, and starts the initial load. onViewCreated starts
 * collecting the view model's state into a Compose-observable field and its events into snackbars.
 * The composable content derives the stream list, button state and progress flag from that field.
 * A failed duplication or stream fetch opens an error dialog whose positive button retries.
 * Builder packs both ids into the arguments that bindArgument reads back.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate

import android.os.Bundle
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.PostDuplicateViewModel
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PostDuplicateViewEvent
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view.PostDuplicateViewState
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.dialog.DuplicatePostErrorDialogConfig
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views.DuplicatePostStreamSelectorScreen
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase
import ch.beekeeper.sdk.ui.fragments.DialogFragmentBuilder
import ch.beekeeper.sdk.ui.fragments.ViewModelFactoryProvider
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment
import ch.beekeeper.sdk.ui.fragments.showSnackbar
import ch.beekeeper.sdk.ui.theme.compose.UserSessionCredentials
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper
import ch.beekeeper.sdk.ui.utils.extensions.awaitResult
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

import kotlinx.coroutines.launch
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.toTargetDuplicationStreams
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList

class DuplicatePostStreamSelectorFragment : BaseFullScreenBottomSheetDialogFragment(),
    ViewModelFactoryProvider {

    @Inject
    override lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var getPostUseCase: GetPostUseCase

    /**
     * Both ids come from the arguments bundle that Builder fills under ARG_POST_ID and
     * ARG_STREAM_ID.
     */
    private val postId: Int by bindArgument(ARG_POST_ID)
    private val streamId: Int by bindArgument(ARG_STREAM_ID)

    /**
     * The view model is created on first access with the injected factory, so that first access
     * has to come after inject() has run.
     */
    private val viewModel: PostDuplicateViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, factory).get(PostDuplicateViewModel::class.java)
    }

    override val useModernStyle = false

    /**
     * Held in Compose state so that each assignment in collectState recomposes content; it holds a
     * default PostDuplicateViewState until the first emission arrives.
     */
    private var viewState by mutableStateOf(PostDuplicateViewState())

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent()
            .inject(this)
    }

    override val content = @Composable {
        // Keyed on allStreams.data, so the UI list is rebuilt only when the stream data changes
        // and not on every recomposition.
        val targetStreams = remember(viewState.allStreams.data) {
            viewState.getTargetStreams()
        }

        val isPostButtonEnabled = remember(viewState.postButtonEnabled) {
            viewState.isPostDuplicationEnabled
        }
        // Recomputed only when fetchingStreams or postDuplication change.
        val isInProgress = remember(viewState.fetchingStreams, viewState.postDuplication) {
            viewState.isInProgress
        }

        UserSessionCredentials(userSession.userCredentials.toImmutableWrapper()) {
            // Checking or unchecking a stream toggles its id in the view model; the updated
            // selection comes back through collectState and recomposes this screen.
            DuplicatePostStreamSelectorScreen(
                isInProgress = isInProgress,
                streams = targetStreams,
                isConfirmButtonEnabled = isPostButtonEnabled,
                title = StringResLocalizable(R.string.title_duplicate_post_select_stream),
                buttonIcon = R.drawable.ic_check,
                buttonContentDescription = StringResLocalizable(R.string.btn_done),
                onStreamCheckedStateChange = { checkedStream ->
                    viewModel.toggleStreamSelection(checkedStream.id)
                },
                onCloseClick = ::dismiss,
                onDoneClick = ::onConfirmDuplicatePostButtonClicked
            )
        }
    }

    /**
     * Called when the fragment is created.
     * Loads the post given in the arguments and initializes the view model with it,
     * or dismisses the fragment if the post cannot be found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This uses the fragment's lifecycleScope rather than the view's, because onCreate runs
        // before any view exists and the load should not be tied to the view.
        lifecycleScope.launch {
            val post = getPostUseCase(
                GetPostUseCase.Params(postId)
            )
                .awaitResult()
                .getOrNull()
                ?.toDomainModel()

            // A null here covers both a failed load and a missing post; either way the sheet logs
            // the failure and closes.
            if (post == null) {
                logError("Failed to load DuplicatePostStreamSelectorFragment! Post cannot be found in cache.")
                dismiss()
            } else {
                // The view model takes the stream id as text, so for example 42 is passed as "42".
                viewModel.initialize(
                    post,
                    streamId.toString()
                )
                // The initial load starts only after initialize has received the post, and it
                // never starts when the post is missing.
                viewModel.initialLoad()
            }
        }
    }

    /**
     * Called immediately after onCreateView()
     *
     * @param view The view returned by onCreateView()
     * @param savedInstanceState The previously saved state, if any
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors run in viewLifecycleOwner's scope, so they stop when the view is
        // destroyed and start again when the view is recreated.
        collectState()
        subscribeToEvents()
    }

    /**
     * Launch a coroutine within the view's lifecycle scope to collect the view state flow.
     * Call the [handleNewState] method when a new state is available.
     */
    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission first replaces viewState, which triggers recomposition, and then is
            // checked for failures.
            viewModel.state.collect { state ->
                viewState = state
                handleNewState()
            }
        }
    }

    /**
     * Launch a coroutine within the view's lifecycle scope to collect events.
     */
    private fun subscribeToEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event ->
                handleSharedEvent(event)
            }
        }
    }

    /**
     * Only PostDuplicated is handled here, as a snackbar; every other event goes to the base
     * class.
     */
    override fun handleSharedEvent(event: ViewEvent) {
        when (event) {
            is PostDuplicateViewEvent.PostDuplicated -> showSnackbar(
                getString(R.string.message_post_duplicated)
            )
            else -> super.handleSharedEvent(event)
        }
    }

    /**
     * Shows an error dialog when the post duplication or the stream fetching failed.
     */
    @VisibleForTesting
    internal fun handleNewState() {
        // The two checks are independent, so one state in which both processes failed requests
        // both dialogs in this order. Because every emission is checked, a state that stays FAILED
        // across several emissions requests its dialog each time.
        if (viewState.postDuplication.data == RemoteProcessState.FAILED) {
            showErrorPostDuplicateDialog()
        }

        if (viewState.fetchingStreams.data == RemoteProcessState.FAILED) {
            showErrorFetchStreamsDialog()
        }
    }

    /**
     * Starts duplicating the post into the selected streams.
     */
    @VisibleForTesting
    internal fun onConfirmDuplicatePostButtonClicked() {
        // This is also the retry action of the duplication error dialog.
        viewModel.duplicatePost()
    }

    /**
     * Create arguments and tag for a duplicated post fragment.
     */
    class Builder(
        postId: Int,
        streamId: Int
    ) : DialogFragmentBuilder<DuplicatePostStreamSelectorFragment> {

        override val fragmentTag = FRAGMENT_TAG

        /**
         * The bundle is built once per Builder, and every build() call gives the new fragment this
         * same Bundle instance.
         */
        private val arguments = Bundle().apply {
            putInt(ARG_POST_ID, postId)
            putInt(ARG_STREAM_ID, streamId)
        }

        override fun build() = DuplicatePostStreamSelectorFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.postId"
        private const val ARG_STREAM_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.streamId"

        /**
         * Exposed through fragmentTag for the DialogFragmentBuilder contract.
         */
        private const val FRAGMENT_TAG = "DuplicatePostStreamSelectorFragment"
    }

    /**
     * The positive button retries the duplication through the same path as the done button, and
     * the negative button calls viewModel.cancel().
     */
    private fun showErrorPostDuplicateDialog() {
        updateDialogState(
            dialogConfig = DuplicatePostErrorDialogConfig.create(
                StringResLocalizable(R.string.duplicate_post_error_alert_title),
                StringResLocalizable(R.string.duplicate_post_error_alert_message)
            ),
            actionListener = DuplicatePostErrorDialogConfig.getActionListener(
                dialogManager = this,
                onPositiveButtonClicked = ::onConfirmDuplicatePostButtonClicked,
                onNegativeButtonClicked = { viewModel.cancel() }
            )
        )
    }

    private fun showErrorFetchStreamsDialog() {
        updateDialogState(
            DuplicatePostErrorDialogConfig.create(
                StringResLocalizable(R.string.fetch_streams_error_alert_title),
                StringResLocalizable(R.string.fetch_streams_error_alert_message)
            ),
            actionListener = DuplicatePostErrorDialogConfig.getActionListener(
                dialogManager = this,
                onPositiveButtonClicked = {
                    lifecycleScope.launch {
                        // initialLoad needs a coroutine, and the button callback is not one, so it
                        // is launched in the fragment's lifecycleScope, the same scope as the
                        // first load in onCreate.
                        viewModel.initialLoad()
                    }
                },
                onNegativeButtonClicked = { viewModel.cancel() }
            )
        )
    }
}

/**
 * Maps the raw stream data to UI models and wraps them in the ImmutableList type that the screen's
 * streams parameter takes.
 */
private fun PostDuplicateViewState.getTargetStreams(): ImmutableList<TargetDuplicationStreamUIModel> =
    allStreams.data.toTargetDuplicationStreams()
        .toImmutableList()
