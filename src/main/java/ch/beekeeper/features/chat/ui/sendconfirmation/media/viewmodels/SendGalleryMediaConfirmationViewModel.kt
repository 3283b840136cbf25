/*
 * View model for a screen where the user reviews gallery images and videos before sending them to
 * a chat, with a caption and an optional reply. initialize sets up the chat title lookup, the
 * admin check, the mention child view models and reply observation, and then feeds the first URIs
 * into the media list update. Each add or remove goes through UpdateGalleryMediaListUseCase, and
 * its result rewrites the previews, send button and error label, and through updateMediaPreviews
 * it also rewrites the selected item and active preview. Caption edits pass through
 * TypingMentionChildViewModel and come back into messageText, whose setter revalidates the length.
 * Sending collects upload ids from the current previews and finishes the activity with a result
 * intent.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels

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
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.events.SendGalleryMediaConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.media.events.toSendGalleryMediaConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaError
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateActivePreviewUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate.PartialSendMediaConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate.SendGalleryMediaConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate.SendGalleryMediaConfirmationViewStateReducer
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.core.utils.html.utils.toHtmlString
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import javax.inject.Inject

import kotlin.ranges.IntRange
import kotlin.time.Duration.Companion.milliseconds

/**
 * The child view models and the provider-built use cases are created with this view model's
 * destroyer, like every subscription below that calls ownedBy(destroyer).
 */
