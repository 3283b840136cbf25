package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import android.text.Spanned
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import kotlin.time.Duration.Companion.milliseconds

@Suppress("TooManyFunctions")
class ChatViewModel(
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val refetchOwnMessagesUseCase: RefetchOwnMessagesUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val floatingDateUseCase: FloatingDateUseCase,
    private val audioRecorderUseCase: AudioRecorderUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val openFileWhenDownloadedUseCase: OpenFileWhenDownloadedUseCase,
    private val onFilesPickedUseCase: OnFilesPickedUseCase,
    private val typingMentionChildViewModel: TypingMentionChildViewModel,
) :
    BaseActivityViewModel<ChatViewState, PartialChatViewState>(),
    WithDialog,
    WithPagination {

    private lateinit var chatId: ChatId
    private var messageText: Spanned? = null
    private var fileUploadDestroyable: Destroyable? = null
    private var fileUploadId: String? = null

    private var reply: Reply? = null
    private var newestVisibleMessageIndex = 0
    private var oldestVisibleMessageIndex = 0
    private var visibleMessagePositions: IntRange? = null

    private fun startVoiceRecording() {
        // Guard against starting a second recorder subscription while one is already active or
        // under review.
        if (hasVoiceRecording) return
        // Playback of any message voice note is paused first so its audio does not run over the
        // microphone input.
        pauseMessageVoiceRecordingPlayback()
        // The Recording state is set before subscribing, because the subscriber ignores every
        // status unless this state is present.
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                VoiceRecordingState.Recording(null, null)
            )
        )
        // Events from the recorder are acted on only while the view state still shows Recording,
        // so ticks or a late Finished arriving after a cancel cannot revive the recording UI.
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
                // On a recorder error the state is reset and any pending upload is destroyed
                // before the error is reported.
                cancelVoiceRecording()
                handleError(it)
            }
        ).ownedBy(destroyer)
    }

    fun onSendButtonReleased() {
        stopVoiceRecording()
    }

    /**
     * Stopping only when recording avoids sending a stop to the recorder during playback or when
     * idle.
     */
    private fun stopVoiceRecording() {
        val currentViewState = getCurrentViewState()
        if (currentViewState.voiceRecordingState.data is VoiceRecordingState.Recording) {
            audioRecorderUseCase.stop()
        }
    }

    /**
     * Order matters: the player is unloaded and the upload cancelled before the state is reset, so
     * no upload callback sees a Playback state afterwards.
     */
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

    private fun onVoiceRecordingFinished(status: AudioRecorderUseCase.RecordingStatus.Finished) {
        // Recordings shorter than 600 ms are discarded without upload, e.g. an accidental tap on
        // the record button.
        if (status.duration >= MIN_VOICE_RECORDING_LENGTH) {
            val audioFile = status.file
            performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Load(audioFile))
            updatePartialViewState(
                PartialChatViewState.VoiceRecordingState(
                    VoiceRecordingState.Playback(
                        duration = status.duration,
                        isPlaying = false,
                        wave = MessageVoiceRecordingState.PlaybackState.LOADING,
                        timeLabel = DurationLocalizable(status.duration, null),
                        file = status.file
                    )
                )
            )
            // A previous upload id must not survive into a new recording, otherwise a stale file
            // could be attached to this one.
            fileUploadId = null
            fileUploadDestroyable = fileUploadUseCase(
                FileUploadUseCase.Params(
                    file = status.file,
                    fileUsageType = FileUsageType.VOICE_RECORDING,
                    duration = status.duration,
                ),
            ).doOnTerminate {
                fileUploadDestroyable = null
            }.subscribe(
                {
                    // The upload can complete after the user has discarded the recording; if the
                    // state is no longer Playback the id is dropped and the UI is left untouched.
                    val recordingState = getCurrentViewState().voiceRecordingState.data
                    if (recordingState !is VoiceRecordingState.Playback) return@subscribe
                    fileUploadId = it.id
                    updatePartialViewState(
                        PartialChatViewState.VoiceRecordingState(
                            voiceRecordingState = recordingState.copy(isPlaying = true)
                        )
                    )
                },
                { handleError(it) }
            ).ownedBy(destroyer)
        } else {
            resetVoiceRecordingState()
        }
    }

    private fun onVoiceRecordingTick(status: AudioRecorderUseCase.RecordingStatus.Recording) {
        updatePartialViewState(
            PartialChatViewState.VoiceRecordingState(
                VoiceRecordingState.Recording(status.duration, null)
            )
        )
    }

    fun onMessageTextChanged(text: Spanned) {
        typingMentionChildViewModel.onMessageTextChanged(text)
    }

    fun onSelectionRangeChanged(range: IntRange) {
        typingMentionChildViewModel.onSelectionRangeChanged(range)
    }

    fun onMentionSuggestionSelected(profileId: String, displayName: String) {
        typingMentionChildViewModel.onMentionSuggestionSelected(profileId, displayName)
    }

    fun onVisibleMessageRangeChanged(firstPosition: Int, lastPosition: Int) {
        // Positions are list indices; firstPosition..lastPosition is empty when first is greater
        // than last, which yields no ids and an empty read update.
        visibleMessagePositions = firstPosition..lastPosition
        // Nothing is marked as read or refetched until the use case has loaded visible messages.
        chatMessagesUseCase.visibleMessages?.let { visibleMessages ->
            val visibleMessageIds = getCurrentViewState().messages.data
                .filterIndexed { index, _ -> index in firstPosition..lastPosition }
                .mapNotNull { (it as? MessageListItem.WithMessageId)?.messageId?.stanzaId }
            // Keeps the order of the visible list items, taking the first loaded message per stanza id
            val visibleStanzaIds = visibleMessageIds.mapNotNull { stanzaId ->
                visibleMessages.firstOrNull { it.stanzaId == stanzaId }
            }

            // Passing the same ordered list to all three consumers keeps them consistent about
            // which messages are on screen.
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
                    userId = currentUserId
                )
            ).subscribe({}, { handleError(it) }).ownedBy(destroyer)
        }
    }

    fun onJumpToBottomButtonClicked() {
        chatMessagesUseCase.onJumpToBottom()
        emitEvent(ChatEvent.ScrollToBottom)
    }

    /**
     * In this list the first index holds the newest message and the last index the oldest, so the
     * names appear swapped with respect to position.
     */
    fun onPartiallyVisibleMessageRangeChanged(firstIndex: Int, lastIndex: Int) {
        newestVisibleMessageIndex = firstIndex
        oldestVisibleMessageIndex = lastIndex
    }

    fun onScrollingStateChanged(isScrolling: Boolean) {
        floatingDateUseCase.onScrollingStateChanged(isScrolling)
    }

    /**
     * An out-of-range index or an item without a time leaves the floating date unchanged.
     */
    private fun updateFloatingDate() {
        getCurrentViewState().messages.data.getOrNull(oldestVisibleMessageIndex)
            ?.let { it as? MessageListItem.WithTime }
            ?.let { floatingDateUseCase.setOldestVisibleMessage(it) }
    }

    fun onFilesPicked(
        files: List<Uri>,
        enforceSendingVideosAsFiles: Boolean,
    ) {
        // The use case returns null when no event has to be shown to the user.
        onFilesPickedUseCase(
            OnFilesPickedUseCase.Params(
                context = context,
                files = files,
                enforceSendingVideosAsFiles = enforceSendingVideosAsFiles,
                messageText = messageText,
                chatId = chatId,
                replyStanzaId = reply?.stanzaId,
            )
        )?.let { emitEvent(it) }
    }

    fun onFilesConfirmed(fileUploadIds: List<FileUploadIdPair>, caption: String?, withReply: Boolean) {
        // An empty confirmation is ignored, so the reply and the message bar text are kept.
        if (fileUploadIds.isEmpty()) return
        if (withReply.not()) reply = null
        // A caption takes the place of the typed text, so the bar is cleared and the view is told
        // to show the cleared text.
        if (caption != null) {
            onMessageTextChanged("".asRichText())
            emitEvent(ChatEvent.SetMessageBarText(messageText))
        }
        closeAttachmentPicker()
        // The caption is parsed as HTML, with links routed through LinkHandler; a null caption
        // sends the attachments without text.
        sendAttachments(
            fileUploadIds = fileUploadIds,
            caption = caption?.htmlSpanned(handleUrlAction = LinkHandler.handleUrlAction)
        )
    }

    companion object {
        private val MIN_VOICE_RECORDING_LENGTH = 600.milliseconds
    }
}
