package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Completable
import kotlin.time.Duration.Companion.seconds

class ChatViewModel(
    private val removedFromChatUseCase: RemovedFromChatUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val hasUnreadMessagesUseCase: HasUnreadMessagesUseCase,
    private val floatingDateUseCase: FloatingDateUseCase,
    private val determineMessageBarStateUseCase: DetermineMessageBarStateUseCase,
    private val progressBarUseCase: ProgressBarUseCase,
    private val voiceRecordingPlayerUseCase: LocalPlayerUseCase,
    private val messagesPlayerUseCase: MessagesPlayerUseCase,
    private val openFileWhenDownloadedUseCase: OpenFileWhenDownloadedUseCase,
    private val loadingIndicator: LoadingIndicator,
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(), WithDialog,
    WithPagination {

    /**
     * How long a message jumped to by stanza id stays highlighted.
     */
    companion object {
        private val HIGHLIGHT_MESSAGE_DURATION = 5.seconds
    }

    private lateinit var chatId: ChatId
    /**
     * When null, the initial scroll falls back to the unread marker.
     */
    private var initialMessageStanzaId: String? = null
    /**
     * Guards the one-time initial scroll for this chat.
     */
    private var scrolledToInitialMessage = false

    fun updateMessageBarState(newState: MessageBarState) {
        // Any state other than Full closes the attachment picker and drops an in-progress voice
        // recording, since only the full bar offers them.
        if (newState !is MessageBarState.Full) {
            closeAttachmentPicker()
            cancelVoiceRecording()
        }
        // TextOnly keeps the keyboard open because typing is still possible; every other reduced
        // state hides it.
        if (newState !is MessageBarState.Full && newState != MessageBarState.TextOnly) {
            emitEvent(BaseActivityEvent.HideSoftKeyboard)
        }
        updatePartialViewState(PartialChatViewState.MessageBarState(newState))
    }

    fun updateMessageListInViewState(messages: List<MessageListItem>) {
        val newPartialStates = mutableListOf<PartialChatViewState>(PartialChatViewState.Messages(messages))

        // The initial-loading flag is cleared only once, on the first list emission, and together
        // with the messages in one update so the view never shows loaded messages beside a loading
        // indicator.
        if (currentViewState.messagesLoading.initial) {
            newPartialStates.add(
                currentViewState.messagesLoading.copy(initial = false)
            )
        }
        updatePartialViewState(*newPartialStates.toTypedArray())

        if (!scrolledToInitialMessage) {
            // scroll to initial message once for given chat
            val initialMessageIndex = if (initialMessageStanzaId != null) {
                messages.indexOfFirst {
                    (it as? MessageListItem.RegularMessage)?.messageId?.stanzaId == initialMessageStanzaId
                }
            } else {
                // With no stanza id to jump to, the first unread marker is the scroll target; if
                // neither is found the index is -1, becomes null, and the scroll is retried on the
                // next list emission.
                messages.indexOfFirst { it is MessageListItem.UnreadMarker }
            }.takeIf { it != -1 }

            initialMessageIndex?.let {
                // Set before emitting so later list updates, such as pagination or new messages,
                // never scroll the user back again.
                scrolledToInitialMessage = true
                emitEvent(ChatEvent.ScrollToMessage(initialMessageIndex))
                // Only a message reached by stanza id is highlighted; scrolling to the unread
                // marker highlights nothing.
                initialMessageStanzaId?.let { highlightMessage(it) }
            }
        }
    }

    private fun initDataObserver(bootstrappingParams: ChatBootstrappingUseCase.OutputParams) {
        loadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialChatViewState.ActionLoading(it)) }
            .ownedBy(destroyer)

        // An explicitly requested stanza id takes precedence over the one from bootstrapping; the
        // last read stanza id is passed so the use case can place the unread marker.
        chatMessagesUseCase(
            ChatMessagesUseCase.Params(
                chatId,
                bootstrappingParams.unreadMarker?.lastReadMessageStanzaId,
                initialMessageStanzaId ?: bootstrappingParams.initialStanzaId
            )
        ).subscribe(
                { updateMessageListInViewState(it) },
                { e -> setMessagesError(e) }
            )
            .ownedBy(destroyer)

        // Errors from the message bar state stream are reported as send-message errors rather than
        // generic ones.
        determineMessageBarStateUseCase(
            DetermineMessageBarStateUseCase.Params(chatId)
        ).subscribe(
                { newState -> updateMessageBarState(newState) },
                { e -> onSendMessageError(e) }
            )
            .ownedBy(destroyer)

        progressBarUseCase(ProgressBarUseCase.Params(chatId))
            .subscribe(
                { updatePartialViewState(it) },
                { e -> onError(errorMessagePublisher, e) }
            )
            .ownedBy(destroyer)

        // Being removed from the chat closes the window and then shows the snackbar; this
        // subscription has no error handler.
        removedFromChatUseCase(RemovedFromChatUseCase.Params(chatId))
            .subscribe {
                hideWindow()
                showSnackbar(R.string.message_removed_from_group_chat)
            }.ownedBy(destroyer)

        hasUnreadMessagesUseCase(HasUnreadMessagesUseCase.Params(chatId))
            .subscribe { hasUnreadMessages -> setHasUnreadMessages(hasUnreadMessages) }
            .ownedBy(destroyer)

        floatingDateUseCase()
            .subscribe { updatePartialViewState(PartialChatViewState.FloatingDate(it)) }
            .ownedBy(destroyer)

        // Player events map one to one onto the audio callbacks; PlaybackProgressChanged forwards
        // both percentage and offset.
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
                    }
                },
                { error -> onError(errorMessagePublisher, error) }
            )
            .ownedBy(destroyer)

        // This stream carries both partial view states and one-off events, routed by update type.
        messagesPlayerUseCase()
            .subscribe { update ->
                when (update) {
                    is MessagesPlayerUseCase.Update.ViewState -> updatePartialViewState(update.viewState)
                    is MessagesPlayerUseCase.Update.Event -> emitEvent(update.event)
                }
            }
            .ownedBy(destroyer)

        openFileWhenDownloadedUseCase(
            OpenFileWhenDownloadedUseCase.Params(chatId)
        )
            .subscribe { emitEvent(it) }
            .ownedBy(destroyer)
    }

    private fun highlightMessage(stanzaId: String) {
        Completable
            .fromAction { chatMessagesUseCase.highlightMessage(stanzaId) }
            .delay(HIGHLIGHT_MESSAGE_DURATION)
            .andThen(Completable.fromAction { chatMessagesUseCase.highlightMessage(null) })
            .subscribe()
            .ownedBy(destroyer)
    }
}