class SendGalleryMediaConfirmationViewModel @Inject constructor(
    application: Application,
    typingMentionChildViewModelProvider: TypingMentionChildViewModel.Provider,
    mentionSuggestionsChildViewModelProvider: MentionSuggestionsChildViewModel.Provider,
    chatMetaLookupUseCaseProvider: ChatMetaLookupUseCase.Provider,
    updateGalleryMediaListUseCaseProvider: UpdateGalleryMediaListUseCase.Provider,
    private val featureFlags: FeatureFlags,
    private val cancelFileUploadUseCase: CancelFileUploadUseCase,
    private val updateActivePreviewUseCase: UpdateActivePreviewUseCase,
    private val markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
    private val getFreemiumUploadQuotaReachedDialogUseCase: GetFreemiumUploadQuotaReachedDialogUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val replyingStateManager: ReplyingStateManager,
    private val getFileUpload: GetFileUploadUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseActivityViewModel<SendGalleryMediaConfirmationViewState, PartialSendMediaConfirmationViewState>(
    application,
), WithDialog {

    /**
     * Reducer used with the partial states given to updatePartialViewState, which fold them into
     * SendGalleryMediaConfirmationViewState.
     */
    override val viewStateReducer get() =
        SendGalleryMediaConfirmationViewStateReducer

    /**
     * Cast again on each access, so the mention suggestions child must implement WithPagination or
     * this getter throws ClassCastException.
     */
    val mentionSuggestionPaginationListener
        get() = mentionSuggestionsChildViewModel as WithPagination

    /**
     * Set once by initialize; whether it is initialized also serves as the guard against a second
     * initialization.
     */
    private lateinit var chatId: ChatId
    /**
     * True when initialize received a reply stanza id, false after onReplyDismissed; sent as
     * withReply in the result intent.
     */
    private var hasReply: Boolean = false
    /**
     * Written only by updateSelectedMedia; it is the item passed as selectedItem to the list
     * update and the only item the delete button removes.
     */
    private var selectedMediaUri: Uri? = null
    /**
     * Written from the typing mention child's view state, not directly from the UI.
     */
    private var messageText = "".asRichText()
        set(value) {
            // The equality check skips validation when the child re-emits the same text.
            if (field != value) {
                field = value
                // This assignment goes through messageLengthError's setter, so a changed
                // validation result reaches the view state.
                messageLengthError = messageLengthValidator.validateWithMessage(value.toString())
            }
        }
    /**
     * Starts null, matching the initial MessageErrorState, so no error is shown before any text is
     * validated.
     */
    private var messageLengthError: Localizable? = null
        set(value) {
            // A new partial state is pushed only when the error changes, so typing that keeps the
            // same result emits nothing.
            if (field != value) {
                field = value
                updatePartialViewState(PartialSendMediaConfirmationViewState.MessageErrorState(value))
            }
        }
    /**
     * Subscription of the latest active preview request; it is destroyed before each new request
     * so an older preview cannot replace a newer one.
     */
    private var updateActivePreviewDestroyable: Destroyable? = null
    private var updateMediaListDestroyable: Destroyable? = null
    /**
     * URIs asked to be added or removed that no list update has yet handled; they build up across
     * replaced updates and are cleared in both result callbacks.
     */
    private var pendingItemsToAddUris: List<Uri>? = null
    private var pendingItemsToRemoveUris: List<Uri>? = null
    /**
     * False until the current user emits, so a quota dialog shown before then uses the non-admin
     * variant.
     */
    private var isGlobalAdmin: Boolean = false

    private val typingMentionChildViewModel =
        typingMentionChildViewModelProvider.get(destroyer)

    private val mentionSuggestionsChildViewModel =
        mentionSuggestionsChildViewModelProvider.get(destroyer)

    private val chatMetaLookupUseCase =
        chatMetaLookupUseCaseProvider.get(destroyer)

    private val updateGalleryMediaListUseCase =
        updateGalleryMediaListUseCaseProvider.get(destroyer)

    /**
     * Starting state: send disabled, active preview loading with no URI, previews hidden and
     * empty, and the message bar with the hyperlink panel hidden.
     */
    override fun initNewViewState() =
        SendGalleryMediaConfirmationViewState(
            toolbar = PartialSendMediaConfirmationViewState.Toolbar(title = null),
            sendButtonFromSendMediaState = PartialSendMediaConfirmationViewState.SendButton(SendButtonState.SEND_DISABLED),
            removeMediaButton = PartialSendMediaConfirmationViewState.RemoveMediaButton(data = false),
            mediaListErrorState = PartialSendMediaConfirmationViewState.MediaListErrorState(error = null),
            activePreview = PartialSendMediaConfirmationViewState.ActivePreview(
                uri = null,
                isLoading = true,
                isVideo = false,
                error = null,
            ),
            mediaPreviews = PartialSendMediaConfirmationViewState.MediaPreviews(
                visible = false,
                data = emptyList(),
            ),
            messageErrorState = PartialSendMediaConfirmationViewState.MessageErrorState(
                error = null,
            ),
            messageBarViewState = PartialSendMediaConfirmationViewState.MessageBarViewState(
                MessageBarState.FullWithFormatting(HyperlinkState.Hidden),
            ),
            replying = PartialSendMediaConfirmationViewState.Replying(null),
            mentionsSuggestions =
                PartialSendMediaConfirmationViewState.MentionsSuggestions(
                    suggestions = emptyList(),
                    isLoadingItems = false,
                    isLoadingMoreItems = false,
                ),
        )

    fun initialize(
        chatId: ChatId,
        mediaUrls: List<Uri>,
        caption: String?,
        replyStanzaId: String?,
    ) {
        // A repeated call for the same chat returns without subscribing again; a call for a
        // different chat fails check with IllegalStateException.
        if (this::chatId.isInitialized) {
            check(this.chatId == chatId) {
                "Already initialized"
            }
            return
        }

        this.chatId = chatId
        hasReply = replyStanzaId != null

        // chatId is assigned above because initializeMentionSuggestion reads it; the initial URIs
        // go in as pending additions to an empty list.
        fetchChatMetaInformation(chatId)
        checkIfGlobalAdmin()
        updateMediaList(itemsToAddUris = mediaUrls)

        if (hasReply) {
            // Subscribed before applyReply so that the reply applied below can arrive through this
            // observer; a null reply.value clears the Replying state.
            replyingStateManager.observe(chatId).subscribe { reply ->
                updatePartialViewState(PartialSendMediaConfirmationViewState.Replying(reply.value))
            }.ownedBy(destroyer)

            // replyStanzaId is non-null in this branch, because hasReply was derived from it.
            replyingStateManager.applyReply(replyStanzaId)
        }

        // Mention observation is set up before the caption is applied, so the caption sent through
        // onMessageTextChanged reaches messageText through the child's view state.
        observeTypingMentions()
        initializeMentionSuggestion()

        // The caption HTML becomes a Spanned with links routed to LinkHandler. It is passed to the
        // typing child for state and validation, and is also sent as SetMessageText so the text
        // field shows it.
        caption?.let {
            val sharedCaption = it.htmlSpanned(
                onUrlClicked = LinkHandler.handleUrlAction,
            )
            onMessageTextChanged(sharedCaption)

            emitEvent(SendGalleryMediaConfirmationEvent.SetMessageText(text = sharedCaption))
        }
    }

    private fun observeTypingMentions() {
        typingMentionChildViewModel.initialize()
        // Each child state replaces messageText and forwards the mention query being typed, or an
        // Optional holding null when none is, to the suggestions child.
        typingMentionChildViewModel.viewState.subscribe {
            messageText = it.messageText
            mentionSuggestionsChildViewModel.onQueryChanged(Optional(it.typingMention?.query))
        }.ownedBy(destroyer)

        // Child events are converted to this screen's event type before they are emitted.
        typingMentionChildViewModel.events.map {
            it.toSendGalleryMediaConfirmationEvent()
        }.subscribe {
            emitEvent(it)
        }.ownedBy(destroyer)
    }

    /**
     * The active preview switches at once. The list update then runs with no pending change, so
     * the use case can recompute the list with the new selectedItem.
     */
    fun onAdapterMediaClicked(uri: Uri) {
        updateSelectedMedia(uri)
        updateMediaList()
    }

    fun onSendButtonClicked() {
        // Only previews that already have a fileUploadId are sent; with three previews where one
        // has no upload id yet, two pairs result. thumbnailUploadId may be null.
        val uploadIds = getCurrentViewState().mediaPreviews.data
            .mapNotNull {
                it.fileUploadId?.let { fileUploadId ->
                    FileUploadIdPair(
                        fileUploadId = fileUploadId,
                        thumbnailUploadId = it.thumbnailUploadId,
                    )
                }
            }
        // Shadows the property with the caption converted to an HTML string for the result intent.
        val messageText = messageText.toHtmlString()

        val resultIntent = SendGalleryMediaConfirmationActivity.ResultIntentBuilder(
            fileUploadIds = uploadIds,
            caption = messageText,
            withReply = hasReply,
        ).build()
        emitEvent(BaseActivityEvent.FinishWithResult(intent = resultIntent))
    }

    private fun checkIfGlobalAdmin() {
        // Only stores the flag; it is read when the quota dialog is built and when its buttons are
        // handled.
        getCurrentUserUseCase.invoke()
            .subscribe { user ->
                isGlobalAdmin = user.isGlobalAdmin
            }.ownedBy(destroyer)
    }

    /**
     * The text is not stored here; it comes back through the child's view state in
     * observeTypingMentions.
     */
    fun onMessageTextChanged(text: Spanned) {
        typingMentionChildViewModel.onMessageTextChanged(text)
    }

    fun onSelectionRangeChanged(range: IntRange) {
        typingMentionChildViewModel.onSelectionRangeChanged(range)
    }

    fun onMentionSuggestionSelected(profileId: String, displayName: String) {
        typingMentionChildViewModel.onMentionSuggestionSelected(profileId, displayName)
    }

    fun onDeleteButtonClicked() {
        // Does nothing while no item is selected.
        selectedMediaUri?.let { updateMediaList(itemsToRemoveUris = listOf(it)) }
    }

    fun onSelectAttachmentButtonClicked() {
        emitEvent(SendGalleryMediaConfirmationEvent.OpenGallery)
    }

    /**
     * Used as the button action of the permission error built in
     * showPermanentlyDeniedPermissionMessage.
     */
    private fun onOpenAppSettingsButtonClicked() {
        emitEvent(SendGalleryMediaConfirmationEvent.OpenAppSettings)
    }

    /**
     * Picked files are added to the pending additions, so they merge with any update still
     * running.
     */
    fun onImagesPicked(files: List<Uri>) {
        updateMediaList(itemsToAddUris = files)
    }

    /**
     * On failure the error is only logged and the toolbar title stays null.
     */
    private fun fetchChatMetaInformation(chatId: ChatId) {
        chatMetaLookupUseCase
            .invoke(ChatMetaLookupUseCase.Params(chatId = chatId))
            .subscribe({
                updatePartialViewState(
                    PartialSendMediaConfirmationViewState.Toolbar(
                        title = StringResLocalizable(
                            R.string.title_send_attachment_confirmation_screen,
                            it.title,
                        ),
                    ),
                )
            }, {
                logException(it)
            }).ownedBy(destroyer)
    }

    private fun initializeMentionSuggestion() {
        // Needs chatId, so it runs only from initialize after chatId is assigned.
        mentionSuggestionsChildViewModel.initialize(chatId)

        mentionSuggestionsChildViewModel.viewState.subscribe {
            updatePartialViewState(
                PartialSendMediaConfirmationViewState.MentionsSuggestions(
                    suggestions = it.suggestions,
                    isLoadingItems = it.isLoadingItems,
                    isLoadingMoreItems = it.isLoadingMoreItems,
                ),
            )
        }.ownedBy(destroyer)

        mentionSuggestionsChildViewModel.events
            .subscribe {
                emitEvent(it)
            }.ownedBy(destroyer)
    }

    private fun updateMediaList(
        itemsToAddUris: List<Uri>? = null,
        itemsToRemoveUris: List<Uri>? = null,
    ) {
        // Only the latest list update may apply its result; destroying the previous subscription
        // stops an older, slower result from overwriting a newer one. The newer one also carries
        // the changes not yet applied, so a replaced update's changes are kept.
        updateMediaListDestroyable?.destroy()
        // A null argument keeps the pending list as it is; otherwise it is appended. Pending adds
        // [a] from a replaced update plus a new call with [b] give [a, b].
        pendingItemsToAddUris =
            if (itemsToAddUris == null) pendingItemsToAddUris else pendingItemsToAddUris.orEmpty() + itemsToAddUris
        pendingItemsToRemoveUris =
            if (itemsToRemoveUris == null) pendingItemsToRemoveUris else pendingItemsToRemoveUris.orEmpty() + itemsToRemoveUris

        // Captured before the use case runs, because the removal steps below need the upload ids
        // from the list as it was before the items are dropped.
        val prevMediaList = getCurrentViewState().mediaPreviews.data
        val params = UpdateGalleryMediaListUseCase.Params(
            currentList = prevMediaList,
            selectedItem = selectedMediaUri,
            itemsToAdd = pendingItemsToAddUris,
            itemsToRemove = pendingItemsToRemoveUris,
        )

        updateGalleryMediaListUseCase.invoke(params)
            .subscribe({
                // Pending changes are cleared only when this update's result arrives, since they
                // are now part of the new list.
                pendingItemsToAddUris = null
                pendingItemsToRemoveUris = null
                updateMediaPreviews(it.mediaListVisible, it.mediaList)
                updateSendButton(it.sendButtonState)
                updateMediaListErrorLabel(it.mediaListErrorLabel)

                // The quota dialog appears only when the freemium flag is on and at least one
                // resulting item has the quota error.
                if (featureFlags.isFreemium() &&
                    it.mediaList.any { item -> item.hasFreemiumUploadQuotaReachedError }
                ) {
                    showFreemiumUploadQuotaReachedError()
                }
            }, { e ->
                pendingItemsToAddUris = null
                // Pending changes are also cleared on error, so the changes of a failed update are
                // not retried by the next call.
                pendingItemsToRemoveUris = null
                logException(e)
            }).also {
                updateMediaListDestroyable = it.ownedBy(destroyer)
            }

        // Marking and cancelling use only this call's removals, not pending ones from replaced
        // updates, and they start whether or not the list update succeeds.
        markRemovedItemsForDeletion(prevMediaList, itemsToRemoveUris)
        cancelRemovedUploads(prevMediaList, itemsToRemoveUris)
    }

    private fun markRemovedItemsForDeletion(
        currentList: List<MediaPreviewData>,
        itemsToRemoveUris: List<Uri>?,
    ) {
        // With itemsToRemoveUris null nothing matches, and the launched coroutine has nothing to
        // do.
        val removedItems = currentList.filter { itemsToRemoveUris?.contains(it.uri) == true }

        // The calls run on ioDispatcher inside viewModelScope, one per removed item, passing
        // fileUploadId as it is, including null.
        viewModelScope.launch(ioDispatcher) {
            removedItems.forEach { removedItem ->
                markFileForDeletionForFreemiumAccount.invoke(
                    params = MarkFileForDeletionForFreemiumAccount.Params(removedItem.fileUploadId),
                )
            }
        }
    }

    private fun showFreemiumUploadQuotaReachedError() {
        // The dialog content depends on isGlobalAdmin at the moment the dialog is built.
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.Dialog(
                getFreemiumUploadQuotaReachedDialogUseCase.invoke(
                    params = GetFreemiumUploadQuotaReachedDialogUseCase.Params(
                        isAdmin = isGlobalAdmin,
                    ),
                ),
            ),
        )
    }

    override fun onDialogCancelled(dialogId: String) {
        // Cancelling the quota dialog drops the failed items just like pressing a button; other
        // dialogs are only dismissed.
        if (dialogId == "upload_quota_reached_dialog") {
            removeUploadsFailedDueToQuotaReached()
        }

        dismissDialog()
    }

    private fun removeUploadsFailedDueToQuotaReached() {
        // URIs of every preview with the quota error; an empty result still runs a list update
        // with nothing to remove.
        val failedDueToQuotaReached = getCurrentViewState().mediaPreviews.data
            .filter { it.hasFreemiumUploadQuotaReachedError }
            .map { it.uri }

        updateMediaList(itemsToRemoveUris = failedDueToQuotaReached)
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialSendMediaConfirmationViewState.Dialog(null))
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every dialog event dismisses the dialog first; only button clicks on the quota dialog go
        // further.
        dismissDialog()

        if (event !is AlertDialogButtonClicked) {
            return
        }

        when (dialogId) {
            "upload_quota_reached_dialog" -> {
                handleUploadQuotaReachedDialogEvent(event)
            }
        }
    }

    private fun handleUploadQuotaReachedDialogEvent(event: AlertDialogButtonClicked) {
        // Failed items are removed whichever button was pressed. Admins then get a fixed link for
        // POSITIVE or NEUTRAL, non-admins get only another dismiss for POSITIVE, and other buttons
        // do nothing more.
        removeUploadsFailedDueToQuotaReached()

        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> {
                if (isGlobalAdmin) {
                    emitEvent(
                        BaseActivityEvent.HandleLink(
                            "https://pricing.vendor.example".toUri(),
                        ),
                    )
                } else {
                    dismissDialog()
                }
            }

            AlertDialogButtonClicked.Button.NEUTRAL -> {
                if (isGlobalAdmin) {
                    emitEvent(
                        BaseActivityEvent.HandleLink(
                            "https://scheduling.vendor.example/#/schedule".toUri(),
                        ),
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope, and later calls do not cancel it.
     */
    private fun cancelRemovedUploads(currentList: List<MediaPreviewData>, itemsToCancel: List<Uri>?): Job =
        viewModelScope.launch {
            // Waits briefly before cancelling the uploads of the removed items
            delay(UPLOAD_CANCELLATION_DELAY)

            // Items without a fileUploadId are skipped because they have no upload to cancel.
            currentList.filter { itemsToCancel?.contains(it.uri) == true }
                .mapNotNull { it.fileUploadId }
                .forEach { upload ->
                    cancelFileUploadUseCase.invoke(CancelFileUploadUseCase.Params(upload))
                }
        }

    private fun updateMediaPreviews(isVisible: Boolean, data: List<MediaPreviewData>) {
        // The state is pushed first because updateSelectedMedia reads the item details from
        // getCurrentViewState.
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.MediaPreviews(
                visible = isVisible,
                data = data,
            ),
        )

        // With no selected item the URI is null, and the active preview is requested with no URI
        // and default values.
        val selectedItemUri = data.firstOrNull { it.isSelected }?.uri
        updateSelectedMedia(selectedItemUri)

        // Hides the window when the list becomes empty, for example after the last item is
        // deleted.
        if (data.isEmpty()) {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    private fun updateSendButton(buttonEnabled: SendButtonState) {
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.SendButton(buttonEnabled),
        )
    }

    private fun updateMediaListErrorLabel(title: Localizable?) {
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.MediaListErrorState(
                error = title,
            ),
        )
    }

    private fun updateSelectedMedia(itemUri: Uri?) {
        selectedMediaUri = itemUri

        // The item is looked up in the current state; if it is absent, the size check flag and
        // isVideo default to false and the other fields to null.
        val selectedItem = getCurrentViewState().mediaPreviews.data
            .firstOrNull { it.uri == itemUri }

        updateActivePreviewDestroyable?.destroy()

        updateActivePreviewUseCase.invoke(
            UpdateActivePreviewUseCase.Params(
                uri = itemUri,
                ignoreSizeCheck = selectedItem?.ignoreSizeError ?: false,
                videoTranscodingStatus = selectedItem?.videoTranscodingStatus,
                fileUploadId = selectedItem?.fileUploadId,
                thumbnailUri = selectedItem?.thumbnailUri,
                thumbnailUploadId = selectedItem?.thumbnailUploadId,
                isVideo = selectedItem?.isVideo ?: false,
            ),
        )
            .subscribe({
                updateActivePreview(it)
            }, { e ->
                logException(e)
            }).also {
                updateActivePreviewDestroyable = it.ownedBy(destroyer)
            }
    }

    private fun updateActivePreview(params: UpdateActivePreviewUseCase.OutputParams) {
        // Copies the use case output into the ActivePreview partial state field by field.
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.ActivePreview(
                uri = params.uri,
                isLoading = params.isLoading,
                isVideo = params.isVideo,
                error = params.mediaError,
            ),
        )
    }

    /**
     * Shows the link and its text range in preview mode; onAddHyperlink below opens the same range
     * for editing.
     */
    fun onPreviewLink(link: String, range: IntRange) = onHyperlinkFormatting(
        isPreview = true,
        link = link,
        range = range,
    )

    fun onAddHyperlink(link: String, range: IntRange) = onHyperlinkFormatting(
        isPreview = false,
        link = link,
        range = range,
    )

    /**
     * Both modes replace the whole message bar state, so a preview and an edit never coexist.
     */
    private fun onHyperlinkFormatting(isPreview: Boolean, link: String, range: IntRange) {
        val hyperlinkState = if (isPreview) {
            HyperlinkState.Preview(link = link, range = range)
        } else {
            HyperlinkState.Edit(link = link, range = range)
        }

        updatePartialViewState(
            PartialSendMediaConfirmationViewState.MessageBarViewState(
                MessageBarState.FullWithFormatting(hyperlinkState),
            ),
        )
    }

    /**
     * Returns the message bar to the hidden hyperlink state set in initNewViewState.
     */
    fun discardLinkEdit() {
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.MessageBarViewState(
                MessageBarState.FullWithFormatting(HyperlinkState.Hidden),
            ),
        )
    }

    fun onReplyDismissed() {
        // Clearing the flag makes a later send report withReply false; applyReply(null) clears the
        // reply through the observer set up in initialize.
        hasReply = false
        replyingStateManager.applyReply(null)
    }

    fun showPermanentlyDeniedPermissionMessage() {
        // Replaces the active preview with a permission error that is not tied to any media item;
        // its button opens the app settings.
        updatePartialViewState(
            PartialSendMediaConfirmationViewState.ActivePreview(
                uri = null,
                isLoading = false,
                isVideo = false,
                error = MediaError(
                    null,
                    StringResLocalizable(R.string.dialog_grant_access_media_storage_permission_title),
                    StringResLocalizable(R.string.dialog_grant_access_media_storage_permission_message),
                    StringResLocalizable(R.string.btn_open_settings),
                    onButtonClick = { onOpenAppSettingsButtonClicked() },
                ),
            ),
        )
    }

    fun onMediaPreviewClicked() {
        // Acts only when the selected item is a video whose upload id is known; images and videos
        // without an upload id are ignored.
        val mediaItem = getCurrentViewState().mediaPreviews.data.firstOrNull { it.isSelected }
        val mediaFileUploadId = mediaItem?.fileUploadId

        if (mediaItem?.isVideo == true && mediaFileUploadId != null) {
            viewModelScope.launch {
                suspendRunCatching {
                    // The upload is fetched by awaiting the Rx call inside viewModelScope; !!
                    // throws when uploadedUrl is null.
                    getFileUpload.invoke(GetFileUploadUseCase.Params(mediaFileUploadId))
                        .await()
                        .uploadedUrl!!
                        .let { videoPreviewUrl ->
                            sendIntent(
                                VideoActivity.IntentBuilder(videoPreviewUrl).build(context),
                            )
                        }
                }.onFailure { e ->
                    logError("Failed to open video preview: ${e.stackTraceToString()}")
                }
            }
        }
    }

    companion object {
        /**
         * Delay used by cancelRemovedUploads before it cancels the uploads of removed items.
         */
        private val UPLOAD_CANCELLATION_DELAY = 500.milliseconds
    }
}
