/*
 * Connects the chat server, reached through ChatActions, with the local inbox store in InboxDAO,
 * and maps between server, database and domain models. Remote fetches turn server pages into
 * domain objects with the JID translator, which exists only while ChatActions is connected. Local
 * reads and writes go straight to the DAO, with mapping added. Archive, mute and read changes
 * first load the stored items, then pass the server call, the new state and the old state to
 * RepositoryUtil.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.InboxDAO
import ch.beekeeper.features.chat.data.mappers.toDbModels
import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.mappers.toDomainModels
import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.data.models.InboxBinPage
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.extensions.toJIDs
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.InboxBinPageDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxPage
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.extensions.toDateFromNow

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import kotlin.time.Duration

class InboxRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val inboxDAO: InboxDAO,
    private val redDotRepository: RedDotRepository,
) {

    /**
     * Evaluated on every access, not cached. It throws XMPPException when ChatActions has no
     * translator, so callers inside Rx lambdas receive that as an error signal rather than a
     * crash.
     */
    private val jidTranslator: JIDTranslator
        get() = chatActions.jidTranslator ?: throw XMPPException("ChatActions not connected, cannot access JID Translator")

    // Resolves the translator lazily, on subscription.
    private val jidTranslatorSingle: Single<JIDTranslator>
        get() = Single.fromCallable { jidTranslator }

    fun shouldUpdateInbox(archive: Boolean, maxAge: Duration? = null): Single<Boolean> {
        return inboxDAO.shouldUpdateInbox(archive, maxAge)
    }

    fun fetchInboxChangesSinceByPage(
        archive: Boolean,
        since: Date,
        previousPageId: String? = null
    ): Single<InboxPage> {
        // The translator is read inside map, when the response arrives. A connection lost between
        // request and response therefore fails this Single.
        return chatActions.fetchInboxChangesSince(archive, since, previousPageId)
            .map { inboxPageDTO -> inboxPageDTO.toDomainModel(archive, jidTranslator) }
    }

    fun fetchInboxBinChangesSinceByPage(
        since: Date,
        previousPageId: String? = null
    ): Single<InboxBinPage> {
        // Only group chat ids are kept, and toSet collapses duplicates. Two items for the same
        // group yield one id.
        return chatActions.fetchInboxBinChangesSince(since, previousPageId)
            .map { fetchInboxBinChangesSiceResult ->
                val chatIds = fetchInboxBinChangesSiceResult.inboxItems.map { inboxItemDTO ->
                    inboxItemDTO.snippet.chat.toChatId(jidTranslator)
                }.filterIsInstance<ChatId.GroupChatId>().toSet()
                // hasMore and pageId are copied unchanged so that callers can request the next
                // page with pageId as previousPageId.
                InboxBinPageDTO(
                    ids = chatIds,
                    hasMore = fetchInboxBinChangesSiceResult.hasMore,
                    pageId = fetchInboxBinChangesSiceResult.pageId
                ).toDomainModel()
            }
    }

    fun fetchInbox(archive: Boolean, limit: Int, before: Date? = null): Single<List<InboxItem>> {
        // ChatActions takes before ahead of limit, the reverse of this method's parameter order.
        return chatActions.fetchInbox(archive, before, limit)
            .map { inboxPage -> inboxPage.toDomainModels(archive, jidTranslator) }
    }

    fun getInboxItem(chatId: ChatId): Single<InboxItem> {
        // first() throws NoSuchElementException when the DAO returns an empty list. A chat not
        // stored locally therefore ends this Single with an error.
        return inboxDAO.getInboxItems(chatIds = setOf(chatId))
            .map { it.first().toDomainModel() }
    }

    fun getInboxItems(archive: Boolean? = null, limit: Int? = null): Single<List<InboxItem>> {
        // Null archive and limit are passed through unchanged, and the DAO decides what null
        // means.
        return inboxDAO.getInboxItems(archive = archive, limit = limit)
            .map { it.toDomainModels() }
    }

    fun getOldestInboxItem(archive: Boolean): Single<InboxItem> {
        return inboxDAO.getOldestInboxItem(archive = archive).map { it.toDomainModel() }
    }

    fun getDirtyInboxItems(): Single<List<InboxItem>> {
        return inboxDAO.getDirtyInboxItems().map { it.toDomainModels() }
    }

    fun getObservableInboxItems(
        archive: Boolean? = null,
        limit: Int? = null,
        chatIds: List<ChatId>? = null,
        filters: List<InboxFilter>? = null
    ): Observable<List<InboxItem>> {
        // Each DAO emission is mapped into a fresh domain list, so subscribers see every change to
        // the stored rows.
        return inboxDAO.getObservableInboxItems(
            archive = archive,
            limit = limit,
            chatIds = chatIds,
            filters = filters,
        ).map { dbModels -> dbModels.toDomainModels() }
    }

    fun getObservableInboxItem(chatId: ChatId): Observable<InboxItem> {
        return inboxDAO.getObservableInboxItem(chatId).map { it.toDomainModel() }
    }

    fun replaceInbox(inboxItems: List<InboxItem>, archive: Boolean, sessionId: String): Completable {
        // Deferred so that toDbModels runs at subscription and any mapping failure becomes an
        // error of the Completable. Every row is stamped with sessionId.
        return Completable.defer {
            inboxDAO.replaceInbox(inboxItems.toDbModels(sessionId), archive = archive)
        }
    }

    fun appendInbox(inboxItems: List<InboxItem>, sessionId: String): Completable {
        return Completable.defer {
            // Adds rows without the archive-scoped replacement that replaceInbox performs.
            inboxDAO.appendInbox(inboxItems.toDbModels(sessionId))
        }
    }

    fun markInboxItemAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable {
        return inboxDAO.markInboxItemAsDeleted(chatId, senderUserId, messageStanzaId)
    }

    fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean): Completable {
        return inboxDAO.updateInboxItem(chatId, archive, mutedUntil, read)
    }

    fun resetInboxItemUnreadCount(chatId: ChatId): Completable {
        // andThen runs the red dot decrement only after the local reset succeeds. It runs on every
        // successful reset, whatever the previous unread count was.
        return inboxDAO.resetInboxItemUnreadCount(chatId).andThen(
            redDotRepository.decreaseRedDotCount()
        )
    }

    fun createOrUpdateInboxItem(params: InboxUpdateParams): Completable {
        return inboxDAO.createOrUpdateInboxItem(params)
    }

    /**
     * Archives or unarchives the specified [chatIds] and returns a [Completable]
     * that completes when the operation is finished.
     *
     * The local state is changed immediately and reverted if the request fails.
     */
    fun archiveChats(archive: Boolean, chatIds: Collection<ChatId>): Completable {
        // The translator is resolved at subscription. When ChatActions is disconnected, the
        // Completable fails before the database is read or the server is contacted. Old state
        // covers only chats that have a stored row. For example, archiving {A, B} sets both to
        // true and can revert each to its stored isArchived.
        return jidTranslatorSingle
            .flatMapCompletable { jidTranslator ->
                inboxDAO.getInboxItems(
                    chatIds = chatIds,
                ).flatMapCompletable { inboxItems ->
                    RepositoryUtil.changeStateImmediatelyOrRevert(
                        chatActions.archiveChats(
                            archive = archive,
                            chats = chatIds.toJIDs(jidTranslator)
                        ),
                        getNewState = { chatIds.associateWith { archive } },
                        getOldState = { inboxItems.associate { it.chatId to it.isArchived } },
                        setState = inboxDAO::archiveChats,
                    )
                }
            }
    }

    /**
     * Mutes the specified [chatIds] for the given [mutedFor] duration and returns a [Completable]
     * that completes when the operation is finished.
     *
     * The local state is changed immediately and reverted if the request fails.
     */
    fun muteChats(mutedFor: Duration?, chatIds: Collection<ChatId>): Completable {
        // A null mutedFor gives a null mutedUntil for every chat. A one-hour duration gives the
        // date one hour after getNewState is evaluated, so the local date and the server's may
        // differ slightly.
        return jidTranslatorSingle
            .flatMapCompletable { jidTranslator ->
                inboxDAO.getInboxItems(
                    chatIds = chatIds,
                ).flatMapCompletable { inboxItems ->
                    RepositoryUtil.changeStateImmediatelyOrRevert(
                        chatActions.muteChats(
                            mutedFor = mutedFor,
                            chats = chatIds.toJIDs(jidTranslator)
                        ),
                        getNewState = { chatIds.associateWith { mutedFor?.toDateFromNow() } },
                        getOldState = { inboxItems.associate { it.chatId to it.mutedUntil } },
                        setState = inboxDAO::muteChats,
                    )
                }
            }
    }

    /**
     * Marks the specified [chatIds] as read or unread and returns a [Completable]
     * that completes when the operation is finished.
     *
     * The local state is changed immediately and reverted if the request fails.
     */
    fun markChatsAsRead(read: Boolean, chatIds: Collection<ChatId>): Completable {
        // Read is stored locally as an unread count, 0 for read and 1 for unread. Because the old
        // state holds the stored count, a failed request restores the exact value, such as 5,
        // rather than 1.
        return jidTranslatorSingle
            .flatMapCompletable { jidTranslator ->
                inboxDAO.getInboxItems(
                    chatIds = chatIds,
                ).flatMapCompletable { inboxItems ->
                    RepositoryUtil.changeStateImmediatelyOrRevert(
                        chatActions.markChatsAsRead(
                            read = read,
                            chats = chatIds.toJIDs(jidTranslator)
                        ),
                        getNewState = { chatIds.associateWith { if (read) 0 else 1 } },
                        getOldState = { inboxItems.associate { it.chatId to it.unreadMessageCount } },
                        setState = inboxDAO::setUnreadMessageCount,
                    )
                }
            }
    }

    fun fetchChatState(chatId: ChatId): Single<ChatState> {
        // Deferred so that the translator lookup and the toJid conversion happen at subscription.
        // Without it, a disconnected state would throw from this call itself instead of failing
        // the Single.
        return Single.defer {
            chatActions.fetchConversationState(chatId.toJid(jidTranslator)).map { fetchConversationStateResult ->
                val chatState = ChatState(
                    fetchConversationStateResult.archived,
                    fetchConversationStateResult.mutedUntil,
                    fetchConversationStateResult.read,
                )
                chatState
            }
        }
    }

    fun resetDirtyFlag(chatIds: Collection<ChatId>): Completable {
        // Takes the chat ids whose dirty flag should be cleared, the flag that getDirtyInboxItems
        // selects on.
        return inboxDAO.resetDirtyFlag(chatIds)
    }
}
