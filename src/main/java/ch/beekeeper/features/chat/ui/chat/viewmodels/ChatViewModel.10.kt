package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import android.text.Spanned
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.routing.UrlRepository
import ch.beekeeper.features.chat.ui.chat.dialogs.FileAttachmentMenuDialogConfig
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.RegularMessage
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState.PlaybackState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState.Playback
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase.Action.ArchiveChat
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase.Action.SendMessage
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState.Dialog
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState.VoiceRecordingState
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.ActionIntent
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Completable
import kotlin.time.Duration

@Suppress("TooManyFunctions")
internal class ChatViewModel(
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val voiceRecordingPlayerUseCase: LocalPlayerUseCase,
    private val fileAttachmentClickedUseCase: FileAttachmentClickedUseCase,
    private val onMentionClickedUseCase: OnMentionClickedUseCase,
    private val openLinkUseCase: OpenLinkUseCase,
    private val trackContentSharedIntoChatUseCase: TrackContentSharedIntoChatUseCase,
    private val canShareFilesUseCase: CanShareFilesUseCase,
    private val chatAnalytics: ChatAnalytics
) : BaseActivityViewModel<ChatViewState, PartialChatViewState>(), WithDialog, WithPagination {

    private lateinit var chatId: ChatId

    private var textToShare: String? = null
    private var trackSharing: Boolean = false

    private var reply: Reply? = null

    private var filesToShare: List<Uri>? = null

    private var messageText: Spanned? = null

    /**
     * Maps a custom keyboard option to the work it triggers; the Completable is not subscribed
     * here.
     */
    private fun performAction(action: CustomKeyboardOptionSelectedUseCase.Action): Completable =
        when (action) {
            is SendMessage -> action.run {
                sendMessage(SendMessageUseCase.Params(chatId, body, chatStateAddons, messageAddons))
            }
            is ArchiveChat -> archiveAndCloseChat()
        }

    /**
     * The chat is archived with the flag set to true, and the window is hidden only once the
     * archive completes, so a failed archive leaves the chat open.
     */
    private fun archiveAndCloseChat(): Completable =
        archiveChatUseCase(ArchiveChatUseCase.Params(chatId, true)).doOnComplete { hideWindow() }

    fun onDiscardButtonClicked() {
        cancelVoiceRecording()
    }

    private fun onAudioPlaybackProgressChanged(percentage: Int, offset: Duration) {
        // Progress is ignored unless the current recording state is Playback, so updates arriving
        // after the recording was discarded or replaced do not bring back a stale state.
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        updatePartialViewState(
            VoiceRecordingState(
                playbackState.copy(
                    percentage = percentage,
                    localizable = DurationLocalizable(offset)
                )
            )
        )
    }

    private fun onAudioPlaybackComplete() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        // The player is paused explicitly at the end so it is left in the same state as the view,
        // which returns to PAUSED with the progress reset to 0 and the full duration shown.
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)
        updatePartialViewState(
            VoiceRecordingState(
                playbackState.copy(
                    state = PlaybackState.PAUSED,
                    percentage = 0,
                    localizable = DurationLocalizable(playbackState.duration)
                )
            )
        )
    }

    /**
     * Loading only marks the recording as ready (PAUSED); playback starts only when the play
     * button is clicked.
     */
    private fun onAudioLoaded() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        updatePartialViewState(
            VoiceRecordingState(playbackState.copy(state = PlaybackState.PAUSED))
        )
    }

    private fun onAudioLoadFailed() {
        showSnackbar(R.string.error_failed_to_load_voice_recording)
    }

    fun onVoiceRecordingPlayButtonClicked() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        // Any other playback state, such as loading, ignores the click.
        when (playbackState.state) {
            PlaybackState.PLAYING -> {
                performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)
                updatePartialViewState(
                    VoiceRecordingState(playbackState.copy(state = PlaybackState.PAUSED))
                )
            }
            PlaybackState.PAUSED -> {
                // Pausing a message voice recording before starting this one keeps two recordings
                // from playing at once.
                pauseMessageVoiceRecordingPlayback()
                performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Play(playbackState.uri))
                updatePartialViewState(
                    VoiceRecordingState(playbackState.copy(state = PlaybackState.PLAYING))
                )
            }
            else -> Unit
        }
    }

    fun onVoiceRecordingSeekBarDragStarted() {
        pauseVoiceRecordingPlayback()
    }

    fun onVoiceRecordingSeekBarReleased(percentage: Int) {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        // Any message voice recording that is playing is paused first, so only one recording plays
        // at a time; the seek is then applied before playback resumes from the chosen position.
        pauseMessageVoiceRecordingPlayback()
        performVoiceRecordingPlayerAction(
            LocalPlayerUseCase.Action.SeekTo(playbackState.uri, percentage)
        )
        performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Play(playbackState.uri))

        updatePartialViewState(
            VoiceRecordingState(
                playbackState.copy(
                    state = PlaybackState.PLAYING,
                    percentage = percentage
                )
            )
        )
    }

    /**
     * Only a recording that is PLAYING is paused, so dragging the seek bar of a paused recording
     * sends no extra player action.
     */
    private fun pauseVoiceRecordingPlayback() {
        val playbackState = getCurrentViewState().voiceRecordingState.data as? Playback ?: return
        if (playbackState.state == PlaybackState.PLAYING) {
            performVoiceRecordingPlayerAction(LocalPlayerUseCase.Action.Pause)
            updatePartialViewState(
                VoiceRecordingState(playbackState.copy(state = PlaybackState.PAUSED))
            )
        }
    }

    private fun performVoiceRecordingPlayerAction(action: LocalPlayerUseCase.Action) {
        voiceRecordingPlayerUseCase.onNewActon(action)
    }

    // Sending shared files and texts

    private fun handleFilesToShare() {
        // Files are sent only if sharing files is allowed; otherwise the user is told it is
        // disabled.
        filesToShare?.let { files ->
            if (canShareFilesUseCase(CanShareFilesUseCase.Params(files))) {
                // Tracking happens only after the files are handed on, so content that is refused
                // is never recorded as shared.
                onFilesPicked(files, false)
                trackContentShared(filesToShare = files)
            } else {
                showSnackbar(R.string.message_sharing_files_in_chat_disabled)
            }

            // Cleared whether or not sharing is allowed, so the same files are neither re-sent nor
            // re-rejected on a later call.
            filesToShare = null
        }
    }

    private fun handleTextToShare() {
        textToShare?.let {
            onMessageTextChanged(it.asRichText())
            emitEvent(ChatEvent.SetMessageBarText(messageText))

            // Cleared before tracking, so the text is put into the message bar only once even if
            // this runs again; tracking still uses the captured value.
            textToShare = null

            // Sharing is tracked only when trackSharing is set; the text is put into the message
            // bar either way.
            if (trackSharing) {
                trackContentShared(textToShare = it)
            }
        }
    }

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
        // A message that is no longer present, or has no attachment, makes the click do nothing.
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
                            // The use case decides whether the user picks an action in a dialog or
                            // the file opens straight away in another app.
                            updatePartialViewState(Dialog(event.dialogConfig))
                        }
                        is FileAttachmentClickedUseCase.Event.OpenIntent -> {
                            emitEvent(
                                ActionIntent(
                                    event.intent,
                                    localizable = StringResLocalizable(
                                        R.string.error_no_application_for_file
                                    )
                                )
                            )
                        }
                    }
                },
                { fileAttachmentErrorHandler.invoke(it) }
            ).ownedBy(destroyer)
    }

    fun onMessageLinkClicked(url: Uri) {
        openLinkUseCase(OpenLinkUseCase.Params(url))
            .also { updatePartialViewState(it) }
    }

    fun onRepliedMessageClicked(messageId: MessageId) {
        // Nothing happens unless the message, its reply and the reply's stanza id are all present.
        val message = getMessageById(messageId) ?: return
        val reply = message.reply ?: return
        val stanzaId = reply.stanzaId ?: return

        // The click is tracked even when the quoted message has to be opened through a link.
        chatAnalytics.trackChatMessageReplyClicked()

        // The list is searched by stanza id because that is what a reply stores; -1 means the
        // quoted message is not among the loaded messages.
        val index = getCurrentViewState().messages.data
            .indexOfFirst { (it as? RegularMessage)?.messageId?.stanzaId == stanzaId }

        if (index != -1) {
            emitEvent(ChatEvent.ScrollToMessage(index))
            highlightMessage(stanzaId)
        } else {
            // When the quoted message is not loaded, this window is closed and the chat is opened
            // again by link at that message, rather than paging here until it is found.
            hideWindow()
            openLink(UrlRepository.chatMessageUrl(chatId, stanzaId))
        }
    }

    fun onReplyDismissed() {
        setReply(null)
    }

    fun onReplyToMessage(messageId: MessageId) {
        val message = getMessageById(messageId) ?: return
        // A reply needs both a stanza id and a sender, so messages without either cannot be
        // replied to.
        val stanzaId: String = message.stanzaId ?: return
        val senderUserId = message.senderUserId ?: return

        setReply(Reply(stanzaId, senderUserId))
    }

    fun onChatMentionClicked(userId: String) {
        onMentionClickedUseCase(OnMentionClickedUseCase.Params(userId, chatId))
            .subscribe { handleLink -> emitEvent(handleLink) }
            .ownedBy(destroyer)
    }

    companion object
}
