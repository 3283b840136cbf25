package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.ShowGalleryUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackInChatVideoPlayedUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase.Params.UpdateType
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Completable
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

internal class ChatViewModel(
    private val sendFileMessagesUseCase: SendFileMessagesUseCase,
    private val trackInChatVideoPlayedUseCase: TrackInChatVideoPlayedUseCase,
    private val chatMessagesUseCase: ChatMessagesUseCase,
    private val attachmentTypeOptionsUseCase: AttachmentTypeOptionsUseCase,
    private val customKeyboardOptionSelectedUseCase: CustomKeyboardOptionSelectedUseCase,
    private val messagesPlayerUseCase: MessagesPlayerUseCase,
    private val updateSettingUseCase: UpdateSettingUseCase,
    private val showGalleryUseCase: ShowGalleryUseCase,
    private val featureFlags: FeatureFlags,
    private val typingMentionChildViewModel: TypingMentionChildViewModel,
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(), WithDialog, WithPagination {

    private lateinit var chatId: ChatId
    private var reply: Reply? = null

    private fun sendAttachments(fileUploadIds: List<FileUploadIdPair>, caption: Spanned?) {
        val message = caption?.let { makeMessage(it) }
        // The reply is consumed as soon as the attachments are handed over for sending
        val currentReply = reply
        reply = null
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
                // These two run only after the send completes. On failure the error is only logged
                // and the list is not scrolled.
                chatMessagesUseCase.onJumpToBottom()
                emitEvent(ChatEvent.ScrollToBottom)
            },
            { logException(it) }
        ).ownedBy(destroyer)
    }

    fun onMessageMediumClicked(messageId: MessageId, imageWidth: Int) {
        // With no visible messages there is nothing to open in the gallery, so the click is
        // ignored and no tracking is sent.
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

        // The gallery intent is built in viewModelScope. If it fails, the failure is logged and no
        // screen opens.
        viewModelScope.launch {
            showGalleryUseCase.invoke(
                ShowGalleryUseCase.Params(
                    chosenMessageId = messageId,
                    visibleMessages = visibleMessages,
                    imageWidth = imageWidth
                )
            ).onSuccess { intentBuilder ->
                sendIntent(intentBuilder.build(context))
            }.onFailure { e ->
                logException(e)
            }
        }
    }

    fun onMessageVoiceRecordingPlayClicked(messageId: MessageId, uri: Uri) {
        // The pause goes out before the current playback state is read, and the branches below
        // still decide on the state read at this point.
        pauseVoiceRecordingPlayback()
        val playbackState = currentViewState.voiceMessagePlaybackState

        val actions = mutableListOf<RemotePlayerUseCase.Action>()
        when {
            // Tapping the message that is already playing only pauses it, so the play button acts
            // as a toggle for that message.
            playbackState.data?.state == MessageVoiceRecordingState.PlaybackState.PLAYING &&
                    playbackState.messageId == messageId -> {
                actions.add(RemotePlayerUseCase.Action.Pause)
            }
            // Another message is playing, so it is paused before this one starts. The actions run
            // in list order, so Pause always precedes Play.
            playbackState.data?.state == MessageVoiceRecordingState.PlaybackState.PLAYING -> {
                actions.add(RemotePlayerUseCase.Action.Pause)
                actions.add(RemotePlayerUseCase.Action.Play(uri))
            }
            // A tap while this same message is still loading adds no action, so repeated taps
            // don't queue several Play requests.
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

    fun onMessageVoiceRecordingSeekBarDragged(messageId: MessageId) {
        pauseMessageVoiceRecordingPlayback(messageId)
    }

    /**
     * percentage is passed unchanged to SeekTo, so it must use the scale that SeekTo expects.
     */
    fun onMessageVoiceRecordingSeekBarReleased(
        messageId: MessageId,
        uri: Uri,
        percentage: Int
    ) {
        pauseVoiceRecordingPlayback()
        // Seeking comes before playing, so playback resumes at the released position rather than
        // where it was paused.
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

    private fun pauseMessageVoiceRecordingPlayback(
        messageId: MessageId? = null
    ) {
        messagesPlayerUseCase.onNewAction(
            messageId = messageId ?: currentViewState.voiceMessagePlaybackState.messageId,
            action = RemotePlayerUseCase.Action.Pause
        )
    }

    private fun openAttachmentPicker() {
        // The attachment picker and the hyperlink editor are never shown together. Opening the
        // picker first discards any link being edited.
        if (isHyperlinkEditorVisible()) discardLinkEdit()

        updateAttachmentPicker(true)
    }

    private fun closeAttachmentPicker() {
        updateAttachmentPicker(false)
    }

    private fun updateAttachmentPicker(isVisible: Boolean) {
        updatePartialViewState(
            PartialChatViewState.AttachmentPickerOptions(
                isOpened = isVisible,
                attachmentTypes = attachmentTypeOptionsUseCase()
            )
        )
    }

    fun onBackPressed() {
        // Back closes the topmost layer first: the attachment picker, then an active voice
        // recording, and only then the window.
        when {
            isAttachmentPickerVisible() -> closeAttachmentPicker()
            hasVoiceRecording -> cancelVoiceRecording()
            else -> emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onAttachmentTypePicked(attachmentType: AttachmentType) {
        prepareForSending {
            emitEvent(
                ChatEvent.ShowAttachmentPicker(attachmentType)
            )
        }

        when (attachmentType) {
            AttachmentType.Format -> {
                closeAttachmentPicker()
                // Format acts as a toggle. The setting stores the new visibility, which is the
                // opposite of the current state, and the bar then switches to match.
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

    private fun onHyperlinkFormatting(
        isPreview: Boolean,
        link: String,
        selectedRange: IntRange
    ) {
        val state = if (isPreview) HyperlinkState.Preview(link, selectedRange)
        else HyperlinkState.Edit(link, selectedRange)

        // Showing a link preview or editor always closes the attachment picker, for the same
        // reason as in openAttachmentPicker.
        closeAttachmentPicker()
        updateMessageBarState(MessageBarState.FullWithFormatting(state))
    }

    fun discardLinkEdit() {
        updateMessageBarState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden))
    }

    fun closeRtfComposer() {
        updateIsRtfComposerVisibleSetting(isVisible = false)
        updateMessageBarState(MessageBarState.Full())
    }

    fun onStartMessageCompose() {
        // Typing hides an open hyperlink editor. Formatting mode stays on and only the link state
        // goes back to Hidden.
        if (isHyperlinkEditorVisible())
            updateMessageBarState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden))
    }

    fun onCustomKeyboardOptionSelected(index: Int) {
        customKeyboardOptionSelectedUseCase(
            CustomKeyboardOptionSelectedUseCase.Params(
                chatId = chatId,
                selectedIndex = index,
                currentSelectedIndex = currentViewState.selectedInputOptionIndex.data
            )
        )
            .subscribe(
                { result ->
                    selectInputOption(result.selectedIndex)
                    // Completable.concat runs the actions one after another, each starting only
                    // when the previous one completes. The first error stops the rest and is
                    // logged.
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
}
