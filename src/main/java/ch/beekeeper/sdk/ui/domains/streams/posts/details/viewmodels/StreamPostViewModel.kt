/*
 * Backs the comment box of a stream post screen, turning every change into a partial state for
 * StreamPostViewStateReducer. init wires the blocking loading indicator and postId; text and focus
 * changes then drive the send button and suggestion panel, addComment sends text plus any attached
 * medium, and the upload and dialog overrides keep image preview, send button and dialog state in
 * step.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.BaseCommentViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.details.events.StreamPostEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.StreamPostViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.StreamPostViewStateReducer
import ch.beekeeper.sdk.ui.usecases.dialog.GetReplaceImageDialogUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import javax.inject.Inject
import com.github.kittinunf.result.getFailureOrNull
import com.github.kittinunf.result.getOrNull
import kotlinx.coroutines.launch

class StreamPostViewModel @Inject constructor(
    application: Application,
    commentRepository: CommentRepository,
    fileUploadUseCase: FileUploadUseCase,
    resourceUtils: ResourceUtils,
    markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
    observeFileUploadUseCase: ObserveFileUploadUseCase,
    network: ConnectivityService,
    private val featureFlags: FeatureFlags,
    schedulerProvider: SchedulerProvider,
    private val fetchCommentSuggestionsUseCase: FetchCommentSuggestionsUseCaseType,
    private val createCommentUseCase: CreateCommentUseCase,
    private val getReplaceImageDialogUseCase: GetReplaceImageDialogUseCase,
) : BaseCommentViewModel<StreamPostViewState, PartialStreamPostViewState>(
    application = application,
    network = network,
    schedulerProvider = schedulerProvider,
    commentRepository = commentRepository,
    fileUploadUseCase = fileUploadUseCase,
    resourceUtils = resourceUtils,
    observeFileUploadUseCase = observeFileUploadUseCase,
    markFileForDeletionForFreemiumAccount = markFileForDeletionForFreemiumAccount,
), WithDialog {

    /**
     * addComment binds the send request to this indicator; init forwards each change as a
     * BlockingLoading partial state.
     */
    private val blockingLoadingIndicator = LoadingIndicator()
    /**
     * Makes init run its setup once; repeat calls, even with another postId, are ignored.
     */
    private var initialized = false
    /**
     * Stays 0 until init runs; fetchCommentSuggestions sends it as text, e.g. "42" for post 42.
     */
    private var postId = 0
    private var commentText = ""

    override val viewStateReducer get() = StreamPostViewStateReducer

    override fun initNewViewState() = StreamPostViewState()

    fun init(postId: Int) {
        if (initialized) return
        initialized = true
        this.postId = postId
        blockingLoadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialStreamPostViewState.BlockingLoading(it)) }
            .ownedBy(destroyer)
    }

    fun onCommentTextChanged(text: CharSequence) {
        // Stored before updateSendButton runs, since that method reads commentText.
        commentText = text.toString()
        updatePartialViewState(PartialStreamPostViewState.CommentText(commentText))
        updateSendButton()
        // Typing closes an open suggestion panel: non-empty text while show is set pushes
        // CommentSuggestions with default arguments. Emptying the text again does not reopen it;
        // in this class show = true is set only in fetchCommentSuggestions.
        if (commentText.isNotEmpty() && currentViewState.commentSuggestions.show) {
            updatePartialViewState(PartialStreamPostViewState.CommentSuggestions())
        }
    }

    fun onAddCommentEditTextFocusChanged(hasFocus: Boolean) {
        // Fetches only when the field gains focus, the text is blank and the flag is on; e.g.
        // focus with "  " fetches, while focus with "hi" or any focus loss pushes the default
        // state.
        if (hasFocus && commentText.isBlank() && featureFlags.areCommentSuggestionsEnabled()) {
            fetchCommentSuggestions()
        } else {
            updatePartialViewState(PartialStreamPostViewState.CommentSuggestions())
        }
    }

    fun fetchCommentSuggestions() {
        // A loading state goes out first, then one carrying either the data or the error of the
        // Result.
        updatePartialViewState(PartialStreamPostViewState.CommentSuggestions(show = true, isLoading = true))
        // The coroutine lives in viewModelScope and ends with the view model; two quick calls run
        // side by side and whichever finishes last pushes the final state.
        viewModelScope.launch {
            val result = fetchCommentSuggestionsUseCase(postId.toString())
            updatePartialViewState(
                PartialStreamPostViewState.CommentSuggestions(show = true, data = result.getOrNull(), error = result.getFailureOrNull())
            )
        }
    }

    /**
     * Uses its own postId argument, not the field set in init. Blank text with no medium returns
     * early; "  " plus an image still sends, with that text as is.
     */
    fun addComment(postId: Int, streamId: Int) {
        val medium = wrapper?.medium
        if (commentText.isBlank() && medium == null) return
        // The request is bound to the blocking indicator; success clears the media and emits
        // OnCommentSent with the new id, failure emits OnCommentSendingFailed with the error.
        createCommentUseCase.invoke(CreateCommentUseCase.Params(postId, streamId, commentText, medium))
            .bindLoadingIndicator(blockingLoadingIndicator)
            .subscribe(
                { commentId ->
                    clearMedia()
                    emitEvent(StreamPostEvent.OnCommentSent(commentId))
                },
                { emitEvent(StreamPostEvent.OnCommentSendingFailed(it)) },
            )
            .ownedBy(destroyer)
    }

    private fun updateSendButton() {
        // Enabled for non-blank text or an attached medium, the same rule addComment uses to
        // return early.
        updatePartialViewState(PartialStreamPostViewState.SendButton(commentText.isNotBlank() || wrapper?.medium != null))
    }

    override fun onUploadStatusUpdate() {
        updatePartialViewState(PartialStreamPostViewState.CommentImage(wrapper))
        updateSendButton()
    }

    override fun onMediaCleared() {
        updatePartialViewState(PartialStreamPostViewState.CommentImage(null))
        updateSendButton()
    }

    override fun showReplaceImageDialog() {
        updatePartialViewState(PartialStreamPostViewState.Dialog(getReplaceImageDialogUseCase()))
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every event hides the dialog first; only a button click on the replace-image dialog goes
        // on to onReplaceImageDialogEvent.
        updatePartialViewState(PartialStreamPostViewState.Dialog(null))
        if (event is AlertDialogButtonClicked && dialogId == GetReplaceImageDialogUseCase.REPLACE_IMAGE_DIALOG_ID) {
            onReplaceImageDialogEvent(event)
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        updatePartialViewState(PartialStreamPostViewState.Dialog(null))
    }
}
