/*
 * Reads and writes chat messages, outgoing messages and message drafts in Realm databases,
 * returning each result as an Rx Single, Observable or Completable through helpers inherited from
 * BaseChatDAO. Each method builds its query with MessageQueries and passes it as a lambda to
 * queryItem, queryList or queryListWithLiveUpdating, or writes inside commit or commitAcrossDBs.
 * Most reads target the main realm, while several methods take a ChatsRealmType so the caller
 * picks the realm. The class keeps no state of its own, so calls can come in any order.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.queries.MessageQueries
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.utils.extensions.forEach
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import kotlin.time.Duration

/**
 * The three constructor values go straight to BaseChatDAO, which owns the realm access and
 * scheduling used by every method here.
 */
internal class MessageDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), MessageDAO {

    override fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>> {
        return queryList(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getOldestMessages(realm, chatId, limit)
        }
    }

    /**
     * MessageQueries is asked for the newest message with a limit of 1, and queryItem turns that
     * query into a Single of one model.
     */
    override fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel> {
        return queryItem(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getNewestMessages(realm, chatId, 1)
        }
    }

    /**
     * Same as getNewestMessage, but the extra before date is passed to the query, so only messages
     * dated earlier can be returned.
     */
    override fun getNewestMessageBefore(chatId: ChatId, before: Date): Single<ChatMessageRealmModel> {
        return queryItem(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getNewestMessages(realm, chatId, 1, before)
        }
    }

    override fun getNewestVisibleMessage(chatId: ChatId): Single<ChatMessageRealmModel> {
        return queryItem(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getNewestVisibleMessage(realm, chatId)
        }
    }

    /**
     * The main lookup and the fallback use the same id query, so a message is found whichever of
     * the two realms holds it.
     */
    override fun getMessageById(messageId: MessageId): Single<ChatMessageRealmModel> {
        // Falls back to the temporary messages realm when the main realm has no match
        return queryItem(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getMessageById(realm, messageId)
        }
            .onSpecificErrorResumeNext(NoSuchElementException::class.java) {
                queryItem(ChatsRealmType.TEMPORARY_MESSAGES.realmType) { realm ->
                    MessageQueries.getMessageById(realm, messageId)
                }
            }
    }

    /**
     * The chatId may be null and is passed on as it is; the caller picks the realm.
     */
    override fun getMessagesByStanzaIds(
        chatId: ChatId?,
        stanzaIds: Collection<String>,
        realmType: ChatsRealmType
    ): Single<List<ChatMessageRealmModel>> {
        return queryList(realmType.realmType) { realm ->
            MessageQueries.getMessages(realm, chatId, stanzaIds)
        }
    }

