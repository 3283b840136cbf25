/*
 * Edits an existing stream comment: it loads the comment by id, keeps the text, first medium and
 * mentions being edited, and writes them back through the repository. `initialize` must run first,
 * since it stores the ids and starts the load. After that, the view feeds in text changes and
 * mentions, and upload callbacks from the base class update the image state. Saving, the back
 * button and the discard dialog all compare the current text and `wrapper` medium against the
 * loaded originals. A blocking loading indicator drives the view state while a save runs and makes
 * back presses do nothing.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase
import ch.beekeeper.sdk.ui.domains.streams.comments.events.CommentEditorEvent
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.CommentEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.CommentEditorViewStateReducer
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase
import ch.beekeeper.sdk.ui.usecases.dialog.GetReplaceImageDialogUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import javax.inject.Inject

class CommentEditorViewModel @Inject constructor(
    application: Application,
    schedulerProvider: SchedulerProvider,
    network: ConnectivityService,
    private val commentRepository: CommentRepository,
    private val streamsAnalytics: StreamsAnalytics,
    private val getDiscardWarningDialogUseCase: GetDiscardWarningDialogUseCase,
    private val getReplaceImageDialogUseCase: GetReplaceImageDialogUseCase,
    fileUploadUseCase: FileUploadUseCase,
    resourceUtils: ResourceUtils,
    observeFileUploadUseCase: ObserveFileUploadUseCase,
    markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
) : BaseCommentViewModel<CommentEditorViewState, PartialCommentEditorViewState>(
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
     * Bound to the save chain in `saveComment`; `initialize` forwards its changes into view state,
     * and `onBackPressed` reads that state to ignore back presses while a save is running.
     */
    private val blockingLoadingIndicator: LoadingIndicator = LoadingIndicator()

    /**
     * Makes `initialize` run only once per view model, so a repeated call does not reload the
     * comment or subscribe the indicator a second time.
     */
    private var initialized: Boolean = false

    // region initial values
    private var commentId: Int = 0
    /**
     * Both ids stay 0 until `initialize` sets them.
     */
    private var streamId: Int = 0
    // endregion

    // region data
    private var postId: Int = 0
    /**
     * The text as currently edited; `onCommentTextChanged` replaces this reference on every
     * change.
     */
    private var text: Spannable = SpannableString("")

    /**
     * Baselines filled once the comment loads; `hasChanges` and the discard dialog compare the
     * current state against them, and both stay null until then.
     */
    private var originalText: Spannable? = null
    private var originalMedia: MediumRealmModel? = null

    // Mentions are tracked separately from the text so they can be re-emitted together with it.
    private var mentions: List<StreamMentionRealmModel> = emptyList()
    // endregion

    override val viewStateReducer get() = CommentEditorViewStateReducer

    /**
     * Starting state before the comment arrives: not loading, no dialog, no image and empty text.
     */
    override fun initNewViewState(): CommentEditorViewState {
        return CommentEditorViewState(
            blockingLoading = PartialCommentEditorViewState.BlockingLoading(false),
            dialog = PartialCommentEditorViewState.Dialog(null),
            commentImage = PartialCommentEditorViewState.CommentImage(null, true),
            commentText = PartialCommentEditorViewState.CommentText(""),
        )
    }

    fun initialize(commentId: Int, streamId: Int) {
        if (initialized) return
        this.commentId = commentId
        this.streamId = streamId
        initialized = true
        // Runs only after the ids are stored, because the load reads `commentId`.
        initializeViewState()

        // Bind blockingLoadingIndicator to viewState
        blockingLoadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialCommentEditorViewState.BlockingLoading(it)) }
            .ownedBy(destroyer)
    }

    /**
     * Loads the comment once and seeds every editing field from it; if the load fails, the editor
     * closes and a failure snackbar is shown.
     */
    private fun initializeViewState() {
        commentRepository
            .getCommentById(commentId)
            .subscribe(
                { comment ->
                    this.postId = comment.postId
                    this.text = SpannableString(comment.text.orEmpty())
                    // Holds the same object as `text`, but edits replace `text` with a new
                    // reference rather than changing this baseline.
                    this.originalText = text

                    // Only the first medium is kept; any further media on the comment are dropped
                    // from the edit.
                    val originalMedia = comment.media?.detachFromRealm()?.firstOrNull()
                    this.originalMedia = originalMedia
                    this.mentions = comment.mentionDetails

                    val wrapper = if (originalMedia != null) MediumWrapperRealmModel(originalMedia) else null
                    // Sets the base class's `wrapper` so that saving and change checks start from
                    // the original medium.
                    this.wrapper = wrapper

                    updatePartialViewState(
                        PartialCommentEditorViewState.CommentImage(
                            data = wrapper?.takeIf { originalMedia != null },
                            ignoreNetworkConnection = true,
                        )
                    )

                    // Sends the raw text together with its mention details so the view can rebuild
                    // the mention spans in the editor.
                    emitEvent(CommentEditorEvent.UpdateCommentText(comment.text.orEmpty(), comment.mentionDetails))
                },
                {
                    hideWindow()
                    showSnackbar(R.string.error_action_failed)
                },
            )
            .ownedBy(destroyer)
    }

    /**
     * Keeps the `Spannable` for saving, but puts only its plain string into the view state.
     */
    fun onCommentTextChanged(text: Spannable) {
        this.text = text
        updatePartialViewState(PartialCommentEditorViewState.CommentText(text.toString()))
    }

    fun onSaveButtonClicked() {
        saveComment()
    }

    private fun saveComment() {
        // Mention spacing is normalised on the spannable before it is flattened to the string that
        // gets saved.
        val mentionSpannable = MentionUtils.ensureMentionSpacing(text)
        val text = mentionSpannable.toString()

        // Sends the `wrapper` medium as a one-item attachment list, or an empty list when there is
        // none, then fetches the comment again after the update. The loading indicator stays on
        // across both steps. On success the refetched comment is tracked and the window closes; on
        // failure an event is emitted and the editor stays open.
        wrapper
            .let { wrapper -> listOfNotNull(wrapper?.medium) }
            .let { attachments -> commentRepository.updateComment(commentId, text, attachments) }
            .andThen(commentRepository.getCommentById(commentId))
            .bindLoadingIndicator(blockingLoadingIndicator)
            .subscribe(
                { comment ->
                    streamsAnalytics.trackCommentEdited(comment, streamId)
                    clearMedia()
                    hideWindow()
                },
                {
                    emitEvent(CommentEditorEvent.SaveCommentFailed(it))
                },
            )
            .ownedBy(destroyer)
    }

    /**
     * Mentions are unique by key: adding a username that is already listed changes nothing.
     */
    fun onMentionAdded(username: String, displayName: String) {
        if (mentions.any { it.key == username }) return
        mentions = mentions + StreamMentionRealmModel(username, displayName)
    }

    fun onBackPressed() {
        // Ignored while the blocking save indicator is showing.
        if (currentViewState.blockingLoading.data) return

        if (hasChanges()) {
            showDiscardWarningDialog()
        } else {
            hideWindow()
        }
    }

    // region WithDialog
    override fun onDialogCancelled(dialogId: String) {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialCommentEditorViewState.Dialog(null))
    }

    /**
     * The dialog is dismissed for every event, but only button clicks on the two known dialog ids
     * lead to further action.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        dismissDialog()
        if (event !is AlertDialogButtonClicked) return

        when (dialogId) {
            DIALOG_ID_DISCARD_WARNING -> onDiscardWarningDialogEvent(event)
            DIALOG_ID_REPLACE_IMAGE -> onReplaceImageDialogEvent(event)
        }
    }

    /**
     * Positive saves the comment; negative discards the edit and closes; any other button does
     * nothing.
     */
    private fun onDiscardWarningDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> saveComment()
            AlertDialogButtonClicked.Button.NEGATIVE -> {
                val wrapper = wrapper
                // For example, if there was no original medium but a new upload is present, the
                // URLs differ and the new medium is marked for deletion. Removing the original
                // also makes them differ.
                if (wrapper?.medium?.url != originalMedia?.url) {
                    markMediaAsDeleted()
                }
                hideWindow()
            }
            else -> Unit
        }
    }

    private fun showDiscardWarningDialog() {
        updatePartialViewState(PartialCommentEditorViewState.Dialog(getDiscardWarningDialogUseCase()))
    }

    override fun showReplaceImageDialog() {
        updatePartialViewState(PartialCommentEditorViewState.Dialog(getReplaceImageDialogUseCase()))
    }
    // endregion

    override fun onUploadStatusUpdate() {
        updatePartialViewState(PartialCommentEditorViewState.CommentImage(wrapper, false))
    }

    override fun onMediaCleared() {
        updatePartialViewState(PartialCommentEditorViewState.CommentImage(wrapper, true))
    }

    /**
     * Re-emits the current text and mentions so the view can restore its editor contents when it
     * starts again.
     */
    fun onStart() {
        emitEvent(CommentEditorEvent.UpdateCommentText(text.toString(), mentions))
    }

    /**
     * Media counts as changed when the URLs differ, and two null URLs are equal. Text is compared
     * by its string content only, so changes that touch spans alone do not count.
     */
    private fun hasChanges(): Boolean {
        val hasMediaChanged = wrapper?.medium?.url != originalMedia?.url
        val hasTextChanged = text.toString() != originalText.toString()
        return hasMediaChanged || hasTextChanged
    }

    /**
     * Ids routed by `onDialogEvent` to their button handlers.
     */
    private companion object {
        const val DIALOG_ID_DISCARD_WARNING = "discard_warning"
        const val DIALOG_ID_REPLACE_IMAGE = "replace_image"
    }
}
