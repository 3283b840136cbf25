/*
 * Builds the chat screen's item list by merging several reactive sources into one Observable:
 * stored messages, outgoing messages, profile and reply lookups, typing state, file downloads and
 * translations. Each source is observed on one single-thread worker, where it stores its latest
 * value in a field and then calls emitMessages, which converts the combined snapshot and pushes it
 * to the current emitter. Nothing is emitted until downloads, translations and both message lists
 * have arrived. Selection and highlight changes update shared state and re-emit through the same
 * worker, and scroll calls are passed to the message source. Sent messages keep one stable id
 * across the switch from query id to stanza id.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.replyStanzaIdsFromMessages
import ch.beekeeper.features.chat.data.userIdsFromMessages
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageTranslation
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

class ChatMessagesUseCase @Inject constructor(
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    observeTypingNotificationsUseCaseProvider: ObserveTypingNotificationsUseCase.Provider,
    private val convertToMessageListItemsUseCase: ConvertToMessageListItemsUseCase,
    private val messageLookupUtil: MessageLookupUtil,
    private val messageSourceUseCase: MessageSourceUseCase,
    private val observeOutgoingChatMessagesUseCase: ObserveOutgoingChatMessagesUseCase,
    private val observeMessageFileDownloadsUseCase: ObserveMessageFileDownloadsUseCase,
    private val observeMessageTranslationsUseCase: ObserveMessageTranslationsUseCase,
    private val preferences: UserPreferences,
    private val schedulerProvider: SchedulerProvider
) : ParamsUseCase<ChatMessagesUseCase.Params, Observable<List<MessageListItem>>>() {

    /**
     * Owns the helper use cases and the single-thread worker; buildUseCase hands it to the
     * subscription's destroyer, so disposing the stream tears all of them down.
     */
    private val destroyer = Destroyer()
    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)
    private val observeTypingNotificationsUseCase = observeTypingNotificationsUseCaseProvider.get(destroyer)
    private val currentUserId get() = preferences.userId
    /**
     * Maps stanzaId to queryId for the current user's messages, filled by getStableSentMessageId
     * and never cleared.
     */
    private val messageIdMap = mutableMapOf<String, String>()
    /**
     * Holds at most one id, because toggleMessageSelected clears the set before adding. It is
     * locked because toggling runs on the caller's thread while emitMessages reads it on the
     * worker.
     */
    private val selectedMessagesStableIds = mutableSetOf<String>()
    /**
     * The worker is created on first access, which happens when buildUseCase subscribes; the
     * isInitialized checks below use this to skip work before that.
     */
    private val singleSchedulerProvider = destroyableLazy(destroyer) {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }
    private val singleThreadScheduler by singleSchedulerProvider

    /**
     * These fields stay null until their source first emits, and emitMessages or
     * getVisibleMessages return early while a required one is still null.
     */
    private var messages: List<ChatMessage>? = null
    private var outgoingMessages: List<ChatMessage>? = null
    private var emitter: ObservableEmitter<List<MessageListItem>>? = null
    private var typingMessage: MessageListItem.TypingMessage? = null
    private var lastReadMessageStanzaId: String? = null
    private var highlightedMessageStanzaId: String? = null
    private var fileDownloads: Map<Uri, FileAttachmentStatus>? = null
    private var translations: Map<String, MessageTranslation>? = null
    private var isGroupChat: Boolean? = null

    // Mirrors the message source's temporaryCache flag; outgoing messages are appended only while it is false
    private var shouldAppendOutgoingMessages: Boolean = false

    override fun buildUseCase(params: Params): Observable<List<MessageListItem>> {
        lastReadMessageStanzaId = params.lastReadMessageStanzaId
        // The source starts at the requested message if one is given, else at the last read one;
        // for example, initial null and last read "a" starts at "a".
        val firstMessageStanzaId = params.initialMessageStanzaId ?: params.lastReadMessageStanzaId
        val messageSource = messageSourceUseCase(MessageSourceUseCase.Params(params.chatId, firstMessageStanzaId))
        // distinctUntilChanged drops a list equal to the previous one, so re-emits triggered by
        // sources that changed nothing visible do not reach the UI again.
        return observableWithDestroyer<List<MessageListItem>> { emitter, destroyer ->
            val isGroupChat = params.chatId is ChatId.GroupChatId
            this.isGroupChat = isGroupChat
            this.emitter = emitter
            // Ties the class-level destroyer to this subscription, so lookups and the worker are
            // released when the stream is disposed.
            destroyer.own(this.destroyer)

            // Each new batch is stored with its temporaryCache flag, then missing sender profiles
            // and replied-to messages are requested before the list is rebuilt.
            messageSource.observeOn(singleThreadScheduler)
                .subscribe({ outputParams ->
                    val messages = outputParams.messages
                    this.messages = messages
                    this.shouldAppendOutgoingMessages = outputParams.temporaryCache
                    requestProfilesForMessages(messages)
                    requestMessagesForMessages(params.chatId, messages)
                    emitMessages(emitter, isGroupChat)
                }, emitter::onError)
                .ownedBy(destroyer)

            // These two streams only trigger a rebuild, because profiles and reply messages are
            // read through lookup functions at conversion time.
            simpleProfileLookupUseCase()
                .observeOn(singleThreadScheduler)
                .subscribe({ emitMessages(emitter, isGroupChat) }, emitter::onError)
                .ownedBy(destroyer)

            messageLookupUtil.observe(params.chatId)
                .observeOn(singleThreadScheduler)
                .subscribe({ emitMessages(emitter, isGroupChat) }, emitter::onError)
                .ownedBy(destroyer)

            observeOutgoingChatMessagesUseCase(ObserveOutgoingChatMessagesUseCase.Params(params.chatId))
                .observeOn(singleThreadScheduler)
                .subscribe({
                    this.outgoingMessages = it
                    emitMessages(emitter, isGroupChat)
                }, emitter::onError)
                .ownedBy(destroyer)

            // Errors here are only logged and not forwarded, so a typing failure does not end the
            // message stream.
            observeTypingNotifications(params.chatId)
                .observeOn(singleThreadScheduler)
                .subscribe(
                    {
                        this.typingMessage = it.value
                        emitMessages(emitter, isGroupChat)
                    },
                    this::logException
                )
                .ownedBy(destroyer)

            observeMessageFileDownloadsUseCase(ObserveMessageFileDownloadsUseCase.Params(params.chatId))
                .observeOn(singleThreadScheduler)
                .subscribe({
                    this.fileDownloads = it
                    emitMessages(emitter, isGroupChat)
                }, emitter::onError)
                .ownedBy(destroyer)

            observeMessageTranslationsUseCase(ObserveMessageTranslationsUseCase.Params(params.chatId))
                .observeOn(singleThreadScheduler)
                .subscribe({
                    this.translations = it
                    emitMessages(emitter, isGroupChat)
                }, emitter::onError)
                .ownedBy(destroyer)

            // Clearing the emitter makes any emitMessages() call that is still queued on the
            // worker skip instead of pushing into a disposed stream.
            destroyer.own {
                this.emitter = null
            }
        }.distinctUntilChanged()
    }

    /**
     * Single selection: with {A} selected, toggling B gives {B}, and toggling B again gives {}.
     */
    fun toggleMessageSelected(chatMessage: ChatMessage) {
        val stableId = getStableId(chatMessage)
        synchronized(selectedMessagesStableIds) {
            val alreadySelected = selectedMessagesStableIds.contains(stableId)

            selectedMessagesStableIds.clear()
            if (!alreadySelected) {
                selectedMessagesStableIds.add(stableId)
            }
        }

        emitMessages()
    }

    /**
     * Passing null removes the highlight; the list is rebuilt either way.
     */
    fun highlightMessage(stanzaId: String?) {
        highlightedMessageStanzaId = stanzaId
        emitMessages()
    }

    /**
     * New pages loaded by the source arrive through the messageSource subscription in
     * buildUseCase.
     */
    fun onScrolledCloseToTop() {
        messageSourceUseCase.onScrolledCloseToTop()
    }

    fun onScrolledCloseToBottom() {
        messageSourceUseCase.onScrolledCloseToBottom()
    }

    fun onJumpToBottom() {
        messageSourceUseCase.onJumpToBottom()
    }

    fun getVisibleMessages(): List<ChatMessage>? {
        // Both lists must have arrived, even when outgoing ones are not appended. For example,
        // with messages [m1, m2] and outgoing [o1], a false flag gives [m1, m2, o1] and a true
        // flag gives [m1, m2].
        return (messages ?: return null) +
            (outgoingMessages ?: return null)
                .takeIf { !shouldAppendOutgoingMessages }
                .orEmpty()
    }

    /**
     * Searches stored messages first, then outgoing ones, whatever the temporaryCache flag says.
     */
    fun getVisibleMessageById(messageId: MessageId): ChatMessage? {
        return messages?.firstOrNull { it.id == messageId }
            ?: outgoingMessages?.firstOrNull { it.id == messageId }
    }

    data class Params(
        val chatId: ChatId,
        val lastReadMessageStanzaId: String?,
        val initialMessageStanzaId: String?
    )

    /**
     * The request runs on the io scheduler and its result is not used here; only errors are
     * logged.
     */
    private fun requestProfilesForMessages(messages: List<ChatMessageRealmModel>) {
        if (!singleSchedulerProvider.isInitialized()) {
            return
        }

        simpleProfileLookupUseCase.requestProfiles(
            messages.userIdsFromMessages,
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(singleThreadScheduler)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    /**
     * Asks the lookup for the messages that these messages reply to, so replyMessageLookup can
     * resolve them during conversion.
     */
    private fun requestMessagesForMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>) {
        if (!singleSchedulerProvider.isInitialized()) {
            return
        }

        messageLookupUtil.requestMessages(
            chatId,
            messages.replyStanzaIdsFromMessages,
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(singleThreadScheduler)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    private fun emitMessages(emitter: Emitter<List<MessageListItem>>, isGroupChat: Boolean) {
        // Require translations and download state to be loaded first
        val fileDownloads = fileDownloads ?: return
        val translations = translations ?: return

        // Get complete message list, then convert
        val messages = getVisibleMessages() ?: return
        // Lookups are passed as function references and so are read during conversion, while
        // selection is copied under its lock so the converter sees a fixed snapshot.
        val messageListItems =
            convertToMessageListItemsUseCase(
                ConvertToMessageListItemsUseCase.Params(
                    messages = messages,
                    stableIdLookup = ::getStableId,
                    fileDownloads = fileDownloads,
                    translations = translations,
                    userProfileLookup = simpleProfileLookupUseCase::getProfile,
                    replyMessageLookup = messageLookupUtil::getMessageByStanzaId,
                    isGroupChat = isGroupChat,
                    selectedMessagesStableIds = synchronized(selectedMessagesStableIds) { selectedMessagesStableIds.toSet() },
                    lastReadMessageStanzaId = lastReadMessageStanzaId,
                    highlightedMessageStanzaId = highlightedMessageStanzaId
                )
            )
        // Typing is appended last and the whole list reversed, so items [i1, i2] with typing t
        // become [t, i2, i1]; a null typing message is dropped.
        emitter.onNext((messageListItems + typingMessage).filterNotNull().reversed())
    }

    /**
     * Runs the rebuild on the worker so it is serialized with source updates. It does nothing
     * before the first subscription, and nothing after disposal or before isGroupChat is set.
     */
    private fun emitMessages() {
        if (!singleSchedulerProvider.isInitialized()) {
            return
        }

        Completable.fromAction {
            val emitter = emitter ?: return@fromAction
            val isGroupChat = isGroupChat ?: return@fromAction
            emitMessages(emitter, isGroupChat)
        }
            .subscribeOn(singleThreadScheduler)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    private fun observeTypingNotifications(
        chatId: ChatId
    ): Observable<Optional<MessageListItem.TypingMessage>> =
        observeTypingNotificationsUseCase(ObserveTypingNotificationsUseCase.Params(chatId))

    // We need to rewrite stanzaIds when we have pending messages:
    // We maintain a Map of stanzaId -> queryId which is filled once both ids are known,
    // so a sent message keeps its queryId as stable id after it got a stanzaId.
    private fun getStableId(message: ChatMessage): String {
        // Received messages use their stanzaId directly; the current user's messages go through
        // the id map.
        return if (message.senderUserId != currentUserId) {
            // received messages always have a stanzaId for this.
            message.stanzaId!!
        } else {
            getStableSentMessageId(message.stanzaId, message.queryId)
        }
    }

    /**
     * Example: a pending message (stanza null, query "q1") gives "q1"; its echo (stanza "s1",
     * query "q1") stores s1 to q1 and gives "q1"; later (stanza "s1", query null) still gives
     * "q1".
     */
    private fun getStableSentMessageId(stanzaId: String?, queryId: String?) =
        when {
            // If no queryId was ever recorded for this stanzaId, the stanzaId itself is used, such
            // as "s2" giving "s2".
            stanzaId != null && queryId == null -> {
                // second/third time in UI, probably we already saved the matching queryId
                messageIdMap[stanzaId] ?: stanzaId
            }
            stanzaId != null && queryId != null -> {
                messageIdMap[stanzaId] = queryId
                queryId
            }
            else -> queryId!!
        }
}
