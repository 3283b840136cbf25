/*
 * Builds the message stream for one chat screen, optionally opened at a given message. If there is
 * no start message, or it is already stored in the main Realm, the stream observes the main store
 * and loads older pages through a backward paginator. Otherwise it fetches around the target into
 * a temporary Realm and pages in both directions there. That phase ends when a temporary list
 * contains the oldest or newest message of the main store, or when onJumpToBottom is called; after
 * that the stream switches to the main store. Each emitted list moves the paginator offsets, and
 * all fetch subscriptions are owned by a Destroyer that is recreated per build and destroyed on
 * dispose.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.NoSuchElementException

import javax.inject.Inject

/**
 * buildUseCase must run before any scroll or jump callback, because those callbacks read the
 * destroyer and transformers it assigns.
 */
class MessageSourceUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val fetchMessagesUseCase: FetchMessagesUseCase,
    private val messagePaginatorFactory: MessagePaginatorFactory,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val schedulerProvider: SchedulerProvider
) : ParamsUseCase<MessageSourceUseCase.Params, Observable<MessageSourceUseCase.OutputParams>>() {

    /**
     * Only completion is ever signalled, and takeUntil reacts to it; once completed, the subject
     * stays completed for the rest of this instance's life.
     */
    private val jumpToBottomSubject = PublishSubject.create<Unit>()

    /**
     * True from the first temporary emission until the temporary phase completes, so every
     * OutputParams in between is flagged as temporary.
     */
    private val isUsingTemporaryCache get() = temporaryMessages != null
    private var temporaryMessages: List<ChatMessageRealmModel>? = null

    private lateinit var destroyer: Destroyer

    /**
     * The forward paginator is null in main-store mode, which makes onScrolledCloseToBottom a
     * no-op there.
     */
    private var backwardPaginator: MessagePaginator? = null
    private var forwardPaginator: MessagePaginator? = null

    /**
     * Never reset, so the single-message retry happens at most once per instance, across both
     * stores.
     */
    private var triedToLoadOlderMessages = false

    private lateinit var loadingForwardTransformer: CompletableTransformer
    private lateinit var loadingBackwardsTransformer: CompletableTransformer

    override fun buildUseCase(params: Params): Observable<OutputParams> {
        destroyer = Destroyer()
        loadingBackwardsTransformer =
            loadingChatMonitor.loadingTransformer(params.chatId, LoadingChatMonitor.LoadingDirection.TOP)

        loadingForwardTransformer =
            loadingChatMonitor.loadingTransformer(params.chatId, LoadingChatMonitor.LoadingDirection.BOTTOM)

        val messagesObservable =
            if (params.initialMessageStanzaId == null) {
                prepareForObservingMessages(params.chatId, useTemporaryDB = false)
            } else {
                prepareForObservingMessagesWithInitialMessage(
                    params.chatId,
                    params.initialMessageStanzaId
                )
            }.observeOn(schedulerProvider.computation())

        // With 50 messages, the backward offset comes from index 1 and the forward offset from
        // index 48; with one message, both lookups give null.
        return messagesObservable
            .doOnNext { messages ->
                // Paginate from the second outermost message on each side.
                backwardPaginator?.updateNextOffset(messages.getOrNull(1)?.stanzaId)
                forwardPaginator?.updateNextOffset(messages.getOrNull(messages.size - 2)?.stanzaId)
            }.doOnDispose {
                destroyer.destroy()
            }.map { messages ->
                messages
                    .filterNot { message ->
                        message.isInvisible
                    }
                    .also { visibleMessages ->
                        if (visibleMessages.isEmpty() && messages.isNotEmpty()) {
                            // When a non-empty list is entirely invisible, an older page is
                            // requested so the screen gets something to show; this repeats on
                            // every such emission.
                            onScrolledCloseToTop()
                        }
                    }
            }.map { messages ->
                OutputParams(messages, isUsingTemporaryCache)
            }.observeOn(schedulerProvider.mainThread())
    }

    internal fun prepareForObservingMessages(
        chatId: ChatId,
        useTemporaryDB: Boolean
    ): Observable<List<ChatMessageRealmModel>> {
        // fromAction defers the paginator setup until subscription, so when the main-store stream
        // is concatenated after the temporary phase, its setup replaces the temporary paginators
        // at that point.
        val messagesObservable = Completable.fromAction { setupPaginators(chatId, useTemporaryDB) }
            .andThen(
                messageRepository.getObservableMessages(chatId, getRealmType(useTemporaryDB))
            )
            .doOnNext { messages ->
                // If only a single message is cached, load older messages once.
                if (!triedToLoadOlderMessages && messages.size == SINGLE_MESSAGE_LIST_SIZE) {
                    triedToLoadOlderMessages = true
                    onScrolledCloseToTop()
                }
            }

        return messagesObservable
    }

    private fun setupPaginators(chatId: ChatId, useTemporaryDB: Boolean) {
        if (useTemporaryDB) {
            // The temporary store starts from the middle of the history, so both directions need
            // paging.
            backwardPaginator = createPaginator(chatId, forward = false, useTemporaryDB = true)
            forwardPaginator = createPaginator(chatId, forward = true, useTemporaryDB = true)
        } else {
            backwardPaginator = createPaginator(chatId, forward = false, useTemporaryDB = false)
            forwardPaginator = null
        }
    }

    private fun prepareForObservingMessagesWithInitialMessage(
        chatId: ChatId,
        initialMessageStanzaId: String
    ): Observable<List<ChatMessageRealmModel>> {
        // First try to show the message we're jumping to if it is already stored locally.
        return messageRepository.getMessageByStanzaId(initialMessageStanzaId)
            .flatMapObservable {
                // The target is already stored locally, so the plain main-store stream is used;
                // the found message itself is not used.
                prepareForObservingMessages(chatId, useTemporaryDB = false)
            }.onSpecificErrorResumeNext(NoSuchElementException::class.java) { _ ->

                getBoundaryMessageStanzaIds(chatId)
                    .flatMapObservable { boundaryMessageStanzaIds ->

                        observeTemporaryMessagesUntilOverlapDetected(
                            chatId,
                            initialMessageStanzaId,
                            boundaryMessageStanzaIds
                        ).concatWith(copyTemporaryToPersistedCache(chatId))
                            .takeUntil(jumpToBottomSubject)
                            .onSpecificErrorResumeNext(XMPPException::class.java) { error ->
                                logException(error)
                                // A chat protocol failure during the temporary phase is logged and
                                // treated as completion, which skips the copy and falls through to
                                // the main-store stream.
                                Observable.empty()
                            }.doOnComplete {
                                // Cleared before the main stream starts, so its outputs report
                                // temporaryCache false.
                                temporaryMessages = null
                            }.concatWith(prepareForObservingMessages(chatId, useTemporaryDB = false))
                    }
            }
    }

    /**
     * An empty result from getOldestMessages makes first() throw, which fails this Single.
     */
    private fun getBoundaryMessageStanzaIds(chatId: ChatId): Single<Pair<String?, String?>> {
        val oldestMessageSingle = messageRepository.getOldestMessages(chatId, 1)
            .map { messages ->
                messages.first()
            }
        return Single.zip(
            oldestMessageSingle,
            messageRepository.getNewestMessage(chatId),
            { oldestMessage, newestMessage ->
                oldestMessage.stanzaId to newestMessage.stanzaId
            }
        )
    }

    /**
     * For example, if the main store spans ids A to Z, the stream stops at the first temporary
     * list containing A or Z. takeWhile does not emit that list, but doOnNext has already stored
     * it in temporaryMessages, so the copy includes the overlap. The initial fetch is merged in,
     * so its completion alone does not end the stream.
     */
    internal fun observeTemporaryMessagesUntilOverlapDetected(
        chatId: ChatId,
        initialMessageStanzaId: String,
        boundaryMessageStanzaIds: Pair<String?, String?>
    ): Observable<List<ChatMessageRealmModel>> {
        return prepareForObservingMessages(chatId, useTemporaryDB = true)
            .mergeWith(
                fetchAndStoreMessages(
                    chatId,
                    initialMessageStanzaId,
                    useTemporaryDB = true
                )
            )
            .doOnNext { messages ->
                temporaryMessages = messages
            }
            .takeWhile { tempMessages ->
                tempMessages.find { message ->
                    message.stanzaId == boundaryMessageStanzaIds.first ||
                            message.stanzaId == boundaryMessageStanzaIds.second
                } == null
            }
    }

    internal fun copyTemporaryToPersistedCache(
        chatId: ChatId
    ): Completable {
        // The read is deferred to subscription, after the overlap was found, and needs at least
        // one temporary emission to have happened.
        return Single.fromCallable {
            temporaryMessages!!
        }.flatMapCompletable { tempMessages ->
            messageRepository.mergeOrReplaceMessageRealmModels(chatId, tempMessages)
        }
    }

    /**
     * Each page request is owned by the destroyer, so disposing the stream cancels page requests
     * still in flight.
     */
    fun onScrolledCloseToTop() {
        backwardPaginator?.fetchMore()
            ?.compose(loadingBackwardsTransformer)
            ?.subscribeWithExceptionLogging()
            ?.ownedBy(destroyer)
    }

    fun onScrolledCloseToBottom() {
        forwardPaginator?.fetchMore()
            ?.compose(loadingForwardTransformer)
            ?.subscribeWithExceptionLogging()
            ?.ownedBy(destroyer)
    }

    /**
     * Completing the subject cuts the temporary phase short, before the copy if it has not run
     * yet, and the stream then continues from the main store.
     */
    fun onJumpToBottom() {
        // The subject may already have been completed by an earlier jump.
        if (!jumpToBottomSubject.hasComplete()) {
            jumpToBottomSubject.onComplete()
        }
    }

    private fun createPaginator(
        chatId: ChatId,
        forward: Boolean,
        useTemporaryDB: Boolean
    ): MessagePaginator {
        // Each page the paginator emits is written to the chosen store, which in turn re-emits the
        // observed message list; an error ends this results subscription after being logged.
        return messagePaginatorFactory.createPaginator(chatId, PAGE_SIZE, forward)
            .let { messagePaginator ->
                messagePaginator.results
                    .subscribe(
                        { page ->
                            storeFetchedMessages(chatId, page.data, useTemporaryDB)
                                .subscribeWithExceptionLogging()
                                .ownedBy(destroyer)
                        }, { error ->
                            messagePaginator.logException(error)
                        }
                    ).ownedBy(destroyer)
                messagePaginator
            }
    }

    private fun fetchAndStoreMessages(
        chatId: ChatId,
        initialMessageStanzaId: String?,
        useTemporaryDB: Boolean
    ): Completable {
        // Loads one page around the target message and shows it with the top loading indicator.
        return fetchMessagesUseCase.invoke(
            FetchMessagesUseCase.Params(
                chatId,
                PAGE_SIZE,
                initialMessageStanzaId
            )
        ).flatMapCompletable { messages ->
            storeFetchedMessages(chatId, messages, useTemporaryDB)
        }.compose(loadingBackwardsTransformer)
    }

    private fun storeFetchedMessages(
        chatId: ChatId,
        messages: List<MessageDTO>,
        useTemporaryDB: Boolean
    ): Completable {
        // The merged result is discarded; only completion or failure matters here.
        return messageRepository.mergeOrReplaceMessages(
            chatId,
            messages,
            getRealmType(useTemporaryDB)
        ).ignoreElement()
    }

    private fun getRealmType(temporaryDB: Boolean) =
        if (temporaryDB) ChatsRealmType.TEMPORARY_MESSAGES
        else ChatsRealmType.MAIN

    data class Params(
        val chatId: ChatId,
        val initialMessageStanzaId: String?
    )

    data class OutputParams(
        val messages: List<ChatMessageRealmModel>,
        val temporaryCache: Boolean
    )

    companion object {
        /**
         * Used both for paginator pages and for the initial fetch around a target message.
         */
        private const val PAGE_SIZE = 50
        private const val SINGLE_MESSAGE_LIST_SIZE = 1
    }

}