    /**
     * Built with queryListWithLiveUpdating instead of queryList, which is the only difference from
     * getOutgoingMessages.
     */
    override fun getObservableOutgoingMessages(
        chatId: ChatId?,
        status: OutgoingChatMessageStatus?
    ): Observable<List<OutgoingChatMessageRealmModel>> {
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId, status = status)
        }
    }

    override fun getOutgoingMessages(
        chatId: ChatId?,
        status: OutgoingChatMessageStatus?
    ): Single<List<OutgoingChatMessageRealmModel>> {
        return queryList(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId, status = status)
        }
    }

    /**
     * A null newStatus or created leaves that field as stored. For example, newStatus null and a
     * created date only moves the date on each matched message.
     */
    override fun updateOutgoingMessages(
        chatId: ChatId?,
        messageIds: Set<MessageId>?,
        newStatus: OutgoingChatMessageStatus?,
        created: Date?
    ): Completable {
        return commit { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId, messageIds).findAll()
                .forEach { message ->
                    newStatus?.let { message.status = it }
                    created?.let { message.created = it }
                }
        }
    }

    /**
     * All four filters go to one outgoing-messages query, and every match is removed from the
     * realm, not just flagged.
     */
    override fun deleteOutgoingMessages(
        chatId: ChatId?,
        messageIds: Set<MessageId>?,
        status: OutgoingChatMessageStatus?,
        before: Date?
    ): Completable {
        return commit { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId, messageIds, status, before).findAll()
                .deleteAllFromRealm()
        }
    }

    override fun getObservableMessages(
        chatId: ChatId,
        realmType: ChatsRealmType
    ): Observable<List<ChatMessageRealmModel>> {
        return queryListWithLiveUpdating(realmType.realmType) { realm ->
            MessageQueries.getMessages(realm, chatId)
        }
    }

    override fun getMessages(
        chatId: ChatId,
        limit: Int?,
        realmType: ChatsRealmType
    ): Single<List<ChatMessageRealmModel>> {
        return queryList(realmType.realmType) { realm ->
            MessageQueries.getMessages(realm, chatId, limit = limit)
        }
    }

    /**
     * This is a soft delete: matches are chosen by chat, stanza id and sender, and only their
     * isDeleted flag is set, so the rows stay stored.
     */
    override fun markMessageAsDeleted(
        chatId: ChatId,
        senderUserId: String,
        messageStanzaId: String
    ): Completable {
        return commitAcrossDBs { realm ->
            MessageQueries.getMessages(realm, chatId, listOf(messageStanzaId), senderUserId)
                .forEach { it.isDeleted = true }
        }
    }

    /**
     * A single outgoing message is written through CreateOrUpdateTransaction, which updates a
     * stored copy or creates a new one.
     */
    override fun storeOutgoingMessage(message: OutgoingChatMessageRealmModel): Completable {
        return commit { realm ->
            CreateOrUpdateTransaction(message).execute(realm)
        }
    }

    /**
     * Writes the whole collection in one commit to the realm the caller names.
     */
    override fun storeMessages(
        messages: Collection<ChatMessageRealmModel>,
        realmType: ChatsRealmType
    ): Completable {
        return commit(
            realmType,
            CreateOrUpdateTransaction(messages)
        )
    }

    /**
     * Only messages that are already stored and neither deleted nor invisible are written. For
     * example, if one of three messages is not stored and another is stored with isDeleted set,
     * only the third is written.
     */
    override fun updateMessagesIfExist(messages: Collection<ChatMessageRealmModel>): Completable {
        return commitAcrossDBs { realm ->
            messages.filter {
                val message = MessageQueries.getMessageById(realm, it.id).findFirst()
                val messageExists = message != null
                val isInvisible = message?.isDeleted == true || message?.isInvisible == true

                messageExists && !isInvisible
            }.let { CreateOrUpdateTransaction(it).execute(realm) }
        }
    }

    /**
     * The oldest created date in the page is the cutoff. An empty page gives no cutoff and returns
     * without any change.
     */
    override fun insertAndReplaceOldMessages(
        chatId: ChatId,
        messages: Collection<ChatMessageRealmModel>,
        realmType: ChatsRealmType
    ): Completable {
        return commit(realmType) { realm ->
            val oldestMessageDate = messages.minByOrNull { it.created }?.created ?: return@commit

            // Stored messages of this chat dated before the cutoff are chosen by the filter and
            // deleted, so a page with no overlap leaves no gap before it; stored messages from the
            // cutoff on are kept.
            ReplaceTransaction(
                objects = messages,
                oldObjectsQuery = { MessageQueries.getMessages(it, chatId) },
                oldObjectsFilter = { it.created.before(oldestMessageDate) }
            ).execute(realm)
        }
    }

    /**
     * Writes the list with CreateOrUpdateTransaction into the chosen realm, the same way
     * storeMessages does.
     */
    override fun insertMessages(
        chatId: ChatId,
        messages: List<ChatMessageRealmModel>,
        realmType: ChatsRealmType
    ): Completable {
        return commit(
            realmType,
            CreateOrUpdateTransaction(messages)
        )
    }

    /**
     * With stanzaIds given, the check covers those messages with no chat filter. Without them, it
     * covers only the chat's newest message. maxAge and includeEmpty are passed to shouldUpdate
     * unchanged.
     */
    override fun shouldUpdateMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>?,
        maxAge: Duration?,
        includeEmpty: Boolean
    ): Single<Boolean> {
        return shouldUpdate(ChatsRealmType.MAIN.realmType, maxAge, includeEmpty) { realm ->
            stanzaIds
                ?.let { MessageQueries.getMessages(realm, stanzaIds = it) }
                ?: MessageQueries.getNewestMessages(realm, chatId, 1)
        }
    }

    /**
     * Nothing happens for an unknown stanza id. A stored state is only replaced when the new one
     * supersedes it, so a late, older receipt cannot overwrite a newer state.
     */
    override fun updateMessageReceiptState(
        stanzaId: String,
        messageReceiptState: MessageReceiptStateDTO
    ): Completable {
        return commitAcrossDBs { realm ->
            val message =
                MessageQueries.getMessageByStanzaId(realm, stanzaId).findFirst()
            message ?: return@commitAcrossDBs

            if (messageReceiptState.supersedes(message.receiptState)) {
                message.receiptState = messageReceiptState
            }
        }
    }

    /**
     * Only messages not yet marked as read are written. Messages already read are left as stored,
     * and the flag is never set back to false here.
     */
    override fun updateMessagesMarkedAsReadStatus(stanzaIds: Collection<String>): Completable {
        return commitAcrossDBs { realm ->
            MessageQueries.getMessages(realm, stanzaIds = stanzaIds).findAll()
                .forEach { message ->
                    if (!message.isMarkedAsRead) {
                        message.isMarkedAsRead = true
                    }
                }
        }
    }

    /**
     * Unlike markMessageAsDeleted, this removes every message of the chat from the realm that
     * commit opens.
     */
    override fun deleteMessages(chatId: ChatId): Completable {
        return commit { realm ->
            MessageQueries.getMessages(realm, chatId).findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * Looks up the chat's draft in the main realm.
     */
    override fun getMessageDraft(chatId: ChatId): Single<MessageDraftRealmModel> {
        return queryItem(ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getMessageDraft(realm, chatId)
        }
    }

    /**
     * A new draft model is built from chatId, body and reply and written with
     * CreateOrUpdateTransaction, so any stored draft for the chat is updated instead of kept
     * beside it.
     */
    override fun storeMessageDraft(
        chatId: ChatId,
        messageBody: String,
        reply: Reply?
    ): Completable {
        return commit(
            CreateOrUpdateTransaction(MessageDraftRealmModel(chatId, messageBody, reply))
        )
    }

    /**
     * Removes every draft the query finds for the chat.
     */
    override fun deleteMessageDraft(chatId: ChatId): Completable {
        return commit { realm -> MessageQueries.getMessageDraft(realm, chatId).findAll().deleteAllFromRealm() }
    }
}
