/*
 * Drives the chat screen: initialize binds it to one chat and bootstraps it, then use case streams
 * push partial states that ChatViewStateReducer folds into ChatViewState, while one-off actions go
 * out as emitted events. Composer input is forwarded to the typing mention child view model, whose
 * view state flows back through setMessageText into the draft store, typing indicator, length
 * check and mention query. Sending, voice recording, replies, attachments and menu actions mostly
 * answer user callbacks and dialog results routed by dialog id. Because chatId is lateinit,
 * initialize must run first, and subscriptions are owned by the destroyer.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spanned
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.innerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.ui.chat.dialogs.FileAttachmentMenuDialogConfig
import ch.beekeeper.features.chat.ui.chat.dialogs.MessageContextMenuDialogConfig
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.events.toChatEvent
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.RegularMessage
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState.Playback
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase.Action.ArchiveChat
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase.Action.SendMessage
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatMessageToTaskClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewStateReducer
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState.Dialog
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetChatCallConfigurationUseCase
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase.Params.UpdateType
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.html.utils.HtmlBuilder
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.ActionIntent
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.CameraOptionDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.clipboard.copyToClipboard
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.collections.listOfNotNull
import kotlin.ranges.IntRange
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * View model for the chat screen, built on BaseActivityViewModel with ChatViewState as the full
 * state and PartialChatViewState as its partial updates. It also takes on the WithDialog and
 * WithPagination contracts. Everything it needs is passed in here rather than looked up.
 */
