/*
 * Contract for chat message storage: received messages, outgoing messages with a send status, and
 * a draft per chat. Reads come as Single values or live Observable streams, and writes come as
 * Completable. Methods taking a ChatsRealmType choose which chat database they touch; where that
 * parameter has a default, leaving it out selects MAIN, while getObservableMessages, getMessages
 * and insertMessages must name one.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.sdk.core.utils.extensions.forEach
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kotlin.time.Duration

interface MessageDAO {
    fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>>
    fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel>
    fun getNewestMessageBefore(chatId: ChatId, before: Date): Single<ChatMessageRealmModel>
    fun getNewestVisibleMessage(chatId: ChatId): Single<ChatMessageRealmModel>
    fun getMessageById(messageId: MessageId): Single<ChatMessageRealmModel>
    /**
     * realmType lets a stanza id lookup reach the in-memory TEMPORARY_MESSAGES or
     * DETACHED_MESSAGES databases as well as MAIN.
     */
    fun getMessagesByStanzaIds(chatId: ChatId? = null, stanzaIds: Collection<String>, realmType: ChatsRealmType = ChatsRealmType.MAIN): Single<List<ChatMessageRealmModel>>
    fun getObservableOutgoingMessages(chatId: ChatId?, status: OutgoingChatMessageStatus?): Observable<List<OutgoingChatMessageRealmModel>>
    fun getOutgoingMessages(chatId: ChatId?, status: OutgoingChatMessageStatus?): Single<List<OutgoingChatMessageRealmModel>>
    fun updateOutgoingMessages(chatId: ChatId?, messageIds: Set<MessageId>?, newStatus: OutgoingChatMessageStatus?, created: Date?): Completable
    fun deleteOutgoingMessages(chatId: ChatId?, messageIds: Set<MessageId>?, status: OutgoingChatMessageStatus?, before: Date?): Completable
    fun getObservableMessages(chatId: ChatId, realmType: ChatsRealmType): Observable<List<ChatMessageRealmModel>>
    fun getMessages(chatId: ChatId, limit: Int?, realmType: ChatsRealmType): Single<List<ChatMessageRealmModel>>
    fun markMessageAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable
    fun storeOutgoingMessage(message: OutgoingChatMessageRealmModel): Completable
    fun storeMessages(messages: Collection<ChatMessageRealmModel>, realmType: ChatsRealmType = ChatsRealmType.MAIN): Completable
    fun updateMessagesIfExist(messages: Collection<ChatMessageRealmModel>): Completable
    fun insertAndReplaceOldMessages(chatId: ChatId, messages: Collection<ChatMessageRealmModel>, realmType: ChatsRealmType = ChatsRealmType.MAIN): Completable
    fun insertMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>, realmType: ChatsRealmType): Completable
    /**
     * Unlike InboxDAO.shouldUpdateInbox, this check can be narrowed to given stanza ids, and
     * includeEmpty must always be stated.
     */
    fun shouldUpdateMessages(chatId: ChatId, stanzaIds: Collection<String>?, maxAge: Duration?, includeEmpty: Boolean): Single<Boolean>
    fun updateMessageReceiptState(stanzaId: String, messageReceiptState: MessageReceiptStateDTO): Completable
    fun updateMessagesMarkedAsReadStatus(stanzaIds: Collection<String>): Completable
    fun deleteMessages(chatId: ChatId): Completable
    fun getMessageDraft(chatId: ChatId): Single<MessageDraftRealmModel>
    /**
     * The draft stores the body and an optional reply together under the chat.
     */
    fun storeMessageDraft(chatId: ChatId, messageBody: String, reply: Reply?): Completable
    fun deleteMessageDraft(chatId: ChatId): Completable
}
