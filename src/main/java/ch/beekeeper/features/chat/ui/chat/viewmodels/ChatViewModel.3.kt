package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewStateReducer
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class ChatViewModel(
    private val preferences: UserPreferences,
    private val storeMessageDraftUseCase: StoreMessageDraftUseCase,
    private val chatBootstrappingUseCase: ChatBootstrappingUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val isRtfComposerVisibleUseCase: IsRtfComposerVisibleUseCase,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val replyingStateManager: ReplyingStateManager,
    private val loadingInboxMonitor: LoadingInboxMonitor,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val mentionSuggestionsChildViewModel: MentionSuggestionsChildViewModel,
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(), WithDialog, WithPagination {

    private val currentUserId: String
        get() = preferences.userId

    private lateinit var messageText: Spanned

    private var reply: Reply? = null

    private var messageLengthError: Localizable? = null

    private lateinit var chatId: ChatId
    private var initialMessageStanzaId: String? = null
    private var observerChatsConnectionJob: Job? = null
    private var visibleMessagePositions: IntRange? = null

    // index of the visible message which is closest to the newest message in the chat
    var newestVisibleMessageIndex = 0
        /**
         * The button shows once the newest visible message is more than two positions away from
         * the newest message, e.g. index 3 shows it while index 2 hides it.
         */
        private set(value) {
            // The guard keeps repeated scroll callbacks with the same index from pushing duplicate
            // view state updates.
            if (field != value) {
                field = value
                setJumpToBottomButtonVisible(value > 2)
            }
        }

    private var oldestVisibleMessageIndex = 0
        /**
         * The floating date follows the oldest visible message, so it is recomputed only when that
         * index actually changes.
         */
        private set(value) {
            if (field != value) {
                field = value
                updateFloatingDate()
            }
        }

    private var jumpToBottomButtonVisible = false
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(PartialChatViewState.JumpToBottomButtonVisible(value))
            }
        }

    private var hasUnreadMessages = false
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(PartialChatViewState.JumpToBottomButtonBadgeVisible(value))
            }
        }

    override val viewStateReducer
        get() = ChatViewStateReducer

    private var filesToShare: List<Uri>? = null

    private var textToShare: String? = null

    private var trackSharing: Boolean = false

    public override fun initNewViewState() = ChatViewState(
        PartialChatViewState.MessagesLoading(showLoading = true),
        PartialChatViewState.ActionLoading(false),
        PartialChatViewState.Messages(emptyList()),
        PartialChatViewState.Toolbar(null, null, null),
        PartialChatViewState.HasTextToSend(false),
        PartialChatViewState.MessageBarState(if (isRtfComposerVisibleUseCase()) MessageBarState.FullWithFormatting(HyperlinkState.Hidden) else MessageBarState.Full()),
        PartialChatViewState.SelectedInputOptionIndex(null),
        PartialChatViewState.VoiceRecordingState(null),
        PartialChatViewState.ChatProgressBar(null),
        PartialChatViewState.Dialog(null),
        PartialChatViewState.JumpToBottomButtonVisible(false),
        PartialChatViewState.JumpToBottomButtonBadgeVisible(false),
        PartialChatViewState.FloatingDate(Localizable.EMPTY),
        PartialChatViewState.AttachmentPickerOptions(false, emptyList()),
        PartialChatViewState.VoiceMessagePlaybackState(null, null),
        PartialChatViewState.Replying(null),
        PartialChatViewState.ErrorState(null),
        PartialChatViewState.MentionsSuggestions(emptyList(), false, false),
        PartialChatViewState.ChatsConnectionBarState(ChatsConnectionBar.hidden()),
    )

    fun initialize(
        chatId: ChatId,
        initialMessageStanzaId: String?,
        textToShare: String?,
        filesToShare: List<Uri>?,
        trackSharing: Boolean,
    ) {
        // A second call with the same chat is ignored, so the stored share data and subscriptions
        // are set up only once; a call with a different chat fails instead of silently switching
        // chats.
        if (this::chatId.isInitialized) {
            if (this.chatId != chatId) {
                error("Already initialized")
            }
            return
        } else {
            this.chatId = chatId
            this.initialMessageStanzaId = initialMessageStanzaId
            this.textToShare = textToShare
            this.filesToShare = filesToShare
            this.trackSharing = trackSharing
        }

        // User cannot open chat with himself
        if ((chatId as? ChatId.UserChatId)?.userId == preferences.userId) {
            hideWindow()
            showSnackbar(R.string.error_cannot_open_chat_with_yourself)
            return
        }

        // bootstrap Chat
        chatBootstrappingUseCase(ChatBootstrappingUseCase.Params(chatId))
            .subscribe(
                ::onBootstrapResult,
                {
                    // A bootstrap failure closes the screen, since the chat cannot be shown
                    // without it.
                    hideWindow()
                    handleError(it, R.string.error_message_cannot_open_chat_while_offline)
                }
            )
            .ownedBy(destroyer)

        // observe chat loading state
        loadingChatMonitor.getChatLoadingState(chatId)
            .subscribe(
                {
                    // Copies the current loading partial so showLoading is preserved and only the
                    // top and bottom flags change.
                    updatePartialViewState(currentViewState.messagesLoading.copy(loadingTop = it.loadingTop, loadingBottom = it.loadingBottom))
                },
                ::onChatLoadingFailure
            )
            .ownedBy(destroyer)

        // Tracks the previous inbox loading flag so the visible range is re-reported only on the
        // transition from loading to idle, not on every emission while idle.
        var isInboxPreviouslyLoading = false
        loadingInboxMonitor.inboxLoadingState
            .subscribeWithExceptionLogging {
                if (!it && isInboxPreviouslyLoading) {
                    // Null until the list has reported a visible range at least once; in that case
                    // there is nothing to re-report.
                    visibleMessagePositions?.let { visibleMessagePositions ->
                        onVisibleMessageRangeChanged(
                            visibleMessagePositions.first,
                            visibleMessagePositions.last
                        )
                    }
                }

                isInboxPreviouslyLoading = it
            }
            .ownedBy(destroyer)

        replyingStateManager.observe(chatId)
            .subscribe {
                updatePartialViewState(PartialChatViewState.Replying(it.value))
            }.ownedBy(destroyer)

        initializeMentionSuggestion()
        observeAppLifecycle()
    }

    /**
     * Only transitions into the foreground are acted on; going to the background leaves the
     * connection job running until the next foreground event replaces it.
     */
    private fun observeAppLifecycle(): Job = viewModelScope.launch {
        appLifecycleObserver.appForegroundStateChanges
            .filter { isInForeground -> isInForeground }
            .collect {
                onAppInForeground()
            }
    }

    private fun onAppInForeground() {
        // Each return to the foreground restarts the connection observation, and the earlier job
        // is cancelled first so two observers never run at once.
        observerChatsConnectionJob?.cancel()
        observerChatsConnectionJob = observeChatsConnection()
    }

    fun getMentionSuggestionPaginationListener(): WithPagination {
        return mentionSuggestionsChildViewModel
    }

    private fun setMessageText(messageText: Spanned) {
        // Requires the messageText property to be initialized before the first call, otherwise
        // reading it throws.
        val oldTextEmpty = this.messageText.isBlank()
        val newTextEmpty = messageText.isBlank()
        // Despite its name, this is true for a switch in either direction, so the send state is
        // updated both when text appears and when it becomes blank.
        val switchFromEmptyToNotEmpty = oldTextEmpty != newTextEmpty
        // Spanned equality can differ even when the plain text is the same, for example after a
        // formatting change, so the draft is still stored in that case.
        val messageTextChanged = this.messageText != messageText
        this.messageText = messageText

        if (switchFromEmptyToNotEmpty) updateHasTextToSend(messageText.toString())
        if (messageTextChanged) {
            // Clearing the text still stores the draft and re-validates it, but does not send a
            // typing notification.
            if (messageText.isNotEmpty()) notifyUserTypingUseCase()
            storeMessageDraftUseCase.onMessageChanged(messageText, reply)
            setMessageLengthError(messageLengthValidator.validateWithMessage(messageText.toString()))
        }
    }

    private fun setReply(value: Reply?) {
        if (reply != value) {
            reply = value
            // The draft stores the text together with the reply, so changing only the reply must
            // also rewrite the draft.
            storeMessageDraftUseCase.onMessageChanged(messageText, value)
            replyingStateManager.applyReply(
                value?.stanzaId,
                value?.senderUserId,
            )
        }
    }

    private fun setMessageLengthError(value: Localizable?) {
        // Only distinct errors reach the view state, so typing that keeps the same validation
        // result does not re-emit.
        if (messageLengthError != value) {
            messageLengthError = value
            updatePartialViewState(PartialChatViewState.ErrorState(value))
        }
    }

    private fun isAttachmentPickerVisible() = currentViewState.attachmentPickerOptions.visible

    private fun getHasVoiceRecording(): Boolean {
        return currentViewState.voiceRecordingState.data != null
    }

    private fun isHyperlinkEditorVisible(): Boolean {
        val messageBarState = currentViewState.messageBarState
        // Only the formatting bar has a hyperlink editor; the plain bar always reports it as
        // hidden.
        return if (messageBarState is MessageBarState.FullWithFormatting) {
            messageBarState.hyperlinkState != HyperlinkState.Hidden
        } else {
            false
        }
    }
}
