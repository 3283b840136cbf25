/*
 * Backs the screen where a user confirms files to send into a chat, optionally with a caption, a
 * reply and mentions, and finishes it with the chosen upload ids and the message as HTML. Partial
 * view states go through the reducer to build the screen state. File list changes run through an
 * update use case that collects pending additions and removals. Text edits flow through the
 * typing-mention child, which feeds the text back for length validation and passes the mention
 * query to the suggestions child. initialize must be called first and accepts one chat id per
 * instance; a freemium quota error in the file list raises a dialog whose buttons and cancellation
 * remove the failing files.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spanned

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.events.SendFilesConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.files.events.toSendFilesConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.PartialSendFilesConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.SendFilesConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.SendFilesConfirmationViewStateReducer
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.core.utils.html.utils.toHtmlString
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.ranges.IntRange
import kotlin.time.Duration.Companion.milliseconds

import javax.inject.Inject

/**
 * Child view models and the meta lookup use case are obtained with this view model's destroyer, so
 * their subscriptions end together with this one's.
 */
internal class SendFilesConfirmationViewModel @Inject constructor(
    application: Application,
    typingMentionChildViewModelProvider: TypingMentionChildViewModel.Provider,
    mentionSuggestionsChildViewModelProvider: MentionSuggestionsChildViewModel.Provider,
    chatMetaLookupUseCaseProvider: ChatMetaLookupUseCase.Provider,
    private val featureFlags: FeatureFlags,
    private val getFreemiumUploadQuotaReachedDialogUseCase: GetFreemiumUploadQuotaReachedDialogUseCase,
    private val updateFilesListUseCase: UpdateFilesListUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val cancelFileUploadUseCase: CancelFileUploadUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val replyingStateManager: ReplyingStateManager,
) : BaseActivityViewModel<SendFilesConfirmationViewState, PartialSendFilesConfirmationViewState>(
    application
),
    WithDialog {
    /**
     * Receives every text, selection and mention change from the screen; its view state is the
     * only source of messageText here.
     */
    private val typingMentionChildViewModel = typingMentionChildViewModelProvider.get(destroyer)
    private val mentionSuggestionsChildViewModel =
        mentionSuggestionsChildViewModelProvider.get(destroyer)
    private val chatMetaLookupUseCase = chatMetaLookupUseCaseProvider.get(destroyer)
    /**
     * Null until initialize. After that it stays fixed, since a second initialize with another id
     * throws.
     */
    private var chatId: ChatId? = null
    /**
     * True when initialize got a reply stanza id, and false again after onReplyDismissed; it is
     * passed with the result so the caller knows whether the message is a reply.
     */
    private var hasReply = false
    /**
     * The setter pushes a new error label only when the value actually changes, so validating text
     * that gives the same result emits nothing.
     */
    private var messageLengthError: Localizable? = null
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(PartialSendFilesConfirmationViewState.MessageErrorLabel(value))
            }
        }

    /**
     * Only distinct values are revalidated; the result goes through messageLengthError's setter,
     * which may update the error label.
     */
    private var messageText: Spanned = "".asRichText()
        set(value) {
            if (field != value) {
                field = value
                messageLengthError = messageLengthValidator.validateWithMessage(value.toString())
            }
        }

    /**
     * Subscription of the file list update in progress; it is destroyed when a newer update
     * starts, so only the latest result reaches the view state.
     */
    private var updateFileListDestroyable: Destroyable? = null
    /**
     * Changes that no finished update has applied yet, or null when there are none. Both lists are
     * cleared on success and on error.
     */
    private var pendingItemsToAdd: List<Uri>? = null
    private var pendingItemsToRemove: List<Uri>? = null
    /**
     * Filled asynchronously by checkIfGlobalAdmin and false until the current user arrives. It
     * decides the quota dialog content and what its buttons do.
     */
    private var isGlobalAdmin: Boolean = false

    override val viewStateReducer get() = SendFilesConfirmationViewStateReducer

    /**
     * Starting state: no title, send disabled, no previews or errors, formatting bar with the
     * hyperlink editor hidden, no reply and no suggestions.
     */
    override fun initNewViewState(): SendFilesConfirmationViewState = SendFilesConfirmationViewState(
        toolbar = PartialSendFilesConfirmationViewState.Toolbar(null),
        sendButtonStateFromSendFilesState = PartialSendFilesConfirmationViewState.SendButton(SendButtonState.SEND_DISABLED),
        filePreviews = PartialSendFilesConfirmationViewState.FilePreviews(emptyList()),
        fileListErrorLabel = PartialSendFilesConfirmationViewState.FileListErrorLabel(null),
        messageErrorLabel = PartialSendFilesConfirmationViewState.MessageErrorLabel(null),
        messageBarViewState = PartialSendFilesConfirmationViewState.MessageBarViewState(
            MessageBarState.FullWithFormatting(HyperlinkState.Hidden)
        ),
        replying = PartialSendFilesConfirmationViewState.Replying(null),
        mentionsSuggestions = PartialSendFilesConfirmationViewState.MentionsSuggestions(
            emptyList(), false, false
        )
    )

    /**
     * Runs its setup once per instance. Calling again with the same chat id returns at once, for
     * example when the screen is recreated; calling with a different id throws through error.
     */
    fun initialize(
        chatId: ChatId,
        filesUrls: List<Uri>,
        caption: String?,
        replyStanzaId: String?
    ) {
        when (this.chatId) {
            chatId -> return
            null -> {
                // The chat id is stored before initializeMentionSuggestion, which reads it with !!
                // and would throw if it were still null.
                this.chatId = chatId
                hasReply = replyStanzaId != null
                fetchChatMetaInformation(chatId)
                updateFilesList(filesUrls)
                checkIfGlobalAdmin()
                // The reply stream is subscribed before applyReply, so the reply applied below
                // reaches the replying view state even if the stream only emits later changes.
                if (hasReply) {
                    replyingStateManager
                        .observe(chatId)
                        .subscribe {
                            updatePartialViewState(
                                PartialSendFilesConfirmationViewState.Replying(
                                    it.value
                                )
                            )
                        }
                        .ownedBy(destroyer)

                    replyingStateManager.applyReply(replyStanzaId)
                }
                observeTypingMentions()
                initializeMentionSuggestion()
                // The caption is HTML. It is parsed to spanned text and sent through the
                // typing-mention pipeline like typed text, so messageText and validation see it;
                // then the event fills the input field.
                caption?.let {
                    val spanned = caption.htmlSpanned(onUrlClicked = LinkHandler.handleUrlAction)
                    onMessageTextChanged(spanned)
                    emitEvent(SendFilesConfirmationEvent.SetMessageText(spanned))
                }
            }

            else -> error("Already initialized")
        }
    }

    /**
     * Exposes the suggestions child so the list can request further pages from it directly.
     */
    val mentionSuggestionPaginationListener: WithPagination
        get() = mentionSuggestionsChildViewModel

    /**
     * Each typing state updates messageText and forwards the current mention query to the
     * suggestions child, wrapped in Optional, which holds null when no mention is being typed.
     */
    private fun observeTypingMentions() {
        typingMentionChildViewModel.initialize()
        typingMentionChildViewModel.viewState
            .subscribe {
                messageText = it.messageText
                mentionSuggestionsChildViewModel.onQueryChanged(Optional(it.typingMention?.query))
            }
            .ownedBy(destroyer)

        // Child events are converted to this screen's event type before they are emitted.
        typingMentionChildViewModel.events
            .map { it.toSendFilesConfirmationEvent() }
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    private fun checkIfGlobalAdmin() {
        getCurrentUserUseCase().subscribe { user ->
            isGlobalAdmin = user.isGlobalAdmin
        }.ownedBy(destroyer)
    }

    /**
     * Must run after chatId is set, because the !! throws otherwise.
     */
    private fun initializeMentionSuggestion() {
        mentionSuggestionsChildViewModel.initialize(chatId!!)
        mentionSuggestionsChildViewModel.viewState
            .subscribe {
                updatePartialViewState(
                    PartialSendFilesConfirmationViewState.MentionsSuggestions(
                        suggestions = it.suggestions,
                        isLoadingItems = it.isLoadingItems,
                        isLoadingMoreItems = it.isLoadingMoreItems
                    )
                )
            }
            .ownedBy(destroyer)
        // Suggestion events are passed on unchanged.
        mentionSuggestionsChildViewModel.events.subscribe { emitEvent(it) }.ownedBy(destroyer)
    }

    /**
     * Does nothing unless the current send button state is SEND. Previews without an upload id are
     * left out of the result, and the message text is converted to HTML.
     */
    fun onSendButtonClicked() {
        if (currentViewState.sendButtonState != SendButtonState.SEND) {
            return
        }

        val fileUploadIds =
            currentViewState.filePreviews.data.mapNotNull { it.fileUploadId }.toList()

        val htmlString = messageText.toHtmlString()

        emitEvent(
            BaseActivityEvent.FinishWithResult(
                intent = SendFilesConfirmationActivity.ResultIntentBuilder(
                    fileUploadIds = fileUploadIds,
                    messageText = htmlString,
                    hasReply = hasReply
                ).build()
            )
        )
    }

    /**
     * Text changes, selection and chosen mentions go only to the typing-mention child; this view
     * model sees their effect through its view state subscription.
     */
    fun onMessageTextChanged(text: Spanned) = typingMentionChildViewModel.onMessageTextChanged(text)

    fun onSelectionRangeChanged(range: IntRange) =
        typingMentionChildViewModel.onSelectionRangeChanged(range)

    fun onMentionSuggestionSelected(profileId: String, displayName: String) =
        typingMentionChildViewModel.onMentionSuggestionSelected(profileId, displayName)

    fun onSelectAttachmentButtonClicked() {
        emitEvent(SendFilesConfirmationEvent.OpenFilePicker)
    }

    /**
     * Picked files are added on top of any additions still pending.
     */
    fun onFilesPicked(files: List<Uri>) {
        updateFilesList(itemsToAdd = files)
    }

    /**
     * The toolbar title is built from a string resource and the chat's title. A lookup failure is
     * only logged, which leaves the title null.
     */
    private fun fetchChatMetaInformation(chatId: ChatId) {
        chatMetaLookupUseCase.invoke(ChatMetaLookupUseCase.Params(chatId))
            .subscribe(
                {
                    updatePartialViewState(
                        PartialSendFilesConfirmationViewState.Toolbar(
                            StringResLocalizable(
                                R.string.title_send_attachment_confirmation_screen,
                                it.title
                            )
                        )
                    )
                },
                { logException(it) }
            )
            .ownedBy(destroyer)
    }

    private fun updateFilesList(
        itemsToAdd: List<Uri>? = null,
        itemsToRemove: List<Uri>? = null,
    ) {
        // Only the most recent list update stays subscribed. Each one starts from the current
        // previews plus the changes not yet applied, so a replaced update's changes are kept.
        updateFileListDestroyable?.destroy()
        // A null argument keeps the pending list as it is. Example: an add of [a] is pending when
        // a removal of [b] arrives; the new call keeps pendingItemsToAdd as [a] and sets
        // pendingItemsToRemove to [b], so the replacing update applies both.
        pendingItemsToAdd =
            if (itemsToAdd == null) pendingItemsToAdd else pendingItemsToAdd.orEmpty() + itemsToAdd
        pendingItemsToRemove =
            if (itemsToRemove == null) pendingItemsToRemove else pendingItemsToRemove.orEmpty() + itemsToRemove
        // Captured before the update so cancelRemovedUploads can still find the upload ids of the
        // files being removed.
        val previousList = currentViewState.filePreviews.data
        updateFileListDestroyable = updateFilesListUseCase.invoke(
            UpdateFilesListUseCase.Params(previousList, pendingItemsToAdd, pendingItemsToRemove)
        )
            .subscribe(
                {
                    pendingItemsToAdd = null
                    pendingItemsToRemove = null
                    // The quota dialog is shown only in freemium mode and only if at least one
                    // file carries the quota error.
                    if (featureFlags.isFreemium() &&
                        it.fileList.any { it.hasFreemiumUploadQuotaReachedError }
                    ) {
                        showFreemiumUploadQuotaReachedError()
                    }
                    updatePartialViewState(
                        PartialSendFilesConfirmationViewState.FilePreviews(it.fileList),
                        PartialSendFilesConfirmationViewState.SendButton(it.sendButtonState),
                        PartialSendFilesConfirmationViewState.FileListErrorLabel(it.fileListErrorLabel)
                    )
                    // An empty resulting list hides the window, for example after the user deletes
                    // the last file.
                    if (it.fileList.isEmpty()) emitEvent(BaseActivityEvent.HideWindow)
                },
                {
                    pendingItemsToAdd = null
                    pendingItemsToRemove = null
                    logException(it)
                }
            )
            .ownedBy(destroyer)
        // Only the removals passed to this call are cancelled, not earlier pending ones, and this
        // runs whether or not the update later succeeds.
        cancelRemovedUploads(previousList, itemsToRemove)
    }

    // Cancels the uploads of the removed files after a short delay
    private fun cancelRemovedUploads(
        currentList: List<FilePreviewData>,
        itemsToCancel: List<Uri>?
    ) =
        viewModelScope.launch {
            delay(UPLOAD_CANCELLATION_DELAY)
            // A file is cancelled only if its uri was removed and it already had an upload id in
            // the captured list; a null removal list cancels nothing.
            currentList.filter { itemsToCancel?.contains(it.uri) == true }
                .mapNotNull { it.fileUploadId }
                .forEach {
                    cancelFileUploadUseCase.invoke(CancelFileUploadUseCase.Params(it))
                }
        }

    fun onFileDeleteButtonClicked(uri: Uri) {
        updateFilesList(itemsToRemove = listOf(uri))
    }

    fun onPreviewLink(link: String, range: IntRange) {
        onHyperlinkFormatting(isPreview = true, link, range)
    }

    fun onAddHyperlink(link: String, range: IntRange) {
        onHyperlinkFormatting(isPreview = false, link, range)
    }

    /**
     * Preview shows the link for the range and Edit opens it for editing. Either one replaces the
     * bar's hyperlink state, and discardLinkEdit resets it to Hidden.
     */
    private fun onHyperlinkFormatting(isPreview: Boolean, link: String, range: IntRange) {
        val state = if (isPreview) {
            HyperlinkState.Preview(link, range)
        } else {
            HyperlinkState.Edit(link, range)
        }
        updatePartialViewState(
            PartialSendFilesConfirmationViewState.MessageBarViewState(
                MessageBarState.FullWithFormatting(state)
            )
        )
    }

    fun discardLinkEdit() {
        updatePartialViewState(
            PartialSendFilesConfirmationViewState.MessageBarViewState(
                MessageBarState.FullWithFormatting(HyperlinkState.Hidden)
            )
        )
    }

    /**
     * Clearing hasReply means the result no longer marks the message as a reply; applyReply(null)
     * clears the reply in the shared manager.
     */
    fun onReplyDismissed() {
        hasReply = false
        replyingStateManager.applyReply(null)
    }

    /**
     * The dialog content depends on isGlobalAdmin at the moment the quota error is found.
     */
    private fun showFreemiumUploadQuotaReachedError() {
        updatePartialViewState(
            PartialSendFilesConfirmationViewState.Dialog(
                data = getFreemiumUploadQuotaReachedDialogUseCase.invoke(
                    GetFreemiumUploadQuotaReachedDialogUseCase.Params(isGlobalAdmin)
                )
            )
        )
    }

    /**
     * Cancelling the quota dialog also removes the files that hit the quota. Any dialog is
     * dismissed.
     */
    override fun onDialogCancelled(dialogId: String) {
        if (dialogId == "upload_quota_reached_dialog") {
            removeUploadsFailedDueToQuotaReached()
        }
        dismissDialog()
    }

    /**
     * Removal goes through updateFilesList, so the uploads of these files are also cancelled after
     * the delay if they have upload ids.
     */
    private fun removeUploadsFailedDueToQuotaReached() {
        val filesToRemove =
            currentViewState.filePreviews.data.filter { it.hasFreemiumUploadQuotaReachedError }
                .map { it.uri }
        updateFilesList(itemsToRemove = filesToRemove)
    }

    private fun dismissDialog() {
        updatePartialViewState(
            PartialSendFilesConfirmationViewState.Dialog()
        )
    }

    /**
     * Every event dismisses the dialog first; only button clicks on the quota dialog get further
     * handling.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        dismissDialog()
        if (event is AlertDialogButtonClicked &&
            dialogId == "upload_quota_reached_dialog"
        ) {
            handleUploadQuotaReachedDialogEvent(event)
        }
    }

    /**
     * The failing files are removed for every button. For a global admin, the positive and neutral
     * buttons each open their link through the activity; for other users, neutral does nothing
     * beyond the removal.
     */
    private fun handleUploadQuotaReachedDialogEvent(event: AlertDialogButtonClicked) {
        removeUploadsFailedDueToQuotaReached()
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> {
                if (isGlobalAdmin) {
                    val link = "https://pricing.example".toUri()
                    emitEvent(
                        BaseActivityEvent.HandleLink(link)
                    )
                } else {
                    dismissDialog()
                }
            }

            AlertDialogButtonClicked.Button.NEUTRAL -> {
                if (isGlobalAdmin) {
                    val link = "https://schedule.example/#/schedule".toUri()
                    emitEvent(
                        BaseActivityEvent.HandleLink(link)
                    )
                }
            }

            else -> Unit
        }
    }

    companion object {
        /**
         * Wait that cancelRemovedUploads applies before each batch of cancellations.
         */
        private val UPLOAD_CANCELLATION_DELAY = 500.milliseconds
    }
}
