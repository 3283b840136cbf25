package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.dialogs.FileAttachmentMenuDialogConfig
import ch.beekeeper.features.chat.ui.chat.dialogs.MessageContextMenuDialogConfig
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.CameraOptionDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.clipboard.copyToClipboard
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

class ChatViewModel :
    BaseActivityViewModel<ChatViewState, PartialChatViewState>(),
    WithDialog,
    WithPagination {

    private lateinit var chatId: ChatId

    private val messageLongPressedUseCase: MessageLongPressedUseCase
    private val resendMessageDialogUseCase: ResendMessageDialogUseCase
    private val resendMessageUseCase: ResendMessagesUseCase
    private val cancelMessageSendingUseCase: CancelMessageSendingUseCase
    private val trackMessageReceiptsOpenedUseCase: TrackMessageReceiptsOpenedUseCase
    private val userTypingUseCase: UserTypingUseCase
    private val chatMessagesUseCase: ChatMessagesUseCase
    private val createTaskLinkUseCase: CreateTaskLinkUseCase
    private val deleteMessageDialogUseCase: DeleteMessageDialogUseCase
    private val translateMessageUseCase: TranslateMessageUseCase
    private val trackChatMessageToTaskClickedUseCase: TrackChatMessageToTaskClickedUseCase
    private val removeMessageTranslationUseCase: RemoveMessageTranslationUseCase
    private val loadingIndicator: LoadingIndicator

    fun showPhotoOrVideoCameraPicker() {
        updatePartialViewState(
            PartialChatViewState.Dialog(CameraOptionDialogConfig.DEFAULT)
        )
    }

    fun onMessageClicked(messageId: MessageId) {
        // Clicks on unknown or deleted messages are ignored.
        getMessageById(messageId)
            ?.takeUnless { it.isDeleted }
            ?.let { message ->
                val showConfirmation = resendMessageDialogUseCase.invoke(
                    ResendMessageDialogUseCase.Params(message)
                )

                // A non-null result means the message needs a resend decision first. The dialog is
                // shown instead of toggling selection, and the click does nothing else.
                if (showConfirmation != null) {
                    updatePartialViewState(showConfirmation)
                    return@let
                }

                if (message.attachment != null) {
                    // Messages with an attachment are not toggled as selected
                    return@let
                }

                chatMessagesUseCase.toggleMessageSelected(message)
            }
    }

    fun onMessageLongPressed(messageId: MessageId) {
        openContextMenuForMessage(messageId)
    }

    private fun openContextMenuForMessage(messageId: MessageId) {
        // Deleted messages get no context menu. The use case is async, so the menu state arrives
        // later and is disposed with the view model.
        getMessageById(messageId)
            ?.takeUnless { it.isDeleted }
            ?.let { message ->
                messageLongPressedUseCase.invoke(
                    MessageLongPressedUseCase.Params(
                        message = message,
                        currentUserId = getCurrentUserId(),
                    )
                )
                    .subscribe(
                        { viewState -> updatePartialViewState(viewState) },
                        ::handleError
                    )
                    .ownedBy(destroyer)
            }
    }

    override fun onDialogCancelled(dialogId: String) {
        hideContextMenuDialog()
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Any dialog event first clears the current dialog state, so a follow-up dialog set by the
        // handler below is not overwritten by that clear.
        hideContextMenuDialog()
        when (event) {
            is AlertDialogButtonClicked -> when (dialogId) {
                RESEND_MESSAGE_DIALOG_ID -> {
                    // The dialog carries the message id as untyped data. If it is missing or of
                    // another type, the event is dropped without resending or cancelling.
                    val messageId = event.data as? MessageId ?: return
                    onResendDialogOptionSelected(
                        buttonSelected = event.button,
                        messageId = messageId,
                    )
                }

                TRANSLATION_CONSENT_DIALOG_ID -> {
                    val messageId = event.data as? MessageId ?: return
                    onTranslationConsentDialogOptionSelected(
                        button = event.button,
                        messageId = messageId,
                    )
                }

                // This dialog carries no message id, so the resend or cancel runs with a null id.
                // A null id is what those use cases receive when no single message is targeted.
                FAILED_MESSAGES_BEFORE_SENDING_DIALOG_ID -> onResendDialogOptionSelected(
                    buttonSelected = event.button
                )

                DELETE_MESSAGE_DIALOG_ID -> {
                    val messageId = event.data as? MessageId ?: return
                    onDeleteMessageDialogOptionSelected(
                        buttonSelected = event.button,
                        messageId = messageId,
                    )
                }

                OPEN_LINK_DIALOG_ID -> {
                    val url = event.data as? Uri ?: return
                    onOpenLinkDialogOptionSelected(
                        button = event.button,
                        url = url
                    )
                }

                else -> Unit
            }

            is CameraOptionDialogConfig.ItemClicked -> {
                // The cast throws if an item of this dialog ever carries a type other than
                // CameraOption.
                handleCameraOptionsDialogEvent(event.item.type as CameraOptionDialogConfig.CameraOption)
            }

            is MessageContextMenuDialogConfig.ItemClicked -> onContextMenuButtonClicked(
                dataId = event.item.dataId as MessageId?,
                type = event.item.type as MessageContextMenuDialogConfig.ActionType
            )

            is FileAttachmentMenuDialogConfig.ItemClicked ->
                onFileAttachmentClicked(
                    messageId = event.item.dataId as MessageId? ?: return,
                    action = event.item.type as FileAttachmentMenuDialogConfig.ActionType
                )
        }
    }

    private fun handleCameraOptionsDialogEvent(cameraOption: CameraOptionDialogConfig.CameraOption) {
        emitEvent(
            ChatEvent.OpenCamera(
                isCaptureVideo = cameraOption == CameraOptionDialogConfig.CameraOption.VIDEO
            )
        )
    }

    private fun onContextMenuButtonClicked(
        dataId: MessageId?,
        type: MessageContextMenuDialogConfig.ActionType,
    ) {
        // The menu item may carry no message id, and the message may have been removed since the
        // menu opened. In both cases the action is skipped.
        if (dataId == null) return

        val message = getMessageById(dataId) ?: return

        when (type) {
            // Messages without inner text, such as attachment-only ones, copy nothing and show no
            // snackbar.
            MessageContextMenuDialogConfig.ActionType.COPY -> message.getInnerText()?.let { text ->
                copyToClipboard(
                    context = context,
                    text = text
                )
                showSnackbar(StringResLocalizable(R.string.message_text_copied))
            }

            MessageContextMenuDialogConfig.ActionType.SHOW_MESSAGE_INFO -> {
                // Tracking is fired before the stanza id check, so it is recorded even when no
                // info page can be opened.
                trackMessageReceiptsOpenedUseCase.invoke(
                    TrackMessageReceiptsOpenedUseCase.Params(dataId)
                )
                    .subscribe()
                    .ownedBy(destroyer)

                // show message info by Stanza ID
                val currentChatId = chatId
                // Message info is keyed by the server stanza id. A message without one, such as
                // one not yet acknowledged, opens nothing.
                val stanzaId = message.stanzaId ?: return
                showMessageInfo(currentChatId, stanzaId)
            }

            MessageContextMenuDialogConfig.ActionType.RESEND -> resendMessages(
                messageId = message.id
            )

            MessageContextMenuDialogConfig.ActionType.CANCEL_SENDING -> cancelMessageSending(
                messageId = message.id
            )

            MessageContextMenuDialogConfig.ActionType.REPLY -> onReplyToMessage(messageId = message.id)

            // A null result means no delete dialog applies, for example for the current user, so
            // nothing is shown.
            MessageContextMenuDialogConfig.ActionType.DELETE ->
                deleteMessageDialogUseCase.invoke(
                    DeleteMessageDialogUseCase.Params(
                        message = message,
                        currentUserId = getCurrentUserId(),
                    )
                )
                    ?.let(::updatePartialViewState)

            MessageContextMenuDialogConfig.ActionType.CREATE_TASK -> {
                // As with message info, the click is tracked even if the task cannot be created
                // for lack of text or stanza id.
                trackChatMessageToTaskClickedUseCase.invoke(
                    TrackChatMessageToTaskClickedUseCase.Params(messageId = message.id)
                )
                    .subscribe()
                    .ownedBy(destroyer)

                // create task with Stanza ID
                val text = message.getInnerText()
                    ?: return
                // The lateinit chat id is read here, and throws if it was never set.
                val currentChatId = chatId
                val stanzaId = message.stanzaId ?: return
                // The deep link ties the new task back to this chat message. It is built from the
                // chat id and the stanza id, then passed along with the text to the new task URL.
                val taskLinkParams = createTaskLinkUseCase(
                    CreateTaskLinkUseCase.Params(currentChatId, stanzaId)
                )
                openLink(
                    UrlRepository.newTaskUrl(
                        text = text,
                        deepLink = taskLinkParams
                    )
                )
            }

            MessageContextMenuDialogConfig.ActionType.SHOW_TRANSLATION -> fetchTranslation(
                messageId = message.id
            )

            MessageContextMenuDialogConfig.ActionType.HIDE_TRANSLATION -> removeTranslation(
                messageId = message.id
            )

            MessageContextMenuDialogConfig.ActionType.REPORT -> openLink(UrlRepository.helpAndSupportUrl())
            else -> Unit
        }
    }

    private fun fetchTranslation(messageId: MessageId) {
        // While the translation is fetched, the loading indicator is bound. Its result is shown as
        // a dialog, for example a consent prompt.
        translateMessageUseCase.invoke(TranslateMessageUseCase.Params(messageId = messageId))
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { updatePartialViewState(PartialChatViewState.Dialog(it)) },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    private fun removeTranslation(messageId: MessageId) {
        // The success callback is empty because the message list reflects the removed translation
        // through its own updates.
        removeMessageTranslationUseCase.invoke(RemoveMessageTranslationUseCase.Params(messageId))
            .subscribe(
                { },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    /**
     * A null message id is passed on unchanged, so the chat-wide behaviour is left to the use
     * case.
     */
    private fun resendMessages(messageId: MessageId? = null) {
        resendMessageUseCase.invoke(
            ResendMessagesUseCase.Params(
                chatId = chatId,
                messageId = messageId,
            )
        )
            .subscribe(
                { },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    private fun cancelMessageSending(messageId: MessageId? = null) {
        cancelMessageSendingUseCase.invoke(
            CancelMessageSendingUseCase.Params(
                chatId = chatId,
                messageId = messageId,
            )
        )
            .subscribe(
                { },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    private fun showMessageInfo(chatId: ChatId, messageStanzaId: String) {
        // This is the chat feature's routing UrlRepository, not the core one imported above.
        openLink(ch.beekeeper.features.chat.routing.UrlRepository.chatMessageInfoUrl(chatId, messageStanzaId))
    }

    private fun hideContextMenuDialog() {
        // Setting a null dialog hides whatever dialog is currently shown.
        updatePartialViewState(PartialChatViewState.Dialog(null))
    }

    private fun notifyUserTypingUseCase() {
        userTypingUseCase()
    }

    /**
     * Whitespace-only text counts as nothing to send.
     */
    private fun updateHasTextToSend(messageText: String) {
        updatePartialViewState(
            PartialChatViewState.HasTextToSend(messageText.isNotBlank())
        )
    }

    private fun onResendDialogOptionSelected(
        buttonSelected: AlertDialogButtonClicked.Button,
        messageId: MessageId? = null,
    ) {
        when (buttonSelected) {
            // Positive resends and negative cancels. Any other button, such as neutral, leaves the
            // failed message as it is.
            AlertDialogButtonClicked.Button.POSITIVE -> resendMessages(messageId)
            AlertDialogButtonClicked.Button.NEGATIVE -> cancelMessageSending(messageId)
            else -> Unit
        }
    }

    private fun onDeleteMessageDialogOptionSelected(
        buttonSelected: AlertDialogButtonClicked.Button,
        messageId: MessageId,
    ) {
        when (buttonSelected) {
            // Only a confirmed positive choice deletes. Any other button just closes the dialog.
            AlertDialogButtonClicked.Button.POSITIVE -> {
                deleteMessage(messageId)
            }

            else -> {}
        }
    }

    /**
     * These ids must match the ids the dialogs are created with, or their button events fall
     * through to the else branch and are ignored.
     */
    companion object {
        private const val RESEND_MESSAGE_DIALOG_ID = "resend_message"
        private const val FAILED_MESSAGES_BEFORE_SENDING_DIALOG_ID = "failed_messages_before_sending"
        private const val DELETE_MESSAGE_DIALOG_ID = "delete_message"
        private const val TRANSLATION_CONSENT_DIALOG_ID = "translations_consent"
        private const val OPEN_LINK_DIALOG_ID = "open_link"
    }
}
