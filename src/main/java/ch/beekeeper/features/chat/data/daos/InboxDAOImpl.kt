/*
 * Realm-backed inbox store built on BaseChatDAO. Reads hand InboxQueries to queryList, queryItem
 * and their live-updating forms, and each write runs in one commit block that receives the Realm.
 * Single-chat edits go through update and map edits through updateEach, and both skip chats with
 * no stored item. Apart from the create-or-update transactions of replaceInbox and appendInbox,
 * only createOrUpdateInboxItem adds an item for a chat that has none.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.mappers.toDbModel
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.data.queries.InboxQueries
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import java.util.Date
import kotlin.time.Duration

internal class InboxDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), InboxDAO {

    /**
     * BaseChatDAO.shouldUpdate judges the items of the box picked by archive against maxAge.
     */
    override fun shouldUpdateInbox(archive: Boolean, maxAge: Duration?): Single<Boolean> =
        shouldUpdate(maxAge = maxAge) { InboxQueries.getInboxItems(it, archive = archive) }

    override fun getInboxItems(archive: Boolean?, chatIds: Collection<ChatId>?, limit: Int?): Single<List<InboxItemRealmModel>> =
        queryList { InboxQueries.getInboxItems(it, archive = archive, chatIds = chatIds, limit = limit) }

    override fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel> =
        queryItem { InboxQueries.getOldestInboxItem(it, archive) }

    override fun getDirtyInboxItems(): Single<List<InboxItemRealmModel>> =
        queryList { InboxQueries.getDirtyInboxItems(it) }

    /**
     * Unlike getInboxItems, the live form also forwards filters to the query.
     */
    override fun getObservableInboxItems(
        archive: Boolean?,
        limit: Int?,
        chatIds: List<ChatId>?,
        filters: List<InboxFilter>?,
    ): Observable<List<InboxItemRealmModel>> = queryListWithLiveUpdating {
        InboxQueries.getInboxItems(it, archive = archive, chatIds = chatIds, filters = filters, limit = limit)
    }

    override fun getObservableInboxItem(chatId: ChatId): Observable<InboxItemRealmModel> =
        queryItemWithLiveUpdating { InboxQueries.getInboxItem(it, chatId) }

    /**
     * Items of the box that are not in [inboxItems] are removed; the others are written anew.
     */
    override fun replaceInbox(inboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable = commit { realm ->
        val chatIds = inboxItems.map { it.chatId }.toSet()
        // Items of the chosen box that are absent from the new list are deleted first, and the
        // other box is never scanned. For example, with A, B and C stored and a new list of B and
        // D, A and C are deleted, then B and D are written.
        InboxQueries.getInboxItems(realm, archive = archive).findAll()
            .filter { it.chatId !in chatIds }
            .forEach { it.deleteFromRealm() }
        // Runs on the same Realm, so the deleting and the writing happen in this one commit block.
        CreateOrUpdateTransaction(inboxItems).execute(realm)
    }

    override fun appendInbox(inboxItems: List<InboxItemRealmModel>): Completable =
        commit(CreateOrUpdateTransaction(inboxItems))

    /**
     * Every matching item is flagged, not just the first, and the snippet fields stay as they are.
     */
    override fun markInboxItemAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable =
        commit { realm ->
            InboxQueries.getInboxItem(realm, chatId, messageStanzaId, senderUserId).findAll()
                .forEach { it.snippetIsDeleted = true }
        }

    override fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean): Completable =
        update(chatId) { item ->
            item.isArchived = archive
            item.mutedUntil = mutedUntil
            // Marking as read zeroes the count; marking as unread keeps an existing count but
            // forces it to at least 1. For example, 0 becomes 1 and 4 stays 4.
            item.unreadMessageCount = if (read) 0 else item.unreadMessageCount.coerceAtLeast(1)
        }

    override fun resetInboxItemUnreadCount(chatId: ChatId): Completable =
        update(chatId) { it.unreadMessageCount = 0 }

    /**
     * Finds the chat's item, or stores a new one dated with the message's created time, so a first
     * message dates the item even when updateTimestamp is false. The assignments that follow then
     * edit that managed item inside this commit.
     */
    override fun createOrUpdateInboxItem(params: InboxUpdateParams): Completable = commit { realm ->
        val item = InboxQueries.getInboxItem(realm, params.chatId).findFirst()
            ?: realm.copyToRealmOrUpdate(InboxItemRealmModel(chatId = params.chatId, updated = params.created))
        // The last stanza id always follows the new message, even when the snippet is kept.
        item.lastMessageStanzaId = params.stanzaId
        // The snippet is replaced on request or when the item has none yet. The deleted flag is
        // cleared because the snippet now describes params.stanzaId.
        if (params.updateContent || item.snippetStanzaId == null) {
            item.snippetStanzaId = params.stanzaId
            item.snippetSenderUserId = params.senderUserId
            item.snippetBody = params.body
            item.snippetAttachment = params.attachmentInfo?.toDbModel()
            item.snippetEventMessage = params.eventMessage
            item.snippetIsDeleted = false
        }
        // Each flag acts on its own. For example, a message with updateTimestamp, unarchive and
        // incrementUnreadCount set moves updated to its time, unarchives the chat and raises the
        // count from 2 to 3.
        if (params.updateTimestamp) item.updated = params.created
        if (params.unarchive) item.isArchived = false
        if (params.incrementUnreadCount) item.unreadMessageCount += 1
    }

    override fun archiveChats(archived: Map<ChatId, Boolean>): Completable =
        updateEach(archived) { item, value -> item.isArchived = value }

    override fun muteChats(mutedUntil: Map<ChatId, Date?>): Completable =
        updateEach(mutedUntil) { item, value -> item.mutedUntil = value }

    override fun setUnreadMessageCount(unreadMessageCounts: Map<ChatId, Int>): Completable =
        updateEach(unreadMessageCounts) { item, value -> item.unreadMessageCount = value }

    /**
     * Clears hasDirtyMetadata on every item found for the listed chats.
     */
    override fun resetDirtyFlag(chatIds: Collection<ChatId>): Completable = commit { realm ->
        InboxQueries.getInboxItems(realm, chatIds = chatIds).findAll().forEach { it.hasDirtyMetadata = false }
    }

    /**
     * Removes every item of the chat, duplicates included; if there is no item, nothing is
     * deleted.
     */
    override fun removeInboxItem(chatId: ChatId): Completable = commit { realm ->
        InboxQueries.getInboxItem(realm, chatId).findAll().deleteAllFromRealm()
    }

    /**
     * Edits the chat's first stored item; when there is none, the block does nothing and raises no
     * error.
     */
    private fun update(chatId: ChatId, operation: (InboxItemRealmModel) -> Unit): Completable = commit { realm ->
        InboxQueries.getInboxItem(realm, chatId).findFirst()?.let(operation)
    }

    /**
     * Applies each entry in turn within one commit block. For example, archiving A as true and X
     * as false with only A stored changes A alone.
     */
    private fun <T> updateEach(values: Map<ChatId, T>, operation: (InboxItemRealmModel, T) -> Unit): Completable =
        commit { realm: Realm ->
            values.forEach { (chatId, value) ->
                InboxQueries.getInboxItem(realm, chatId).findFirst()?.let { operation(it, value) }
            }
        }
}
