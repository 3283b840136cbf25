/*
 * Contract for the chat inbox store, with one item per chat, split into a main box and an archive
 * box by the archive flag. Reads come as one-shot Single values or live Observable streams, and
 * writes come as Completable.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kotlin.time.Duration

interface InboxDAO {
    fun shouldUpdateInbox(archive: Boolean, maxAge: Duration?): Single<Boolean>
    fun getInboxItems(archive: Boolean? = null, chatIds: Collection<ChatId>? = null, limit: Int? = null): Single<List<InboxItemRealmModel>>
    fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel>
    fun getDirtyInboxItems(): Single<List<InboxItemRealmModel>>
    fun getObservableInboxItems(
        archive: Boolean? = null,
        limit: Int? = null,
        chatIds: List<ChatId>? = null,
        filters: List<InboxFilter>? = null,
    ): Observable<List<InboxItemRealmModel>>
    fun getObservableInboxItem(chatId: ChatId): Observable<InboxItemRealmModel>
    /**
     * Deletes only the items of the box picked by archive that are missing from inboxItems; the
     * other box stays as it is.
     */
    fun replaceInbox(inboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable
    fun appendInbox(inboxItems: List<InboxItemRealmModel>): Completable
    /**
     * Flags the snippet as deleted on the items matching the chat, stanza id and sender.
     */
    fun markInboxItemAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable
    fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean): Completable
    fun resetInboxItemUnreadCount(chatId: ChatId): Completable
    fun createOrUpdateInboxItem(params: InboxUpdateParams): Completable
    /**
     * The map-based updates here and below skip chats that have no stored item instead of creating
     * one.
     */
    fun archiveChats(archived: Map<ChatId, Boolean>): Completable
    fun muteChats(mutedUntil: Map<ChatId, Date?>): Completable
    fun setUnreadMessageCount(unreadMessageCounts: Map<ChatId, Int>): Completable
    fun resetDirtyFlag(chatIds: Collection<ChatId>): Completable
    fun removeInboxItem(chatId: ChatId): Completable
}
