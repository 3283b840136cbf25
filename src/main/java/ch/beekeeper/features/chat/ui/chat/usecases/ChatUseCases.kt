package ch.beekeeper.features.chat.ui.chat.usecases

import android.text.Spanned
import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.models.UnreadMarker
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.html.utils.asRichText
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

/**
 * Prepares opening a chat: the unread marker, fetched again when the stored one is from an older
 * XMPP session, and the message to start at.
 */
class ChatBootstrappingUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val ioDispatcher: CoroutineDispatcher,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase,
    private val getUnreadMarkerUseCase: GetUnreadMarkerUseCase,
) : SingleParamsUseCase<ChatBootstrappingUseCase.Params, ChatBootstrappingUseCase.OutputParams>() {

    data class Params(val chatId: ChatId)

    data class OutputParams(
        val unreadMarker: UnreadMarker?,
        val initialStanzaId: String?,
    )

    override fun buildUseCase(params: Params): Single<OutputParams> =
        getUnreadMarkerUseCase(GetUnreadMarkerUseCase.Params(params.chatId, xmppConnectionMonitor.sessionId))
            .flatMap { stored ->
                val marker = stored.value
                when {
                    marker != null -> Single.just(marker)
                    xmppConnectionMonitor.currentXmppState.isConnected() ->
                        rxSingle(ioDispatcher) { fetchAndStoreUnreadMarkerUseCase(FetchAndStoreUnreadMarkerUseCase.Params(params.chatId)) }
                            .compose(loadingChatMonitor.singleLoadingTransformer(params.chatId))
                    else -> unreadMarkerRepository.getUnreadMarker(params.chatId)
                        .map { it.value?.let { model -> UnreadMarker(model.chatId, model.lastReadMessageStanzaId, model.lastReadMessageTimestamp) } ?: NO_MARKER }
                }
            }
            .map { marker -> marker.takeUnless { it === NO_MARKER } }
            .flatMap { marker -> getInitialStanzaId(params.chatId, marker).map { OutputParams(marker, it.value) } }
            // The chat is set up on the main thread, once its screen observes the events that it sends (the shared
            // text and files, the draft).
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A chat with unread messages opens at the last read one; otherwise at the newest message.
     */
    private fun getInitialStanzaId(chatId: ChatId, marker: UnreadMarker?): Single<Optional<String>> =
        messageRepository.getNewestVisibleMessage(chatId)
            .map { newest ->
                val lastRead = marker?.lastReadMessageTimestamp
                Optional(if (lastRead != null && newest.created.after(lastRead)) marker.lastReadMessageStanzaId else null)
            }
            .onErrorReturnItem(Optional(marker?.lastReadMessageStanzaId))

    private companion object {
        val NO_MARKER = UnreadMarker(ChatId.EMPTY, null, null)
    }
}

/**
 * Whether the chat has unread messages, following its inbox entry.
 */
class HasUnreadMessagesUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
) : ParamsUseCase<HasUnreadMessagesUseCase.Params, Observable<Boolean>>() {

    override fun buildUseCase(params: Params): Observable<Boolean> =
        inboxRepository.getObservableInboxItem(params.chatId)
            .map { it.unreadMessageCount > 0 }
            .distinctUntilChanged()

    data class Params(val chatId: ChatId)
}

/**
 * The draft of a chat; text shared into the chat replaces the stored text.
 */
class LoadMessageDraftUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider,
) : SingleParamsUseCase<LoadMessageDraftUseCase.Params, LoadMessageDraftUseCase.MessageDraft>() {

    data class Params(val chatId: ChatId, val textToShare: String?)

    data class MessageDraft(val messageText: Spanned, val reply: Reply?)

    override fun buildUseCase(params: Params): Single<MessageDraft> =
        messageRepository.getMessageDraft(params.chatId)
            .map { MessageDraft(params.textToShare?.asRichText() ?: it.messageBody.asRichText(), it.reply) }
            .onErrorReturn { MessageDraft((params.textToShare ?: "").asRichText(), null) }
            .observeOn(schedulerProvider.mainThread())
}

/**
 * Marks the visible messages of others as read: the server gets the read receipts and the
 * displayed marker, the unread marker moves to the newest visible message and the chat's unread
 * count is reset.
 */
class MarkMessagesAsReadUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val markChatAsReadUseCase: ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase,
    private val checkIfCanUpdateUnreadMarkerUseCase: ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase,
    private val updateUnreadMarkerUseCase: ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase,
    private val resetInboxItemUnreadCountUseCase: ResetInboxItemUnreadCountUseCase,
    private val trackChatMessagesReadUseCase: TrackChatMessagesReadUseCase,
) : CompletableParamsUseCase<MarkMessagesAsReadUseCase.Params>() {

    data class Params(
        val chatId: ChatId,
        val messages: List<ChatMessage>,
        val userId: String,
    )

    override fun buildUseCase(params: Params): Completable {
        val newest = params.messages.filter { it.hasStanzaId && it.created != null }.maxByOrNull { it.created!! }
            ?: return Completable.complete()
        val unread = params.messages.filter { it.hasStanzaId && it.senderUserId != params.userId && !it.isMarkedAsRead }
        return checkIfCanUpdateUnreadMarkerUseCase(
            ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase.Params(params.chatId, newest.created!!)
        ).flatMapCompletable { markerMovesForward ->
            if (unread.isEmpty() && !markerMovesForward) {
                Completable.complete()
            } else {
                messageRepository.markMessagesAsRead(params.chatId, unread.mapNotNull { it.stanzaId }, newest.stanzaId)
                    .andThen(
                        updateUnreadMarkerUseCase(
                            ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase.Params(params.chatId, newest.stanzaId!!, newest.created!!)
                        )
                    )
                    .andThen(resetInboxItemUnreadCountUseCase(ResetInboxItemUnreadCountUseCase.Params(params.chatId)))
                    .andThen(
                        if (unread.isEmpty()) Completable.complete()
                        else trackChatMessagesReadUseCase(TrackChatMessagesReadUseCase.Params(params.chatId, unread)).onErrorComplete()
                    )
            }
        }
    }
}

class RemoveMessageTranslationUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository,
    private val trackChatMessageTranslationHiddenUseCase: TrackChatMessageTranslationHiddenUseCase,
) : CompletableParamsUseCase<RemoveMessageTranslationUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        messageTranslationRepository.removeMessageTranslation(params.messageId)
            .andThen(trackChatMessageTranslationHiddenUseCase(TrackChatMessageTranslationHiddenUseCase.Params(params.messageId)))

    data class Params(val messageId: MessageId)
}

/**
 * Emits when the current user is removed from the group chat.
 */
class RemovedFromChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val preferences: UserPreferences,
) : ParamsUseCase<RemovedFromChatUseCase.Params, Maybe<ChatEvent.RemovedFromGroupChat>>() {

    override fun buildUseCase(params: Params): Maybe<ChatEvent.RemovedFromGroupChat> =
        chatRepository.chatEvents
            .ofType(ChatEvent.RemovedFromGroupChat::class.java)
            .filter { it.chatId == params.chatId && it.userId == preferences.userId }
            .firstElement()

    data class Params(val chatId: ChatId)
}

/**
 * A failed message asks whether to send it again or to drop it; other messages need no decision.
 */
class ResendMessageDialogUseCase @Inject constructor() :
    ParamsUseCase<ResendMessageDialogUseCase.Params, PartialChatViewState.Dialog?>() {

    data class Params(val message: ChatMessage)

    override fun buildUseCase(params: Params): PartialChatViewState.Dialog? =
        if (params.message.isFailed) {
            PartialChatViewState.Dialog(
                AlertDialogConfig(
                    dialogId = DIALOG_ID,
                    title = StringResLocalizable(R.string.title_resend_message),
                    message = StringResLocalizable(R.string.message_failed_messages_for_resending),
                    positiveButtonLabel = StringResLocalizable(R.string.btn_message_resend),
                    negativeButtonLabel = StringResLocalizable(R.string.btn_cancel_message_sending),
                    data = params.message.id,
                )
            )
        } else {
            null
        }

    companion object {
        const val DIALOG_ID = "resend_message"
    }
}

/**
 * Puts the failed messages of the chat, or only [Params.messageId], back into the queue with a
 * fresh date and starts sending.
 */
class ResendMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val messageSendingWorkerStarter: MessageSendingWorker.Starter,
    private val clock: Clock,
) : CompletableParamsUseCase<ResendMessagesUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        messageRepository.getOutgoingMessages(params.chatId, OutgoingChatMessageStatus.FAILED)
            .flatMapCompletable { failed ->
                val ids = failed.map { it.id }.filter { params.messageId == null || it == params.messageId }.toSet()
                if (ids.isEmpty()) {
                    Completable.complete()
                } else {
                    messageRepository.updateOutgoingMessageStatus(params.chatId, ids, OutgoingChatMessageStatus.PENDING, clock.date())
                }
            }
            .doOnComplete { messageSendingWorkerStarter.start() }

    data class Params(val chatId: ChatId, val messageId: MessageId? = null)
}

/**
 * The chat state addons the next message carries along, as stored for the chat.
 */
class GetNextMessageParametersUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
) : SingleParamsUseCase<GetNextMessageParametersUseCase.Params, Optional<List<ChatStateAddon>>>() {

    override fun buildUseCase(params: Params): Single<Optional<List<ChatStateAddon>>> =
        chatStateAddonRepository.getObservableChatStateAddons(params.chatId)
            .firstOrError()
            .map { Optional(it.addons.filter { addon -> addon.type == ADDON_NEXT_MESSAGE }.takeIf { list -> list.isNotEmpty() }) }

    data class Params(val chatId: ChatId)

    private companion object {
        const val ADDON_NEXT_MESSAGE = "next_message"
    }
}

/**
 * "all" stands for the whole chat and has no profile to open.
 */
class IsMentionClickableUseCase @Inject constructor() : ParamsUseCase<IsMentionClickableUseCase.Params, Boolean>() {
    override fun buildUseCase(params: Params): Boolean = params.userId != ch.beekeeper.features.chat.data.models.Mentions.ALL

    data class Params(val userId: String)
}