@Suppress("TooManyFunctions")
// The constructor receives the application, the child view model providers and the
// use cases, stores them, and creates the child view models, the message text and the
// loading indicator.
class ChatViewModel @Inject constructor(
    application: Application,
    mentionSuggestionsChildViewModelProvider: MentionSuggestionsChildViewModel.Provider,
    typingMentionChildViewModelProvider: TypingMentionChildViewModel.Provider,
    chatMetaLookupUseCaseProvider: ChatMetaLookupUseCase.Provider,
    private val preferences: UserPreferences,
    private val permissionChecker: PermissionChecker,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val sendMessageUseCase: SendMessageUseCase,
    private val sendFileMessagesUseCase: SendFileMessagesUseCase,
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val refetchOwnMessagesUseCase: RefetchOwnMessagesUseCase,
    private val messageLongPressedUseCase: MessageLongPressedUseCase,
    private val resendMessageDialogUseCase: ResendMessageDialogUseCase,
    private val resendMessageUseCase: ResendMessagesUseCase,
    private val cancelMessageSendingUseCase: CancelMessageSendingUseCase,
    private val checkFailedMessagesUseCase: CheckFailedMessagesUseCase,
    private val trackMessageReceiptsOpenedUseCase: TrackMessageReceiptsOpenedUseCase,
    private val trackChatOpenedUseCase: TrackChatOpenedUseCase,
    private val trackInChatVideoPlayedUseCase: TrackInChatVideoPlayedUseCase,
    private val removedFromChatUseCase: RemovedFromChatUseCase,
    private val userTypingUseCase: UserTypingUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val hasUnreadMessagesUseCase: HasUnreadMessagesUseCase,
    private val loadMessageDraftUseCase: LoadMessageDraftUseCase,
    private val storeMessageDraftUseCase: StoreMessageDraftUseCase,
    private val floatingDateUseCase: FloatingDateUseCase,
    private val chatBootstrappingUseCase: ChatBootstrappingUseCase,
    private val attachmentTypeOptionsUseCase: AttachmentTypeOptionsUseCase,
    private val determineMessageBarStateUseCase: DetermineMessageBarStateUseCase,
    private val customKeyboardOptionSelectedUseCase: CustomKeyboardOptionSelectedUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val progressBarUseCase: ProgressBarUseCase,
    private val audioRecorderUseCase: AudioRecorderUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val voiceRecordingPlayerUseCase: LocalPlayerUseCase,
    private val messagesPlayerUseCase: MessagesPlayerUseCase,
    private val fileAttachmentClickedUseCase: FileAttachmentClickedUseCase,
    private val openFileWhenDownloadedUseCase: OpenFileWhenDownloadedUseCase,
    private val onFilesPickedUseCase: OnFilesPickedUseCase,
    private val createTaskLinkUseCase: CreateTaskLinkUseCase,
    private val messageLengthValidator: MessageLengthValidator,
    private val emojiConverter: EmojiConverter,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val deleteMessageDialogUseCase: DeleteMessageDialogUseCase,
    private val onMentionClickedUseCase: OnMentionClickedUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val trackChatMessageToTaskClickedUseCase: TrackChatMessageToTaskClickedUseCase,
    private val removeMessageTranslationUseCase: RemoveMessageTranslationUseCase,
    private val translationConsentUseCase: TranslationConsentUseCase,
    private val isRtfComposerVisibleUseCase: IsRtfComposerVisibleUseCase,
    private val updateSettingUseCase: UpdateSettingUseCase,
    private val openLinkUseCase: OpenLinkUseCase,
    private val trackContentSharedIntoChatUseCase: TrackContentSharedIntoChatUseCase,
    private val canShareFilesUseCase: CanShareFilesUseCase,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val chatAnalytics: ChatAnalytics,
    private val replyingStateManager: ReplyingStateManager,
    private val loadingInboxMonitor: LoadingInboxMonitor,
    private val observeChatsConnectionBarUseCase: ObserveChatsConnectionBarUseCase,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val showGalleryUseCase: ShowGalleryUseCase,
    private val getChatCallConfiguration: GetChatCallConfigurationUseCase,
    private val featureFlags: FeatureFlags
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(application), WithDialog, WithPagination {
    // Obtained with this view model's destroyer, so the child's subscriptions end together with
    // this one; it gets the chat id in initializeMentionSuggestion and each typed query from
    // observeTypingMentions.
    private val mentionSuggestionsChildViewModel = mentionSuggestionsChildViewModelProvider.get(destroyer)

    // Hands the suggestion list the child's own WithPagination implementation, because this view
    // model's WithPagination methods page chat messages, not suggestions.
    val mentionSuggestionPaginationListener
        get() = mentionSuggestionsChildViewModel as WithPagination

    // Tracks mentions in the composer: text, selection and chosen suggestions are forwarded to it,
    // and its view state is the only path that updates messageText.
    private val typingMentionChildViewModel = typingMentionChildViewModelProvider.get(destroyer)

    // Built from its provider with the destroyer; fetchChatMetaInformation invokes it again on
    // each onStart.
    private val chatMetaLookupUseCase = chatMetaLookupUseCaseProvider.get(destroyer)

    // Composer content as last reported by the typing mention child; read when sending, when
    // storing the draft and as the caption for picked files.
    private var messageText: Spanned = "".asRichText()

    // Bound with bindLoadingIndicator to translation, consent and delete calls; initDataObserver
    // turns its changes into ActionLoading partial states.
    private val loadingIndicator = LoadingIndicator()

    // Files passed to initialize for sharing; handleFilesToShare consumes them and sets this to
    // null so they are handled once.
    private var filesToShare: List<Uri>? = null

    // Text passed to initialize for sharing; consumed and cleared the same way by
    // handleTextToShare.
    private var textToShare: String? = null

    // Stanza id to scroll to and highlight when the list first arrives; initDataObserver also
    // prefers it over the bootstrapping result's initial stanza id. When null, the first scroll
    // goes to the unread marker instead.
    private var initialMessageStanzaId: String? = null

    // Checked only by handleTextToShare before tracking shared text.
    private var trackSharing: Boolean = false

    // lateinit: any method that reads chatId, including onStart and every send or menu action,
    // throws UninitializedPropertyAccessException if called before initialize.
    private lateinit var chatId: ChatId

    // Kept so fetchChatMetaInformation can dispose the previous lookup before starting a new one,
    // leaving at most one running.
    private var chatMetaLookupDisposable: Disposable? = null

    // Latest metadata from the lookup; stays null until it first emits, and is passed as it is to
    // the call configuration use case.
    private var chatMetadata: ChatMetaLookupUseCase.ChatMeta? = null

    // Handle of the running voice recording upload; cancelVoiceRecording destroys it, and
    // doOnTerminate clears it once the upload ends.
    private var fileUploadDestroyable: Destroyable? = null

    // Upload id of a finished, uploaded voice recording; while non-null,
    // createAndSendMessageIfPossible sends even with no text.
    private var fileUploadId: String? = null

    // Pushes a badge partial state only when the value flips, so repeated identical emissions from
    // hasUnreadMessagesUseCase cause no view update.
    private var hasUnreadMessages = false
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(PartialChatViewState.JumpToBottomButtonBadgeVisible(value))
            }
        }

    // Written only by the newestVisibleMessageIndex setter and, like hasUnreadMessages, emits only
    // on change.
    private var jumpToBottomButtonVisible = false
        set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(PartialChatViewState.JumpToBottomButtonVisible(value))
            }
        }

    // Last result of messageLengthValidator; null means no error. setMessageLengthError compares
    // against it so the same ErrorState is not emitted twice.
    private var messageLengthError: Localizable? = null

    // Both index fields default to 0, which is also a valid list position. A 0 here therefore does
    // not by itself show that visibility has been reported yet.
    // index of the visible message which is closest to the newest message in the chat
    var newestVisibleMessageIndex = 0
        // Visibility follows value > JUMP_TO_BOTTOM_MESSAGE_THRESHOLD (2): a newest visible index
        // of 3 shows the jump-to-bottom button, while 0 to 2 hide it; the badge on it is driven
        // separately by hasUnreadMessages.
        private set(value) {
            if (field != value) {
                field = value
                jumpToBottomButtonVisible = value > JUMP_TO_BOTTOM_MESSAGE_THRESHOLD
            }
        }

    // Connection bar collector; onAppInForeground cancels the previous one before starting a new
    // one, so at most one job updates the bar.
    private var observerChatsConnectionJob: Job? = null

    private var oldestVisibleMessageIndex = 0
        // Each change recomputes the floating date from the list item now at the oldest visible
        // position; an unchanged index does nothing.
        private set(value) {
            if (field != value) {
                field = value
                updateFloatingDate()
            }
        }

    // Reply attached to the composer; changed only through setReply so the stored draft and the
    // replying state manager stay consistent with it.
    private var reply: Reply? = null

    // Becomes true once the first scroll target is found; later list emissions then never scroll
    // the user back to it.
    private var scrolledToInitialMessage = false

    // Last range from onVisibleMessageRangeChanged, replayed when the inbox finishes loading;
    // onStop nulls it so nothing is replayed while stopped.
    private var visibleMessagePositions: IntRange? = null

    // Read from preferences on every access, not cached.
    private val currentUserId: String
        get() = preferences.userId

    // ChatViewStateReducer merges each partial state passed to updatePartialViewState into the
    // full ChatViewState.
    override val viewStateReducer
        get() = ChatViewStateReducer

    // Starting state with one entry per partial state type. messagesLoading starts with initial =
    // true until the first list arrives, and the message bar opens in formatting mode only when
    // the RTF composer setting is on.
    public override fun initNewViewState() = ChatViewState(
        PartialChatViewState.MessagesLoading(initial = true),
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

    // Binds the view model to a chat and sets up the chat-wide subscriptions. The shared text,
    // files and tracking flag are only stored here and acted on later in onInitialized, after
    // bootstrapping succeeds; mention suggestions and app lifecycle observation start right away.
    fun initialize(
        chatId: ChatId,
        initialMessageStanzaId: String?,
        textToShare: String?,
        filesToShare: List<Uri>?,
        trackSharing: Boolean,
    ) {
        // A second call with the same chat id, for instance from a recreated screen, returns
        // without side effects; a different id throws IllegalStateException through error(),
        // because all subscriptions below are tied to the first id.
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
            // Opening a user chat with the current user's own id closes the window and returns
            // before bootstrapping, so none of the subscriptions below are created. Group chat ids
            // never match this check.
            hideWindow()
            showSnackbar(R.string.error_cannot_open_chat_with_yourself)
            return
        }

        // bootstrap Chat
        chatBootstrappingUseCase(ChatBootstrappingUseCase.Params(chatId))
            .subscribe(
                ::onInitialized,
                {
                    // A bootstrapping failure closes the window and passes the offline message to
                    // handleError along with the throwable.
                    hideWindow()
                    handleError(it, R.string.error_message_cannot_open_chat_while_offline)
                }
            )
            .ownedBy(destroyer)

        // observe chat loading state
        loadingChatMonitor.getChatLoadingState(chatId)
            .subscribe(
                {
                    // Only top and bottom are replaced; the initial flag inside messagesLoading is
                    // kept from the current state.
                    updatePartialViewState(currentViewState.messagesLoading.copy(top = it.loadingTop, bottom = it.loadingBottom))
                },
                { logException(it) }
            )
            .ownedBy(destroyer)

        // Local to this subscription: it remembers the previous emission so only a true-to-false
        // transition counts. For emissions false, true, false, only the third replays the visible
        // range.
        var isInboxPreviouslyLoading = false
        loadingInboxMonitor.inboxLoadingState
            .subscribeWithExceptionLogging {
                // When the inbox finishes loading, the visible range is reported again so read
                // marking and own-message refetching run once more; a null range, as after onStop,
                // skips this.
                if (!it && isInboxPreviouslyLoading) {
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

        // The reply banner is fed from this observation, so setReply changes reach the view
        // through applyReply on the manager rather than directly.
        replyingStateManager.observe(chatId)
            .subscribe {
                updatePartialViewState(PartialChatViewState.Replying(it.value))
            }.ownedBy(destroyer)

        // Runs before bootstrapping finishes, so suggestions are wired up even while the chat is
        // loading.
        initializeMentionSuggestion()
        // Started once the chat is bound; each return to the foreground restarts the connection
        // bar collection.
        observeAppLifecycle()
    }

    // Only true emissions pass the filter, so moving to the background neither stops nor restarts
    // the connection bar.
    private fun observeAppLifecycle(): Job = viewModelScope.launch {
        appLifecycleObserver.getAppForegroundStateChanges()
            .filter { isInForeground -> isInForeground }
            .collect {
                onAppInForeground()
            }
    }

    // Cancelling before relaunching keeps a single collector even across many foreground
    // transitions.
    private fun onAppInForeground() {
        observerChatsConnectionJob?.cancel()
        observerChatsConnectionJob = observeChatsConnection()
    }

    // Receives each new composer text from the typing mention child's view state. Example: going
    // from blank to "a" flips blankness and updates HasTextToSend; "a" to "ab" changes only the
    // text, so typing, draft and length checks run but HasTextToSend is untouched.
    private fun setMessageText(messageText: Spanned) {
        val oldTextEmpty = this.messageText.isBlank()
        val newTextEmpty = messageText.isBlank()
        val switchFromEmptyToNotEmpty = oldTextEmpty != newTextEmpty
        val messageTextChanged = this.messageText != messageText
        this.messageText = messageText

        // Whitespace-only text counts as empty on both sides of the comparison, matching
        // isNotBlank in updateHasTextToSend.
        if (switchFromEmptyToNotEmpty) updateHasTextToSend(messageText.toString())
        if (messageTextChanged) {
            // Typing is signalled only for non-empty text, so clearing the composer after sending
            // sends no typing notification.
            if (messageText.isNotEmpty()) notifyUserTypingUseCase()
            // The draft is stored together with the current reply, so a restored draft brings both
            // back.
            storeMessageDraftUseCase.onMessageChanged(messageText, reply)
            // Length is validated again on every change; setMessageLengthError emits only when the
            // result differs.
            setMessageLengthError(messageLengthValidator.validateWithMessage(messageText.toString()))
        }
    }

    // Only a real change does work: the draft is stored again with the current text, and the
    // replying state manager is updated, which drives the Replying partial state observed in
    // initialize. Passing null clears both stanza and sender.
    private fun setReply(value: Reply?) {
        if (reply != value) {
            reply = value
            storeMessageDraftUseCase.onMessageChanged(messageText, value)
            replyingStateManager.applyReply(
                value?.stanzaId,
                value?.senderUserId,
            )
        }
    }

    private fun setMessageLengthError(value: Localizable?) {
        if (messageLengthError != value) {
            messageLengthError = value
            updatePartialViewState(PartialChatViewState.ErrorState(value))
        }
    }

    // Read from the current view state, so it reflects the last AttachmentPickerOptions partial
    // state.
    private fun isAttachmentPickerVisible() = currentViewState.attachmentPickerOptions.visible

    // True from the moment recording starts until resetVoiceRecordingState pushes null, covering
    // both the Recording and the Playback phase.
    private val hasVoiceRecording: Boolean
        get() = currentViewState.voiceRecordingState.data != null

    // Only the formatting bar can show a hyperlink editor; any other bar state counts as hidden.
    private fun isHyperlinkEditorVisible(): Boolean {
        val messageBarState = currentViewState.messageBarState
        return if (messageBarState is MessageBarState.FullWithFormatting) {
            messageBarState.hyperlinkState != HyperlinkState.Hidden
        } else {
            false
        }
    }

    /**
     * Collects the chats connection bar state for as long as the view model scope is active.
     */
    private fun observeChatsConnection() = viewModelScope.launch {
        // Params(true) is passed unchanged; each emitted bar state replaces the previous one in
        // the view state.
        observeChatsConnectionBarUseCase(ObserveChatsConnectionBarUseCase.Params(true))
            .collect { connectionBarState ->
                updatePartialViewState(PartialChatViewState.ChatsConnectionBarState(connectionBarState))
            }
    }

    // Runs after bootstrapping succeeds. Order matters: data observers subscribe first, and the
    // typing mention child is initialized and observed before the draft is loaded, because draft
    // text reaches messageText only through that child. Shared files and text are handled last.
    internal fun onInitialized(bootstrappingParams: ChatBootstrappingUseCase.OutputParams) {
        initDataObserver(bootstrappingParams)

        // Track that a chat was opened
        trackChatOpenedUseCase(TrackChatOpenedUseCase.Params(chatId))
            .subscribe()
            .ownedBy(destroyer)

        // Initialize UseCases
        destroyer.own(userTypingUseCase.apply { initializeAndStart(chatId) })

        observeTypingMentions()

        // Load the message draft and restore its text and reply
        loadMessageDraftUseCase(LoadMessageDraftUseCase.Params(chatId, textToShare))
            .subscribe(
                { messageDraft ->
                    onMessageTextChanged(messageDraft.messageText)
                    // Restores the reply saved with the draft; setReply then stores the draft
                    // again and updates the replying state manager.
                    setReply(messageDraft.reply)
                    // The composer widget gets the text as an event; messageText here is whatever
                    // the typing mention child has reported so far.
                    emitEvent(ChatEvent.SetMessageBarText(messageText))
                },
                ::handleError
            )
            .ownedBy(destroyer)

        // Start to store the message draft
        storeMessageDraftUseCase(StoreMessageDraftUseCase.Params(chatId))
            .subscribe()
            .ownedBy(destroyer)

        // Shared files go through the normal pick flow with the current caption and reply; each
        // shared input is consumed once.
        handleFilesToShare()
        handleTextToShare()
    }

    // Binds the suggestion child to this chat and mirrors its state into MentionsSuggestions; its
    // events are emitted again unchanged.
    private fun initializeMentionSuggestion() {
        mentionSuggestionsChildViewModel.initialize(chatId)
        mentionSuggestionsChildViewModel.viewState
            .subscribe {
                updatePartialViewState(
                    PartialChatViewState.MentionsSuggestions(
                        suggestions = it.suggestions,
                        isLoadingItems = it.isLoadingItems,
                        isLoadingMoreItems = it.isLoadingMoreItems
                    )
                )
            }
            .ownedBy(destroyer)
        mentionSuggestionsChildViewModel.events.subscribe(::emitEvent).ownedBy(destroyer)
    }

    // Initializes the typing mention child and connects both its outputs: its view state updates
    // messageText and feeds the current query to the suggestions child, and its events are mapped
    // to chat events.
    private fun observeTypingMentions() {
        typingMentionChildViewModel.initialize()

        typingMentionChildViewModel.viewState
            .subscribe {
                // This is where composer text changes actually land; onMessageTextChanged only
                // forwards to the child.
                setMessageText(it.messageText)
                // The query is wrapped in an Optional so that a missing typing mention is passed on as well
                mentionSuggestionsChildViewModel.onQueryChanged(Optional(it.typingMention?.query))
            }
            .ownedBy(destroyer)

        typingMentionChildViewModel.events
            .map { event -> event.toChatEvent() }
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    // Lets a reloaded view get the current composer text back from messageText.
    fun onViewReloaded() {
        emitEvent(ChatEvent.SetMessageBarText(messageText))
    }

    // Refreshes toolbar metadata on every start, replacing any lookup still running.
    fun onStart() {
        fetchChatMetaInformation()
    }

    // A paused typing state is always sent; voice message playback and local recording playback
    // are paused only for a real stop, so a configuration change keeps audio playing.
    fun onStop(isChangingConfiguration: Boolean) {
        // Pause sending typing indication
        userTypingUseCase.sendPausedStateIfNeeded().subscribe({}, Throwable::printStackTrace)
        // Clearing the range stops the inbox-loaded replay in initialize from marking messages
        // read while the screen is stopped.
        visibleMessagePositions = null

        if (!isChangingConfiguration) {
            pauseMessageVoiceRecordingPlayback()
            pauseVoiceRecordingPlayback()
        }
    }

    // - Chat Loading

    private fun fetchMoreMessages(topDirection: Boolean) {
        // Don't fetch when we're seemingly offline
        if (!xmppConnectionMonitor.isConnected()) return

        // Fetch more messages
        if (topDirection) {
            // Both the close-to and over-scroll callbacks end here; direction alone picks which
            // end the messages use case extends.
            chatMessagesUseCase.onScrolledCloseToTop()
        } else {
            chatMessagesUseCase.onScrolledCloseToBottom()
        }
    }

    // Looks up title, subtitle and avatar for the toolbar and keeps the metadata for call setup.
    private fun fetchChatMetaInformation() {
        chatMetaLookupDisposable?.dispose()
        chatMetaLookupDisposable = chatMetaLookupUseCase(ChatMetaLookupUseCase.Params(chatId))
            .subscribe(
                { chatMeta ->
                    chatMetadata = chatMeta
                    // A deleted user gets a disabled avatar; a suspended one still shows the
                    // avatar, flagged as suspended.
                    val chatAvatar: PartialChatViewState.Toolbar.ChatAvatar =
                        if (chatMeta.isUserDeleted) PartialChatViewState.Toolbar.ChatAvatar.Disabled
                        else PartialChatViewState.Toolbar.ChatAvatar.Avatar(chatMeta.avatar, chatMeta.isUserSuspended)
                    // listOfNotNull drops the message bar entry for active users, so only the
                    // toolbar is updated then; for a suspended or deleted user both states go out
                    // in one updatePartialViewState call.
                    val partialStates = listOfNotNull(
                        PartialChatViewState.Toolbar(
                            title = chatMeta.title,
                            subtitle = chatMeta.subtitle,
                            avatar = chatAvatar
                        ),
                        if (chatMeta.isUserSuspended || chatMeta.isUserDeleted) {
                            PartialChatViewState.MessageBarState(
                                MessageBarState.Disabled(
                                    StringResLocalizable(R.string.error_send_message_for_inactive_user)
                                )
                            )
                        } else null
                    )
                    updatePartialViewState(*partialStates.toTypedArray())
                },
                ::handleError
            )
        // Ownership is added after subscribing, so the destroyer also disposes the latest lookup.
        chatMetaLookupDisposable?.ownedBy(destroyer)
    }

    // Any state other than Full closes the attachment picker and cancels a voice recording; the
    // keyboard is hidden for every state except Full and TextOnly. Example: Disabled closes the
    // picker, cancels recording and hides the keyboard, while TextOnly does the first two but
    // keeps the keyboard.
    fun updateMessageBarState(newState: MessageBarState) {
        if (newState !is MessageBarState.Full) {
            closeAttachmentPicker()
            cancelVoiceRecording()
        }
        if (newState !is MessageBarState.Full && newState != MessageBarState.TextOnly) {
            emitEvent(BaseActivityEvent.HideSoftKeyboard)
        }
        updatePartialViewState(PartialChatViewState.MessageBarState(newState))
    }

    // Called with each list from the messages use case. The first list also clears the initial
    // loading flag in the same update, so the loader and the list switch together.
    fun updateMessageListInViewState(messages: List<MessageListItem>) {
        val newPartialStates = mutableListOf<PartialChatViewState>(PartialChatViewState.Messages(messages))

        if (currentViewState.messagesLoading.initial) {
            newPartialStates.add(
                currentViewState.messagesLoading.copy(initial = false)
            )
        }
        updatePartialViewState(*newPartialStates.toTypedArray())

        if (!scrolledToInitialMessage) {
            // scroll to initial message once for given chat
            val initialMessageIndex = if (initialMessageStanzaId != null) {
                // With a target stanza id only a regular message with that id qualifies; otherwise
                // the first unread marker is the target. A result of -1 becomes null, so the
                // scroll waits for a later list that contains the target.
                messages.indexOfFirst {
                    (it as? MessageListItem.RegularMessage)?.messageId?.stanzaId == initialMessageStanzaId
                }
            } else {
                messages.indexOfFirst { it is MessageListItem.UnreadMarker }
            }.takeIf { it != -1 }

            // The flag is set only when a target exists, so a list without marker or target leaves
            // later lists free to scroll once.
            initialMessageIndex?.let {
                scrolledToInitialMessage = true
                emitEvent(ChatEvent.ScrollToMessage(initialMessageIndex))
                // Highlighting happens only for an explicit target stanza, not for the unread
                // marker.
                initialMessageStanzaId?.let { highlightMessage(it) }
            }
        }
    }

    // Subscribes to the chat-scoped streams once bootstrapping succeeds; each subscription is
    // owned by the destroyer, and emissions map to a partial state, an event or a window action.
    private fun initDataObserver(bootstrappingParams: ChatBootstrappingUseCase.OutputParams) {
        loadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialChatViewState.ActionLoading(it)) }
            .ownedBy(destroyer)

        // The explicit initialMessageStanzaId wins over the bootstrapping result's
        // initialStanzaId; lastReadMessageStanzaId is null when bootstrapping returned no unread
        // marker.
        chatMessagesUseCase(
            ChatMessagesUseCase.Params(
                chatId,
                bootstrappingParams.unreadMarker?.lastReadMessageStanzaId,
                initialMessageStanzaId ?: bootstrappingParams.initialStanzaId
            )
        ).subscribe(
                { updateMessageListInViewState(it) },
                { e -> handleError(e) }
            )
            .ownedBy(destroyer)

        determineMessageBarStateUseCase(
            DetermineMessageBarStateUseCase.Params(chatId)
        ).subscribe(
                { newState -> updateMessageBarState(newState) },
                { e -> handleError(e) }
            )
            .ownedBy(destroyer)

        progressBarUseCase(ProgressBarUseCase.Params(chatId))
            .subscribe(
                { updatePartialViewState(it) },
                { e -> handleError(e) }
            )
            .ownedBy(destroyer)

        // Each emission closes the window and shows the removed-from-group snackbar.
        removedFromChatUseCase(RemovedFromChatUseCase.Params(chatId))
            .subscribe {
                hideWindow()
                showSnackbar(R.string.message_removed_from_group_chat)
            }.ownedBy(destroyer)

        hasUnreadMessagesUseCase(HasUnreadMessagesUseCase.Params(chatId))
            .subscribe { hasUnreadMessages -> this.hasUnreadMessages = hasUnreadMessages }
            .ownedBy(destroyer)

        floatingDateUseCase()
            .subscribe { updatePartialViewState(PartialChatViewState.FloatingDate(it)) }
            .ownedBy(destroyer)

        // Events of the local voice recording player; event types not listed are ignored.
        voiceRecordingPlayerUseCase()
            .subscribe(
                { update ->
                    when (update) {
                        is AudioPlayer.Event.AudioLoaded -> onAudioLoaded()
                        is AudioPlayer.Event.AudioLoadFailed -> onAudioLoadFailed()
                        is AudioPlayer.Event.PlaybackProgressChanged -> with(update) {
                            onAudioPlaybackProgressChanged(percentage, offset)
                        }

                        is AudioPlayer.Event.PlaybackComplete -> onAudioPlaybackComplete()
                        else -> Unit
                    }
                },
                { error -> logException(error) }
            )
            .ownedBy(destroyer)

        // Voice message player updates arrive already shaped as partial states or events and are
        // passed through.
        messagesPlayerUseCase()
            .subscribe { update ->
                when (update) {
                    is MessagesPlayerUseCase.Update.ViewState -> updatePartialViewState(update.viewState)
                    is MessagesPlayerUseCase.Update.Event -> emitEvent(update.event)
                }
            }
            .ownedBy(destroyer)

        // Emits open-file events; onVisibleMessageRangeChanged tells this use case which messages
        // are on screen via setVisibleMessage.
        openFileWhenDownloadedUseCase(
            OpenFileWhenDownloadedUseCase.Params(chatId)
        )
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    // Highlights the message, then after HIGHLIGHT_MESSAGE_DURATION (5 seconds) clears the
    // highlight by passing null.
    private fun highlightMessage(stanzaId: String) {
        Completable
            .fromAction { chatMessagesUseCase.highlightMessage(stanzaId) }
            .delay(HIGHLIGHT_MESSAGE_DURATION)
            .andThen(Completable.fromAction { chatMessagesUseCase.highlightMessage(null) })
            .subscribe()
            .ownedBy(destroyer)
    }

    // Shows the default camera option dialog; its item clicks return through onDialogEvent to
    // handleCameraOptionsDialogEvent.
    fun showPhotoOrVideoCameraPicker() {
        updatePartialViewState(
            PartialChatViewState.Dialog(CameraOptionDialogConfig.DEFAULT)
        )
    }

    // Deleted or unknown messages are ignored. A non-null dialog from the resend use case takes
    // priority and stops here, then attachment messages stop, and only a plain message toggles its
    // selected state.
    fun onMessageClicked(messageId: MessageId) {
        getMessageById(messageId)
            ?.takeUnless { it.isDeleted }
            ?.let { message ->
                val showConfirmation = resendMessageDialogUseCase.invoke(
                    ResendMessageDialogUseCase.Params(message)
                )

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

    // Deleted or unknown messages open nothing; the use case turns the message and current user
    // into a context menu dialog state, whose item clicks come back through onDialogEvent.
    private fun openContextMenuForMessage(messageId: MessageId) {
        getMessageById(messageId)
            ?.takeUnless { it.isDeleted }
            ?.let { message ->
                messageLongPressedUseCase.invoke(
                    MessageLongPressedUseCase.Params(
                        message = message,
                        currentUserId = currentUserId,
                    )
                )
                    .subscribe(
                        { viewState -> updatePartialViewState(viewState) },
                        ::handleError
                    )
                    .ownedBy(destroyer)
            }
    }

    // Cancelling any dialog clears the Dialog partial state, whatever its id.
    override fun onDialogCancelled(dialogId: String) {
        hideContextMenuDialog()
    }

    // Every event clears the current dialog first, then is routed. Alert button clicks are matched
    // by dialog id and their data must be the expected type (MessageId or Uri), or the event is
    // dropped; menu item clicks are matched by event type instead. The failed-messages dialog
    // passes no message id, so resend and cancel run with null.
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        hideContextMenuDialog()
        when (event) {
            is AlertDialogButtonClicked -> when (dialogId) {
                RESEND_MESSAGE_DIALOG_ID -> {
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
                // The item type is cast to CameraOption; VIDEO opens the camera for video, any
                // other option for photos.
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
                isVideo = cameraOption == CameraOptionDialogConfig.CameraOption.VIDEO
            )
        )
    }

    // Handles a chosen context menu action for a message still found among the visible messages; a
    // null id or a message no longer found ends the handling.
    private fun onContextMenuButtonClicked(
        dataId: MessageId?,
        type: MessageContextMenuDialogConfig.ActionType,
    ) {
        if (dataId == null) return

        val message = getMessageById(dataId) ?: return

        when (type) {
            // Messages without inner text copy nothing and show no snackbar.
            MessageContextMenuDialogConfig.ActionType.COPY -> message.innerText?.let { text ->
                context.copyToClipboard(text)
                showSnackbar(StringResLocalizable(R.string.message_text_copied))
            }

            MessageContextMenuDialogConfig.ActionType.SHOW_MESSAGE_INFO -> {
                // The receipts-opened event is tracked before the stanza id is checked, so it is
                // recorded even when no info page opens.
                trackMessageReceiptsOpenedUseCase.invoke(
                    TrackMessageReceiptsOpenedUseCase.Params(dataId)
                )
                    .subscribe()
                    .ownedBy(destroyer)

                // show message info by Stanza ID
                val currentChatId = chatId
                // Message info pages are addressed by stanza id; a message without one cannot be
                // shown.
                val stanzaId = message.stanzaId ?: return
                showMessageInfo(currentChatId, stanzaId)
            }

            MessageContextMenuDialogConfig.ActionType.RESEND -> resendMessages(
                messageId = dataId
            )

            MessageContextMenuDialogConfig.ActionType.CANCEL_SENDING -> cancelMessageSending(
                messageId = dataId
            )

            MessageContextMenuDialogConfig.ActionType.REPLY -> onReplyToMessage(messageId = dataId)

            // A null result from the use case shows nothing and deletes nothing; deletion itself
            // happens only after the positive button of the DELETE_MESSAGE_DIALOG_ID dialog.
            MessageContextMenuDialogConfig.ActionType.DELETE ->
                deleteMessageDialogUseCase.invoke(
                    DeleteMessageDialogUseCase.Params(
                        message = message,
                        currentUserId = currentUserId,
                    )
                )
                    ?.let { updatePartialViewState(it) }

            MessageContextMenuDialogConfig.ActionType.CREATE_TASK -> {
                // The click is tracked first; a message without inner text or stanza id then stops
                // before any link opens.
                trackChatMessageToTaskClickedUseCase.invoke(
                    TrackChatMessageToTaskClickedUseCase.Params(messageId = dataId)
                )
                    .subscribe()
                    .ownedBy(destroyer)

                // create task with Stanza ID
                val text = message.innerText
                    ?: return
                val currentChatId = chatId
                val stanzaId = message.stanzaId ?: return
                // Builds the link back to this message, which becomes the new task's link while
                // the message text becomes its title.
                val taskLinkParams = createTaskLinkUseCase(
                    CreateTaskLinkUseCase.Params(currentChatId, stanzaId)
                )
                openLink(
                    UrlRepository.newTaskUrl(
                        title = text,
                        link = taskLinkParams
                    )
                )
            }

            MessageContextMenuDialogConfig.ActionType.SHOW_TRANSLATION -> fetchTranslation(
                messageId = dataId
            )

            MessageContextMenuDialogConfig.ActionType.HIDE_TRANSLATION -> removeTranslation(
                messageId = dataId
            )

            // Reporting opens the help and support page, not a message-specific flow.
            MessageContextMenuDialogConfig.ActionType.REPORT -> openLink(UrlRepository.helpAndSupportUrl())
            else -> Unit
        }
    }

    // Fetches the translation with the loading indicator on; the result is shown as a Dialog
    // partial state and errors go to handleError.
    private fun fetchTranslation(messageId: MessageId) {
        translateMessageUseCase.invoke(TranslateMessageUseCase.Params(messageId = messageId))
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { updatePartialViewState(PartialChatViewState.Dialog(it)) },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    // Only errors are handled; success needs no view update here.
    private fun removeTranslation(messageId: MessageId) {
        removeMessageTranslationUseCase.invoke(RemoveMessageTranslationUseCase.Params(messageId))
            .subscribe(
                { },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    // A null messageId is passed through as it is; the failed-messages dialog relies on that form,
    // while menu actions pass one id.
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

    // Same null rule as resendMessages; used by the resend dialog's negative button and the cancel
    // menu action.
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

    // Uses the chat module's routing UrlRepository, not the SDK one imported above.
    private fun showMessageInfo(chatId: ChatId, messageStanzaId: String) {
        openLink(ch.beekeeper.features.chat.routing.UrlRepository.chatMessageInfoUrl(chatId, messageStanzaId))
    }

    private fun hideContextMenuDialog() {
        updatePartialViewState(PartialChatViewState.Dialog(null))
    }

    private fun notifyUserTypingUseCase() {
        userTypingUseCase()
    }

    // Reached only when blankness flips in setMessageText, so HasTextToSend changes at most once
    // per transition.
    private fun updateHasTextToSend(messageText: String) {
        updatePartialViewState(
            PartialChatViewState.HasTextToSend(messageText.isNotBlank())
        )
    }

    // POSITIVE resends and NEGATIVE cancels sending, for the given message or with null; any other
    // button does nothing.
    private fun onResendDialogOptionSelected(
        buttonSelected: AlertDialogButtonClicked.Button,
        messageId: MessageId? = null,
    ) {
        when (buttonSelected) {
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
            AlertDialogButtonClicked.Button.POSITIVE -> {
                deleteMessage(messageId)
            }

            else -> {}
        }
    }

    // Only the positive button records consent; the translation is fetched after consent
    // completes, both under the loading indicator.
    private fun onTranslationConsentDialogOptionSelected(
        button: AlertDialogButtonClicked.Button,
        messageId: MessageId
    ) {
        if (button == AlertDialogButtonClicked.Button.POSITIVE) {
            translationConsentUseCase()
                .bindLoadingIndicator(loadingIndicator)
                .subscribe(
                    {
                        fetchTranslation(messageId)
                    },
                    { throwable -> handleError(throwable) }
                )
                .ownedBy(destroyer)
        }
    }

    // Deletion runs under the loading indicator and the use case's result is emitted as a snackbar
    // event.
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

    // The link opens only after an explicit positive confirmation.
    private fun onOpenLinkDialogOptionSelected(button: AlertDialogButtonClicked.Button, url: Uri) {
        if (button == AlertDialogButtonClicked.Button.POSITIVE) {
            openLink(url)
        }
    }

    // All four pagination callbacks collapse into fetchMoreMessages; over-scroll and close-to
    // triggers behave the same.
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

    // Messages without a sender id open no profile.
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

    // Looks only at messages the messages use case currently exposes as visible; anything else
    // returns null, which every caller here treats as nothing to do.
    private fun getMessageById(messageId: MessageId): ChatMessage? {
        return chatMessagesUseCase.getVisibleMessageById(messageId)
    }

    fun onToolbarClicked() {
        // Binding chatId to a local lets the when narrow it to each subtype.
        when (val chatId = chatId) {
            is ChatId.UserChatId -> showProfile(chatId.userId)
            is ChatId.GroupChatId -> openLink(UrlRepository.groupChatDetailsUrl(chatId.groupChatId))
        }
    }

    // Runs in viewModelScope; chatMetadata may still be null if the lookup from onStart has not
    // emitted. Success opens the call screen, failure logs the stack trace and shows a snackbar.
    fun onVideoCallActionClicked(enableVideo: Boolean) = viewModelScope.launch {
        val result = getChatCallConfiguration(
            GetChatCallConfigurationUseCase.Params(
                chatId = chatId,
                chatMetadata = chatMetadata,
                enableVideo = enableVideo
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

    // A tap in RECORD state only shows a hint or requests microphone access, since recording
    // starts on hold; SEND first checks for failed messages. Other states do nothing.
    fun onSendButtonClicked() {
        when (currentViewState.sendButtonState) {
            SendButtonState.RECORD -> onVoiceRecordingButtonClicked()
            SendButtonState.SEND -> prepareForSending(::createAndSendMessageIfPossible)
            else -> Unit
        }
    }

    // Runs onSuccess only when no failed-message dialog is needed. If the use case returns a
    // dialog, it is shown instead and onSuccess is dropped; that dialog's buttons resend or
    // cancel, they do not resume the pending action.
    private fun prepareForSending(
        onSuccess: () -> Unit = {}
    ) {
        checkFailedMessagesUseCase(CheckFailedMessagesUseCase.Params(chatId))
            .subscribe(
                { dialog ->
                    if (dialog.value != null) {
                        updatePartialViewState(dialog.value!!)
                    } else {
                        onSuccess()
                    }
                },
                { throwable -> handleError(throwable) }
            )
            .ownedBy(destroyer)
    }

    // Turns composer rich text into escaped HTML, then converts emoji; null input gives null.
    private fun makeMessage(richText: Spanned?): String? {
        return richText?.let(::HtmlBuilder)
            ?.escapeHtml()?.let(emojiConverter::convert)
    }

    // Marked visible for testing; onSendButtonClicked reaches it only after prepareForSending
    // finds no failed-message dialog.
    @VisibleForTesting

    internal fun createAndSendMessageIfPossible() {
        // Text, upload id, reply and mentions are captured before anything is cleared, because the
        // reset below wipes each of them.
        val text = makeMessage(messageText).orEmpty()
        val fileUploadId = this.fileUploadId
        val reply = this.reply
        val mentions = typingMentionChildViewModel.currentMentions
        // Nothing is sent when the text is empty and no voice recording upload id exists; an
        // uploaded recording with empty text is still sent.
        if (text.isEmpty() && fileUploadId == null) {
            return
        }

        // Typing is stopped and started again around the reset so clearing the composer does not
        // count as typing.
        userTypingUseCase.stop()
        onMessageTextChanged("".asRichText())
        this.fileUploadId = null
        setReply(null)
        // The captured upload id already lives in the local value used for params, so
        // cancelVoiceRecording's reset of player, upload and recording UI does not lose it.
        cancelVoiceRecording()
        userTypingUseCase.start()
        // The composer widget is cleared by event, since onMessageTextChanged only reaches
        // messageText through the typing mention child.
        emitEvent(ChatEvent.SetMessageBarText("".asRichText()))
        val params = SendMessageUseCase.Params(
            chatId = chatId,
            body = text,
            fileUploadIdPair = fileUploadId?.let(::FileUploadIdPair),
            reply = reply,
            mentions = mentions
        )
        sendMessage(params)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    // After a successful send the list jumps to the newest messages and the view scrolls to the
    // bottom; failures pass through as the Completable's error.
    private fun sendMessage(params: SendMessageUseCase.Params): Completable {
        return sendMessageUseCase.invoke(params)
            .doOnComplete {
                chatMessagesUseCase.onJumpToBottom()
                emitEvent(ChatEvent.ScrollToBottom)
            }
    }

    // With microphone access a tap shows a press-to-record hint; without it, access is requested.
    private fun onVoiceRecordingButtonClicked() {
        if (permissionChecker.hasMicrophoneAccess()) {
            showSnackbar(R.string.message_press_to_record_voice_message)
        } else {
            emitEvent(ChatEvent.RequestMicrophoneAccess)
        }
    }

    // Holding starts recording only when the button is in RECORD state.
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

    // Ignored when a recording or preview already exists. Voice message playback is paused, and
    // the state becomes Recording with no duration yet.
    private fun startVoiceRecording() {
        if (hasVoiceRecording) return
        pauseMessageVoiceRecordingPlayback()
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                VoiceRecordingState.Recording(null)
            )
        )
        // Statuses are applied only while the state is still Recording, so anything emitted after
        // a cancel or after the switch to Playback is dropped; an error cancels the recording and
        // reports it.
        audioRecorderUseCase().subscribe(
            { status ->
                val recordingState = getCurrentViewState().voiceRecordingState.data
                if (recordingState is VoiceRecordingState.Recording) {
                    when (status) {
                        is AudioRecorderUseCase.RecordingStatus.Finished -> onVoiceRecordingFinished(status)
                        is AudioRecorderUseCase.RecordingStatus.Recording -> onVoiceRecordingTick(status)
                        else -> Unit
                    }
                }
            },
            {
                cancelVoiceRecording()
                handleError(it)
            }
        ).ownedBy(destroyer)
    }

    fun onSendButtonReleased() {
        stopVoiceRecording()
    }

    // Stops the recorder only if recording is in progress; in any other state releasing does
    // nothing.
    private fun stopVoiceRecording() {
        val currentViewState = getCurrentViewState()
        if (currentViewState.voiceRecordingState.data is VoiceRecordingState.Recording) {
            audioRecorderUseCase.stop()
        }
    }

    // Order matters: the upload is destroyed before fileUploadId is cleared, and the state is
    // reset before the recorder stops, so a late recorder status finds no Recording state and a
    // late upload result finds no Playback state to update.
    private fun cancelVoiceRecording() {
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Unload)
        fileUploadDestroyable?.destroy()
        fileUploadDestroyable = null
        fileUploadId = null
        resetVoiceRecordingState()
        audioRecorderUseCase.stop()
    }

    private fun resetVoiceRecordingState() {
        updatePartialViewState(PartialChatViewState.VoiceRecordingState(null))
    }

    // Recordings shorter than MIN_VOICE_RECORDING_LENGTH (600 ms) are discarded: 450 ms resets the
    // state, 600 ms or more becomes a playback preview that loads locally while uploading.
    private fun onVoiceRecordingFinished(status: AudioRecorderUseCase.RecordingStatus.Finished) {
        if (status.duration >= MIN_VOICE_RECORDING_LENGTH) {
            val audioFile = status.file
            performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Load(audioFile))
            updatePartialViewState(
                PartialChatViewState.VoiceRecordingState(
                    VoiceRecordingState.Playback(
                        duration = status.duration,
                        uploaded = false,
                        state = MessageVoiceRecordingState.PlaybackState.LOADING,
                        label = DurationLocalizable(status.duration),
                        uri = status.file
                    )
                )
            )
            // Any id from an earlier recording is dropped until this upload finishes.
            fileUploadId = null
            fileUploadDestroyable = fileUploadUseCase(
                FileUploadUseCase.Params(
                    uri = status.file,
                    usageType = FileUsageType.VOICE_RECORDING,
                    duration = status.duration,
                ),
            ).doOnTerminate {
                fileUploadDestroyable = null
            }.subscribe(
                {
                    // The id is applied only if the preview still exists; after a cancel the state
                    // is null and the result is ignored.
                    val recordingState = getCurrentViewState().voiceRecordingState.data
                    if (recordingState !is VoiceRecordingState.Playback) return@subscribe
                    fileUploadId = it.id
                    updatePartialViewState(
                        PartialChatViewState.VoiceRecordingState(
                            data = recordingState.copy(uploaded = true)
                        )
                    )
                },
                { handleError(it) }
            ).ownedBy(destroyer)
        } else {
            resetVoiceRecordingState()
        }
    }

    // Each tick replaces the Recording state with the latest elapsed duration.
    private fun onVoiceRecordingTick(status: AudioRecorderUseCase.RecordingStatus.Recording) {
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                VoiceRecordingState.Recording(status.duration)
            )
        )
    }

    // Only forwards to the typing mention child; messageText changes when the child's view state
    // comes back through observeTypingMentions.
    fun onMessageTextChanged(text: Spanned) {
        typingMentionChildViewModel.onMessageTextChanged(text)
    }

    fun onSelectionRangeChanged(range: IntRange) {
        typingMentionChildViewModel.onSelectionRangeChanged(range)
    }

    fun onMentionSuggestionSelected(profileId: String, displayName: String) {
        typingMentionChildViewModel.onMentionSuggestionSelected(profileId, displayName)
    }

    // Example: with range 2..4 covering B, an item without a message id, and C, the ids of B and C
    // are matched to loaded messages, which become the open-file visible set, are marked read and
    // are checked for refetch. If no visible messages are loaded, only the range is stored.
    fun onVisibleMessageRangeChanged(firstPosition: Int, lastPosition: Int) {
        visibleMessagePositions = firstPosition..lastPosition
        chatMessagesUseCase.getVisibleMessages()?.let { visibleMessages ->
            val visibleMessageIds = getCurrentViewState().messages.data
                .filterIndexed { index, _ -> index in firstPosition..lastPosition }
                .mapNotNull { (it as? MessageListItem.WithMessageId)?.messageId?.stanzaId }
            // Keeps the order of the visible list items, taking the first loaded message per stanza id
            val visibleStanzaIds = visibleMessageIds.mapNotNull { stanzaId ->
                visibleMessages.firstOrNull { it.stanzaId == stanzaId }
            }

            openFileWhenDownloadedUseCase.setVisibleMessage(visibleStanzaIds)

            markMessagesAsReadUseCase(
                MarkMessagesAsReadUseCase.Params(
                    chatId = chatId,
                    messages = visibleStanzaIds,
                    userId = currentUserId,
                )
            ).subscribe({}, { handleError(it) }).ownedBy(destroyer)

            refetchOwnMessagesUseCase(
                RefetchOwnMessagesUseCase.Params(
                    chatId = chatId,
                    messages = visibleStanzaIds,
                    currentUserId = currentUserId
                )
            ).subscribe({}, { handleError(it) }).ownedBy(destroyer)
        }
    }

    // Resets the messages use case to the newest messages and scrolls the view there.
    fun onJumpToBottomButtonClicked() {
        chatMessagesUseCase.onJumpToBottom()
        emitEvent(ChatEvent.ScrollToBottom)
    }

    // The first index is treated as newest and the last as oldest, so index 0 holds the newest
    // item; the setters then update the jump button and the floating date.
    fun onPartiallyVisibleMessageRangeChanged(firstIndex: Int, lastIndex: Int) {
        newestVisibleMessageIndex = firstIndex
        oldestVisibleMessageIndex = lastIndex
    }

    fun onScrollingStateChanged(isScrolling: Boolean) {
        floatingDateUseCase.onScrollingStateChanged(isScrolling)
    }

    // An out-of-range index or an item without time leaves the floating date unchanged.
    private fun updateFloatingDate() {
        getCurrentViewState().messages.data.getOrNull(oldestVisibleMessageIndex)
            ?.let { it as? MessageListItem.WithTime }
            ?.let { floatingDateUseCase.setOldestVisibleMessage(it) }
    }

    // The current composer text travels as caption and the current reply's stanza id as reply; a
    // null result from the use case means nothing to emit.
    fun onFilesPicked(
        files: List<Uri>,
        enforceSendingVideosAsFiles: Boolean,
    ) {
        onFilesPickedUseCase(
            OnFilesPickedUseCase.Params(
                context = context,
                files = files,
                enforceSendingVideosAsFiles = enforceSendingVideosAsFiles,
                caption = messageText,
                chatId = chatId,
                replyStanzaId = reply?.stanzaId,
            )
        )?.let { emitEvent(it) }
    }

    // Returns for an empty list. Without withReply the reply is cleared first, so sendAttachments
    // sends none; a non-null caption clears the composer because it now travels with the files.
    fun onFilesConfirmed(fileUploadIds: List<FileUploadIdPair>, caption: String?, withReply: Boolean) {
        if (fileUploadIds.isEmpty()) return
        if (withReply.not()) setReply(null)
        if (caption != null) {
            onMessageTextChanged("".asRichText())
            emitEvent(ChatEvent.SetMessageBarText(messageText))
        }
        closeAttachmentPicker()
        // The caption arrives as HTML and is parsed back into a Spanned with link handling, so
        // mentions can be read from it and makeMessage can encode it again.
        sendAttachments(
            fileUploadIds = fileUploadIds,
            caption = caption?.htmlSpanned(onUrlClicked = LinkHandler.handleUrlAction)
        )
    }

    // The reply is read before setReply(null), so it still goes with these files. A null caption
    // gives an empty body; success jumps to the bottom, failures are only logged.
    private fun sendAttachments(fileUploadIds: List<FileUploadIdPair>, caption: Spanned?) {
        val message = caption?.let { makeMessage(it) }
        // The reply is consumed as soon as the attachments are handed over for sending
        val currentReply = reply
        setReply(null)
        sendFileMessagesUseCase(
            SendFileMessagesUseCase.Params(
                chatId = chatId,
                fileUploadIds = fileUploadIds,
                caption = message ?: "",
                reply = currentReply,
                mentions = typingMentionChildViewModel.extractMentionsFromText(caption)
            )
        ).subscribe(
            {
                chatMessagesUseCase.onJumpToBottom()
                emitEvent(ChatEvent.ScrollToBottom)
            },
            { logException(it) }
        ).ownedBy(destroyer)
    }

    // Needs loaded visible messages, otherwise nothing opens. A video play is tracked only when
    // the attachment counts as an embedded video under the video feature flag; the gallery then
    // opens over all visible messages, with failures only logged.
    fun onMessageMediumClicked(messageId: MessageId, imageWidth: Int) {
        val visibleMessages = chatMessagesUseCase.getVisibleMessages() ?: return
        val isVideo = visibleMessages.find { it.id == messageId }?.attachment?.isEmbeddedVideo(
            featureFlags.canSendVideosInChats()
        ) == true
        if (isVideo) {
            trackInChatVideoPlayedUseCase
                .invoke(TrackInChatVideoPlayedUseCase.Params(messageId))
                .emptySubscribe()
                .ownedBy(destroyer)
        }

        viewModelScope.launch {
            showGalleryUseCase.invoke(
                ShowGalleryUseCase.Params(
                    messageId = messageId,
                    messages = visibleMessages,
                    imageWidth = imageWidth
                )
            ).onSuccess { intentBuilder ->
                sendIntent(intentBuilder.build(context))
            }.onFailure { e ->
                logException(e)
            }
        }
    }

    // Local recording playback is paused first so only one audio plays. Same message playing:
    // pause; another one playing: pause, then play this uri; same message loading: nothing;
    // otherwise play. Example: A playing and B tapped gives Pause then Play with B's uri, both
    // tagged with B's id.
    fun onMessageVoiceRecordingPlayClicked(messageId: MessageId, uri: Uri) {
        pauseVoiceRecordingPlayback()
        val playbackState = currentViewState.voiceMessagePlaybackState

        val actions = mutableListOf<RemotePlayerUseCase.Action>()
        when {
            playbackState.data?.state == MessageVoiceRecordingState.PlaybackState.PLAYING &&
                    playbackState.messageId == messageId -> {
                actions.add(RemotePlayerUseCase.Action.Pause)
            }
            playbackState.data?.state == MessageVoiceRecordingState.PlaybackState.PLAYING -> {
                actions.add(RemotePlayerUseCase.Action.Pause)
                actions.add(RemotePlayerUseCase.Action.Play(uri))
            }
            playbackState.data?.state == MessageVoiceRecordingState.PlaybackState.LOADING &&
                    playbackState.messageId == messageId -> {
                // do nothing - loading
            }
            else -> actions.add(RemotePlayerUseCase.Action.Play(uri))
        }
        actions.forEach { action ->
            messagesPlayerUseCase.onNewAction(messageId, action)
        }
    }

    // Dragging pauses only the dragged message's playback.
    fun onMessageVoiceRecordingSeekBarDragged(messageId: MessageId) {
        pauseMessageVoiceRecordingPlayback(messageId)
    }

    // Local preview playback is paused, then the message seeks to the percentage and plays from
    // there.
    fun onMessageVoiceRecordingSeekBarReleased(
        messageId: MessageId,
        uri: Uri,
        percentage: Int
    ) {
        pauseVoiceRecordingPlayback()
        listOf(
            RemotePlayerUseCase.Action.SeekTo(uri, percentage),
            RemotePlayerUseCase.Action.Play(uri)
        ).forEach { action ->
            messagesPlayerUseCase.onNewAction(messageId, action)
        }
    }

    fun onSelectAttachmentButtonClicked() {
        if (isAttachmentPickerVisible()) closeAttachmentPicker()
        else openAttachmentPicker()
    }

    // Without an id, the message tracked in the playback state is paused; that id may itself be
    // null when nothing has played.
    private fun pauseMessageVoiceRecordingPlayback(
        messageId: MessageId? = null
    ) {
        messagesPlayerUseCase.onNewAction(
            messageId = messageId ?: currentViewState.voiceMessagePlaybackState.messageId,
            newAction = RemotePlayerUseCase.Action.Pause
        )
    }

    // An open hyperlink editor is discarded before the picker shows.
    private fun openAttachmentPicker() {
        if (isHyperlinkEditorVisible()) discardLinkEdit()

        updateAttachmentPicker(true)
    }

    private fun closeAttachmentPicker() {
        updateAttachmentPicker(false)
    }

    // Options are recomputed from attachmentTypeOptionsUseCase every time the picker opens or
    // closes.
    private fun updateAttachmentPicker(isVisible: Boolean) {
        updatePartialViewState(
            PartialChatViewState.AttachmentPickerOptions(
                visible = isVisible,
                data = attachmentTypeOptionsUseCase()
            )
        )
    }

    // Back first closes the picker, else cancels any recording or preview, and only then closes
    // the window.
    fun onBackPressed() {
        when {
            isAttachmentPickerVisible() -> closeAttachmentPicker()
            hasVoiceRecording -> cancelVoiceRecording()
            else -> emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    // The failed-messages check runs for every type, Format included, and the picker event is
    // emitted only if it passes. Format also flips the RTF composer: from formatting it saves
    // false and shows Full, otherwise it saves true and shows the formatting bar with the link
    // editor hidden.
    fun onAttachmentTypePicked(attachmentType: AttachmentType) {
        prepareForSending {
            emitEvent(
                ChatEvent.ShowAttachmentPicker(attachmentType)
            )
        }

        when (attachmentType) {
            AttachmentType.Format -> {
                closeAttachmentPicker()
                val isRichTextOn =
                    currentViewState.messageBarState is MessageBarState.FullWithFormatting
                updateIsRtfComposerVisibleSetting(!isRichTextOn)
                if (isRichTextOn) {
                    updateMessageBarState(MessageBarState.Full())
                } else {
                    updateMessageBarState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden))
                }
            }
            else -> Unit
        }
    }

    private fun updateIsRtfComposerVisibleSetting(isVisible: Boolean) {
        updateSettingUseCase(
            UpdateSettingUseCase.Params(UpdateType.RtfComposer(isVisible = isVisible))
        )
    }

    fun onPreviewLink(link: String, range: IntRange) {
        onHyperlinkFormatting(isPreview = true, link, range)
    }

    fun onAddHyperlink(link: String, range: IntRange) {
        onHyperlinkFormatting(isPreview = false, link, range)
    }

    // Preview and edit differ only in the hyperlink state; both close the picker first and show
    // the formatting bar through updateMessageBarState with its picker, recording and keyboard
    // rules.
    private fun onHyperlinkFormatting(
        isPreview: Boolean,
        link: String,
        selectedRange: IntRange
    ) {
        val state = if (isPreview) HyperlinkState.Preview(link, selectedRange)
        else HyperlinkState.Edit(link, selectedRange)

        closeAttachmentPicker()
        updateMessageBarState(MessageBarState.FullWithFormatting(state))
    }

    // Keeps formatting mode and hides only the link editor.
    fun discardLinkEdit() {
        updateMessageBarState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden))
    }

    // Also stores the setting as off, so new chat screens start without the formatting bar.
    fun closeRtfComposer() {
        updateIsRtfComposerVisibleSetting(isVisible = false)
        updateMessageBarState(MessageBarState.Full())
    }

    // Starting to type hides an open link editor but leaves formatting on.
    fun onStartMessageCompose() {
        if (isHyperlinkEditorVisible())
            updateMessageBarState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden))
    }

    // The previous index goes to the use case with the new one; the returned index is shown and
    // the returned actions run one after another through Completable.concat, each starting after
    // the previous completes.
    fun onCustomKeyboardOptionSelected(index: Int) {
        customKeyboardOptionSelectedUseCase(
            CustomKeyboardOptionSelectedUseCase.Params(
                chatId = chatId,
                selectedIndex = index,
                previouslySelectedIndex = currentViewState.selectedInputOptionIndex.data
            )
        )
            .subscribe(
                { result ->
                    selectInputOption(result.selectedIndex)
                    Completable.concat(result.actions.map { performAction(it) })
                        .subscribeWithExceptionLogging()
                        .ownedBy(destroyer)
                },
                { logException(it) }
            )
            .ownedBy(destroyer)
    }

    private fun selectInputOption(index: Int?) {
        updatePartialViewState(PartialChatViewState.SelectedInputOptionIndex(index))
    }

    // Each action becomes a Completable that runs only when concat subscribes; a send uses the
    // action's body and addons and, like other sends, scrolls to the bottom on success.
    private fun performAction(action: CustomKeyboardOptionSelectedUseCase.Action): Completable =
        when (action) {
            is SendMessage -> action.run {
                sendMessage(SendMessageUseCase.Params(chatId, body, chatStateAddons, messageAddons))
            }
            is ArchiveChat -> archiveAndCloseChat()
        }

    // Archives the chat with true and closes the window only after archiving completes.
    private fun archiveAndCloseChat(): Completable =
        archiveChatUseCase(ArchiveChatUseCase.Params(chatId, true)).doOnComplete { hideWindow() }

    // Discarding a preview or recording goes through the full cancel.
    fun onDiscardButtonClicked() {
        cancelVoiceRecording()
    }

    // Ignored unless a preview exists; the label shows the current offset.
    private fun onAudioPlaybackProgressChanged(percentage: Int, offset: Duration) {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                playbackState.copy(
                    offsetPercentage = percentage,
                    label = DurationLocalizable(offset)
                )
            )
        )
    }

    // At the end the local player is paused and the preview goes back to 0 %, labelled with its
    // full duration.
    private fun onAudioPlaybackComplete() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                playbackState.copy(
                    state = PlaybackState.PAUSED,
                    offsetPercentage = 0,
                    label = DurationLocalizable(playbackState.duration)
                )
            )
        )
    }

    // Loading ends in PAUSED; playback starts only from the play button.
    private fun onAudioLoaded() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(playbackState.copy(state = PlaybackState.PAUSED))
        )
    }

    private fun onAudioLoadFailed() {
        showSnackbar(R.string.error_failed_to_load_voice_recording)
    }

    // PLAYING pauses; PAUSED pauses voice message playback, then plays the preview; LOADING does
    // nothing.
    fun onVoiceRecordingPlayButtonClicked() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        when (playbackState.state) {
            PlaybackState.PLAYING -> {
                performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)
                updatePartialViewState(
                    PartialChatViewState.VoiceRecordingState(playbackState.copy(state = PlaybackState.PAUSED))
                )
            }
            PlaybackState.PAUSED -> {
                pauseMessageVoiceRecordingPlayback()
                performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Play(playbackState.uri))
                updatePartialViewState(
                    PartialChatViewState.VoiceRecordingState(playbackState.copy(state = PlaybackState.PLAYING))
                )
            }
            else -> Unit
        }
    }

    fun onVoiceRecordingSeekBarDragStarted() {
        pauseVoiceRecordingPlayback()
    }

    // Voice message playback is paused, then the local player seeks and plays; the state shows
    // PLAYING at the released percentage right away.
    fun onVoiceRecordingSeekBarReleased(percentage: Int) {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        pauseMessageVoiceRecordingPlayback()
        performVoiceRecordingPlayerAction(
            LocalPlayerUseCase.Action.SeekTo(playbackState.uri, percentage)
        )
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Play(playbackState.uri))

        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                playbackState.copy(
                    state = PlaybackState.PLAYING,
                    offsetPercentage = percentage
                )
            )
        )
    }

    // Only a playing preview is paused; a paused or loading one is left as it is.
    private fun pauseVoiceRecordingPlayback() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        if (playbackState.state == PlaybackState.PLAYING) {
            performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)
            updatePartialViewState(
                PartialChatViewState.VoiceRecordingState(playbackState.copy(state = PlaybackState.PAUSED))
            )
        }
    }

    private fun performVoiceRecordingPlayerAction(action: LocalPlayerUseCase.Action) {
        voiceRecordingPlayerUseCase.onNewActon(action)
    }

    // Sending shared files and texts

    private fun handleFilesToShare() {
        // Sharing files is subject to canShareFilesUseCase; if allowed they go through the normal
        // pick flow without forcing videos as files and are tracked, otherwise a snackbar says
        // sharing is disabled.
        filesToShare?.let { files ->
            if (canShareFilesUseCase(CanShareFilesUseCase.Params(files))) {
                onFilesPicked(files, false)
                trackContentShared(filesToShare = files)
            } else {
                showSnackbar(R.string.message_sharing_files_in_chat_disabled)
            }

            filesToShare = null
        }
    }

    private fun handleTextToShare() {
        // The shared text replaces the composer content through the typing mention child and is
        // pushed to the widget; it is cleared before tracking so it is used once.
        textToShare?.let {
            onMessageTextChanged(it.asRichText())
            emitEvent(ChatEvent.SetMessageBarText(messageText))

            textToShare = null

            if (trackSharing) {
                trackContentShared(textToShare = it)
            }
        }
    }

    // Callers pass either text or files; the other stays null.
    private fun trackContentShared(
        textToShare: String? = null,
        filesToShare: List<Uri>? = null
    ) {
        trackContentSharedIntoChatUseCase(
            TrackContentSharedIntoChatUseCase.Params(textToShare, filesToShare)
        ).emptySubscribe().ownedBy(destroyer)
    }

    // File attachment

    fun onFileAttachmentClicked(
        messageId: MessageId,
        action: FileAttachmentMenuDialogConfig.ActionType? = null
    ) {
        // Needs a visible message with an attachment. action is null for a plain tap and set when
        // chosen from the file menu; the use case answers with a dialog or an intent, and the
        // intent carries an error text for when no app can open the file.
        val message = getMessageById(messageId) ?: return
        val attachment = message.attachment ?: return

        val params = FileAttachmentClickedUseCase.Params(
            messageId,
            attachment.uri,
            attachment.name,
            attachment.mediaType,
            action
        )

        fileAttachmentClickedUseCase(params)
            .subscribe(
                { event ->
                    when (event) {
                        is FileAttachmentClickedUseCase.Event.OpenDialog -> {
                            updatePartialViewState(Dialog(event.dialogConfig))
                        }
                        is FileAttachmentClickedUseCase.Event.OpenIntent -> {
                            emitEvent(
                                ActionIntent(
                                    event.intent,
                                    errorMessage = StringResLocalizable(
                                        R.string.error_no_application_for_file
                                    )
                                )
                            )
                        }
                    }
                },
                { handleError(it) }
            ).ownedBy(destroyer)
    }

    // The use case returns a partial state, which is applied directly.
    fun onMessageLinkClicked(url: Uri) {
        openLinkUseCase(OpenLinkUseCase.Params(url))
            .also { updatePartialViewState(it) }
    }

    // Needs a reply with a stanza id. If the quoted message is in the current list it is scrolled
    // to and highlighted; otherwise this window closes and the message's own link opens.
    fun onRepliedMessageClicked(messageId: MessageId) {
        val message = getMessageById(messageId) ?: return
        val reply = message.reply ?: return
        val stanzaId = reply.stanzaId ?: return

        chatAnalytics.trackChatMessageReplyClicked()

        val index = getCurrentViewState().messages.data
            .indexOfFirst { (it as? RegularMessage)?.messageId?.stanzaId == stanzaId }

        if (index != -1) {
            emitEvent(ChatEvent.ScrollToMessage(index))
            highlightMessage(stanzaId)
        } else {
            hideWindow()
            openLink(ch.beekeeper.features.chat.routing.UrlRepository.chatMessageUrl(chatId, stanzaId))
        }
    }

    fun onReplyDismissed() {
        setReply(null)
    }

    // A reply needs both stanza id and sender; a message missing either is not replied to.
    fun onReplyToMessage(messageId: MessageId) {
        val message = getMessageById(messageId) ?: return
        val stanzaId: String = message.stanzaId ?: return
        val senderUserId = message.senderUserId ?: return

        setReply(Reply(stanzaId, senderUserId))
    }

    // The use case decides how the mention opens, and its result is emitted as an event.
    fun onChatMentionClicked(userId: String) {
        onMentionClickedUseCase(OnMentionClickedUseCase.Params(userId, chatId))
            .subscribe { handleLink -> emitEvent(handleLink) }
            .ownedBy(destroyer)
    }

    companion object {
        const val REQUEST_SEND_FILES_CONFIRMATION = 14
        const val REQUEST_SEND_PHOTOS_CONFIRMATION = 13

        private val HIGHLIGHT_MESSAGE_DURATION = 5.seconds

        private val MIN_VOICE_RECORDING_LENGTH = 600.milliseconds

        private const val JUMP_TO_BOTTOM_MESSAGE_THRESHOLD = 2

        /**
         * Dialog ids matched in onDialogEvent; an alert click from a dialog with any other id is
         * ignored.
         */
        private const val RESEND_MESSAGE_DIALOG_ID = "resend_message"
        private const val FAILED_MESSAGES_BEFORE_SENDING_DIALOG_ID = "failed_messages_before_sending"
        private const val DELETE_MESSAGE_DIALOG_ID = "delete_message"
        private const val TRANSLATION_CONSENT_DIALOG_ID = "translations_consent"
        private const val OPEN_LINK_DIALOG_ID = "open_link"
    }
}
