package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import android.text.Spanned
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.html.utils.HtmlBuilder
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Completable
import kotlinx.coroutines.launch

class ChatViewModel(
    private val permissionChecker: PermissionChecker,
    private val sendMessageUseCase: SendMessageUseCase,
    private val checkFailedMessagesUseCase: CheckFailedMessagesUseCase,
    private val userTypingUseCase: UserTypingUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val emojiConverter: EmojiConverter,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
    private val translationConsentUseCase: TranslationConsentUseCase,
    private val getChatCallConfiguration: GetChatCallConfigurationUseCase,
    private val typingMentionChildViewModel: TypingMentionChildViewModel,
    private val loadingIndicator: LoadingIndicator
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(),
    WithDialog,
    WithPagination {

    private lateinit var chatId: ChatId
    private var chatMetadata: ChatMetaLookupUseCase.ChatMeta? = null

    private var fileUploadId: String? = null

    private var reply: Reply? = null
    private var messageText: Spanned? = null

    private fun onTranslationConsentDialogOptionSelected(
        button: AlertDialogButtonClicked.Button,
        messageId: MessageId
    ) {
        // Only the positive button records consent. The translation is fetched only after consent
        // is saved, and a consent error takes the error path and skips the fetch.
        if (button == AlertDialogButtonClicked.Button.POSITIVE) {
            translationConsentUseCase()
                .bindLoadingIndicator(loadingIndicator)
                .subscribe(
                    {
                        fetchTranslation(messageId)
                    },
                    { throwable -> translationConsentError(throwable) }
                )
                .ownedBy(destroyer)
        }
    }

    private fun deleteMessage(messageId: MessageId) {
        deleteMessageUseCase(
            DeleteMessageUseCase.Params(messageId = messageId)
        )
            .bindLoadingIndicator(loadingIndicator)
            .subscribe { snackbar ->
                emitEvent(snackbar)
            }
            .ownedBy(destroyer)
    }

    private fun onOpenLinkDialogOptionSelected(button: AlertDialogButtonClicked.Button, url: Uri) {
        // The link opens only on the positive button; any other button dismisses without opening
        // it.
        if (button == AlertDialogButtonClicked.Button.POSITIVE) {
            openLink(url)
        }
    }

    /**
     * Over-scrolling and scrolling close to an edge both page in the same direction, so either
     * trigger can request the next page.
     */
    override fun onOverScrolledTop() {
        fetchMoreMessages(topDirection = true)
    }

    override fun onScrolledCloseToTop() {
        fetchMoreMessages(topDirection = true)
    }

    override fun onOverScrolledBottom() {
        fetchMoreMessages(topDirection = false)
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreMessages(topDirection = false)
    }

    /**
     * Nothing happens if the message is no longer visible or has no sender.
     */
    fun onMessageAvatarClicked(messageId: MessageId) {
        getMessageById(messageId)
            ?.senderUserId
            ?.let(::showProfile)
    }

    private fun showProfile(userId: String) {
        showProfileUseCase(ShowProfileUseCase.Params(userId))
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    private fun getMessageById(messageId: MessageId): ChatMessage? {
        return chatMessagesUseCase.getVisibleMessageById(messageId)
    }

    fun onToolbarClicked() {
        // The chatId is copied into a local value so the when can smart-cast it. This requires
        // chatId to be initialised first, or the lateinit access throws.
        when (val chatId = chatId) {
            is ChatId.UserChatId -> showProfile(chatId.userId)
            is ChatId.GroupChatId -> openLink(UrlRepository.groupChatDetailsUrl(chatId.groupChatId))
        }
    }

    /**
     * Success and failure of the call configuration are handled independently. On failure the
     * error is logged and a snackbar is shown, and no activity is started.
     */
    fun onVideoCallActionClicked(enableVideo: Boolean) = viewModelScope.launch {
        val result = getChatCallConfiguration(
            GetChatCallConfigurationUseCase.Params(
                chatId = chatId,
                metaData = chatMetadata,
                startWithVideo = enableVideo
            )
        )
        result.onSuccess { configuration ->
            sendIntent(
                VideoCallActivity.IntentBuilder(
                    callConfiguration = configuration
                ).build(context)
            )
        }
        result.exceptionOrNull()?.let { error ->
            logError("Failed to get chat call configuration: ${error.stackTraceToString()}")
            showSnackbar(R.string.warning_joining_call_failed)
        }
    }

    fun onSendButtonClicked() {
        // Which action runs depends on the current button state. RECORD on a tap only shows a hint
        // or asks for microphone access, because recording starts on a hold. Any other state
        // ignores the tap.
        when (currentViewState.sendButtonState) {
            SendButtonState.RECORD -> onVoiceRecordingButtonClicked()
            SendButtonState.SEND -> prepareForSending(::onSendButtonClickedSuccess)
            else -> Unit
        }
    }

    private fun prepareForSending(
        onSuccess: () -> Unit = {}
    ) {
        // Sending goes ahead only when no dialog comes back for this chat's failed messages. If a
        // dialog comes back, it is shown through the partial view state and onSuccess is never
        // called.
        checkFailedMessagesUseCase(CheckFailedMessagesUseCase.Params(chatId))
            .subscribe(
                { dialog ->
                    if (dialog.value != null) {
                        updatePartialViewState(dialog.value!!)
                    } else {
                        onSuccess()
                    }
                },
                { throwable -> prepareForSendingError(throwable) }
            )
            .ownedBy(destroyer)
    }

    private fun makeMessage(richText: Spanned?): String? {
        return richText?.let(::HtmlBuilder)
            ?.escapeHtml()?.let(emojiConverter::convert)
    }

    @VisibleForTesting
    internal fun createAndSendMessageIfPossible() {
        // Rich text is HTML-escaped first and emoji-converted second; a null text becomes an empty
        // string, which counts as "nothing to send" below.
        val text = makeMessage(messageText).orEmpty()
        val fileUploadId = this.fileUploadId
        val reply = this.reply
        val mentions = typingMentionChildViewModel.currentMentions
        // Nothing is sent when the converted text is empty and no file is attached; a reply or
        // mentions alone never produce a message. The reply and mentions are captured before this
        // check, so an early return leaves them untouched.
        if (text.isEmpty() && fileUploadId == null) {
            return
        }

        // The composer is cleared before sending so the bar is ready for new input at once. The
        // values captured above are what get sent, so clearing the fields here does not change the
        // outgoing message.
        userTypingUseCase.stop()
        onMessageTextChanged("".asRichText())
        this.fileUploadId = null
        setReply(null)
        cancelVoiceRecording()
        // Typing stop and start bracket the reset of the text, so the cleared text does not go out
        // as a typing change.
        userTypingUseCase.start()
        emitEvent(ChatEvent.SetMessageBarText("".asRichText()))
        val params = SendMessageUseCase.Params(
            chatId = chatId,
            text = text,
            imageUploadIds = fileUploadId?.let(::FileUploadIdPair),
            reply = reply,
            mentions = mentions
        )
        sendMessage(params)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    /**
     * The scroll to the bottom happens only when sending completes. On error, the composer has
     * already been cleared and the error is only logged by the caller.
     */
    private fun sendMessage(params: SendMessageUseCase.Params): Completable {
        return sendMessageUseCase.invoke(params)
            .doOnComplete {
                chatMessagesUseCase.onJumpToBottom()
                emitEvent(ChatEvent.ScrollToBottom)
            }
    }

    private fun onVoiceRecordingButtonClicked() {
        if (permissionChecker.hasMicrophoneAccess()) {
            showSnackbar(R.string.message_press_to_record_voice_message)
        } else {
            emitEvent(ChatEvent.RequestMicrophoneAccess)
        }
    }

    /**
     * A hold starts recording only in the RECORD state; in the SEND state a hold does nothing.
     */
    fun onSendButtonHeld() {
        if (currentViewState.sendButtonState == SendButtonState.RECORD) {
            onVoiceRecordingButtonHeld()
        }
    }

    private fun onVoiceRecordingButtonHeld() {
        if (permissionChecker.hasMicrophoneAccess()) {
            startVoiceRecording()
        } else {
            emitEvent(ChatEvent.RequestMicrophoneAccess)
        }
    }

}
