package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.text.Spanned
import androidx.lifecycle.viewModelScope
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.disposables.Disposable
import kotlin.collections.listOfNotNull
import kotlin.ranges.IntRange
import kotlinx.coroutines.launch

class ChatViewModel(
    private val trackChatOpenedUseCase: TrackChatOpenedUseCase,
    private val userTypingUseCase: UserTypingUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val loadMessageDraftUseCase: LoadMessageDraftUseCase,
    private val storeMessageDraftUseCase: StoreMessageDraftUseCase,
    private val observeChatsConnectionBarUseCase: ObserveChatsConnectionBarUseCase,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val mentionSuggestionsChildViewModel: MentionSuggestionsChildViewModel,
    private val typingMentionChildViewModel: TypingMentionChildViewModel,
    private val chatMetaLookupUseCase: ChatMetaLookupUseCase
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(),
    WithDialog,
    WithPagination {

    private lateinit var chatId: ChatId

    private var messageText: Spanned? = null

    private var chatMetadata: ChatMetaLookupUseCase.ChatMeta? = null

    private var textToShare: String? = null

    private var visibleMessagePositions: IntRange? = null

    /**
     * Collects the chats connection bar state for as long as the view model scope is active.
     */
    private fun observeChatsConnection() = viewModelScope.launch {
        // Collection ends when viewModelScope is cancelled.
        observeChatsConnectionBarUseCase(ObserveChatsConnectionBarUseCase.Params(true))
            .collect { connectionBarState ->
                updatePartialViewState(PartialChatViewState.ConnectionBar(connectionBarState))
            }
    }

    internal fun onInitialized(bootstrappingParams: ChatBootstrappingUseCase.OutputParams) {
        // initDataObserver comes first, and the code below uses chatId; since chatId is lateinit,
        // using it before it is assigned throws.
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
                    // The reply is set after the text so both come from the same draft, and the
                    // message bar text is emitted last, once messageText holds the draft's value.
                    setReply(messageDraft.reply)
                    // Sends the stored messageText rather than the draft's raw value, so the bar
                    // shows whatever onMessageTextChanged kept.
                    emitEvent(ChatEvent.SetMessageBarText(messageText))
                },
                ::handleError
            )
            .ownedBy(destroyer)

        // Start to store the message draft
        storeMessageDraftUseCase(StoreMessageDraftUseCase.Params(chatId))
            .subscribe()
            .ownedBy(destroyer)

        // Shared files and text are handled only after the draft load and the draft store are
        // subscribed.
        handleFilesToShare()
        handleTextToShare()
    }

    private fun initializeMentionSuggestion() {
        mentionSuggestionsChildViewModel.initialize(chatId)
        mentionSuggestionsChildViewModel.viewState
            .subscribe {
                updatePartialViewState(
                    PartialChatViewState.MentionsSuggestions(
                        suggestions = it.suggestions,
                        isLoadingSuggestions = it.isLoadingItems,
                        isLoadingMoreSuggestions = it.isLoadingMoreItems
                    )
                )
            }
            .ownedBy(destroyer)
        // Suggestion events are owned by destroyer, like the view state subscription above.
        mentionSuggestionsChildViewModel.events.subscribe(::handleMentionSuggestionsEvent).ownedBy(destroyer)
    }

    private fun observeTypingMentions() {
        typingMentionChildViewModel.initialize()

        typingMentionChildViewModel.viewState
            .subscribe {
                // The text from the typing-mention child becomes the stored message text before
                // the mention query moves on.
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

    fun onViewReloaded() {
        // After a view reload the bar text is sent again from the stored messageText, since the
        // new view does not keep it.
        emitEvent(ChatEvent.SetMessageBarText(messageText))
    }

    fun onStart() {
        fetchChatMetaInformation()
    }

    fun onStop(isChangingConfiguration: Boolean) {
        // Pause sending typing indication
        userTypingUseCase.sendPausedStateIfNeeded().subscribe({}, Throwable::printStackTrace)
        // Positions seen before stopping are cleared, so none carry over to the next start.
        visibleMessagePositions = null

        // A configuration change recreates the activity without leaving the chat, so voice
        // playback keeps running; a real stop pauses both kinds of playback.
        if (!isChangingConfiguration) {
            pauseMessageVoiceRecordingPlayback()
            pauseVoiceRecordingPlayback()
        }
    }

    // - Chat Loading

    private fun fetchMoreMessages(topDirection: Boolean) {
        // Don't fetch when we're seemingly offline
        if (!xmppConnectionMonitor.isConnected) return

        // Fetch more messages
        if (topDirection) {
            chatMessagesUseCase.onScrolledCloseToTop()
        } else {
            chatMessagesUseCase.onScrolledCloseToBottom()
        }
    }

    /**
     * Holds the latest meta lookup so a repeated onStart replaces it instead of stacking a second
     * subscription.
     */
    private var chatMetaLookupDisposable: Disposable? = null

    private fun fetchChatMetaInformation() {
        // onStart runs on every return to the screen, so the previous lookup is disposed before a
        // new one starts; otherwise two results could race to update the toolbar.
        chatMetaLookupDisposable?.dispose()
        chatMetaLookupDisposable = chatMetaLookupUseCase(ChatMetaLookupUseCase.Params(chatId))
            .subscribe(
                { chatMeta ->
                    chatMetadata = chatMeta
                    // A deleted user shows a disabled avatar. Otherwise the avatar is shown and
                    // carries the suspended flag.
                    val chatAvatar: PartialChatViewState.Toolbar.ChatAvatar =
                        if (chatMeta.isUserDeleted) PartialChatViewState.Toolbar.ChatAvatar.Disabled
                        else PartialChatViewState.Toolbar.ChatAvatar.Avatar(chatMeta.avatar, chatMeta.isUserSuspended)
                    val partialStates = listOfNotNull(
                        PartialChatViewState.Toolbar(
                            chatTitle = chatMeta.title,
                            membersInfo = chatMeta.subtitle,
                            chatAvatar = chatAvatar
                        ),
                        if (chatMeta.isUserSuspended || chatMeta.isUserDeleted) {
                            PartialChatViewState.MessageBarState(
                                MessageBarState.Disabled(
                                    StringResLocalizable(R.string.error_send_message_for_inactive_user)
                                )
                            )
                        } else null
                    )
                    // Both partial states go into one call, so the toolbar and message bar change
                    // together.
                    updatePartialViewState(*partialStates.toTypedArray())
                },
                ::handleError
            )
        // Tied to destroyer as well, so a lookup still running when the view model is destroyed is
        // disposed with the others.
        chatMetaLookupDisposable?.ownedBy(destroyer)
    }
}
