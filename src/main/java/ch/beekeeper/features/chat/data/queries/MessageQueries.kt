/*
 * Builds lazy Realm queries over chat messages, outgoing messages and drafts, matching chat ids
 * and message ids by their toString form. Any optional argument left null adds no condition, and
 * every remaining condition has to hold. The newest-first and oldest-first paging queries share
 * getLimitedMessages and differ only in sort direction.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Date

object MessageQueries {

    fun getOutgoingMessages(
        realm: Realm,
        chatId: ChatId? = null,
        messageIds: Collection<MessageId>? = null,
        status: OutgoingChatMessageStatus? = null,
        before: Date? = null
    ): RealmQuery<OutgoingChatMessageRealmModel> {
        var query = realm.where(OutgoingChatMessageRealmModel::class.java)
        if (chatId != null) {
            query = query.equalTo("serializedChatId", chatId.toString())
        }
        if (messageIds != null) {
            query = query.`in`("serializedMessageId", messageIds.map { it.toString() }.toTypedArray())
        }
        // Status is stored as its order value, so the filter compares serializedStatus with
        // status.order.
        if (status != null) {
            query = query.equalTo("serializedStatus", status.order)
        }
        // The before bound is exclusive, so a row created exactly at that date is left out.
        if (before != null) {
            query = query.lessThan("created", before)
        }

        // Rows are grouped by status order first and by creation time second, so every row with a
        // lower status order comes before the others, and each group runs from oldest to newest.
        return query.sort(
            "serializedStatus", Sort.ASCENDING,
            "created", Sort.ASCENDING
        )
    }

    fun getMessageById(realm: Realm, messageId: MessageId): RealmQuery<ChatMessageRealmModel> {
        return realm
            .where(ChatMessageRealmModel::class.java)
            .equalTo("serializedMessageId", messageId.toString())
    }

    fun getMessages(
        realm: Realm,
        chatId: ChatId? = null,
        stanzaIds: Collection<String>? = null,
        senderUserId: String? = null,
        limit: Int? = null
    ): RealmQuery<ChatMessageRealmModel> {
        var query = realm.where(ChatMessageRealmModel::class.java)
        if (chatId != null) {
            query = query.equalTo("serializedChatId", chatId.toString())
        }
        // If every argument is null, the query covers all messages, oldest first.
        if (stanzaIds != null) {
            query = query.`in`("stanzaId", stanzaIds.toTypedArray())
        }
        if (senderUserId != null) {
            query = query.equalTo("senderUserId", senderUserId)
        }
        // The sort is applied before the limit, so the oldest rows are the ones kept.
        query = query.sort("created", Sort.ASCENDING)
        if (limit != null) {
            query = query.limit(limit.toLong())
        }
        return query
    }

    fun getMessageByStanzaId(realm: Realm, stanzaId: String): RealmQuery<ChatMessageRealmModel> {
        return realm
            .where(ChatMessageRealmModel::class.java)
            .equalTo("stanzaId", stanzaId)
    }

    fun getNewestMessages(
        realm: Realm,
        chatId: ChatId,
        limit: Int,
        before: Date? = null
    ): RealmQuery<ChatMessageRealmModel> {
        // To page backwards, pass a before date: a limit of 30 returns up to 30 messages created
        // strictly before it, newest first.
        return getLimitedMessages(realm, chatId, limit, Sort.DESCENDING, before)
    }

    fun getOldestMessages(
        realm: Realm,
        chatId: ChatId,
        limit: Int
    ): RealmQuery<ChatMessageRealmModel> {
        // Returns up to limit messages of the chat, starting from the earliest created, oldest
        // first.
        return getLimitedMessages(realm, chatId, limit, Sort.ASCENDING)
    }

    private fun getLimitedMessages(
        realm: Realm,
        chatId: ChatId,
        limit: Int,
        sortOrder: Sort,
        before: Date? = null
    ): RealmQuery<ChatMessageRealmModel> {
        var query = realm
            .where(ChatMessageRealmModel::class.java)
            .equalTo("serializedChatId", chatId.toString())
        if (before != null) {
            query = query.lessThan("created", before)
        }
        // The sort comes before the limit, so the rows kept are taken from whichever end the sort
        // order puts first.
        return query
            .sort("created", sortOrder)
            .limit(limit.toLong())
    }

    fun getMessagesNotIn(
        realm: Realm,
        chatIds: Collection<ChatId>
    ): RealmQuery<ChatMessageRealmModel> {
        // not() negates only the in() condition that follows, so the query selects every message
        // whose chat id is outside chatIds.
        return realm
            .where(ChatMessageRealmModel::class.java)
            .not()
            .`in`("serializedChatId", chatIds.map { it.toString() }.toTypedArray())
    }

    fun getMessageDraft(realm: Realm, chatId: ChatId): RealmQuery<MessageDraftRealmModel> {
        return realm
            .where(MessageDraftRealmModel::class.java)
            .equalTo("serializedChatId", chatId.toString())
    }

    /**
     * Rows with isInvisible set are skipped. Sorting descending by created with limit 1 then gives
     * at most one row: the latest visible message.
     */
    fun getNewestVisibleMessage(realm: Realm, chatId: ChatId): RealmQuery<ChatMessageRealmModel> {
        return realm
            .where(ChatMessageRealmModel::class.java)
            .equalTo("serializedChatId", chatId.toString())
            .equalTo("isInvisible", false)
            .sort("created", Sort.DESCENDING)
            .limit(1)
    }
}
