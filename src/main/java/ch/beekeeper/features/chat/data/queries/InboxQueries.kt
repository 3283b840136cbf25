/*
 * Builds Realm queries over inbox items: a filtered listing with the newest first, rows with
 * hasDirtyMetadata set, the oldest item in one archive state, and one chat's item, which can be
 * narrowed to its snippet. Any optional argument left null adds no condition.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.ui.inbox.models.GroupChats
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.OneOnOne
import ch.beekeeper.features.chat.ui.inbox.models.Unread
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.toStrings
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object InboxQueries {

    fun getInboxItems(
        realm: Realm,
        archive: Boolean? = null,
        chatIds: Collection<ChatId>? = null,
        filters: List<InboxFilter>? = null,
        limit: Int? = null
    ): RealmQuery<InboxItemRealmModel> {
        var query = realm.where(InboxItemRealmModel::class.java)
        if (archive != null) {
            query = query.equalTo("isArchived", archive)
        }
        if (chatIds != null) {
            query = query.`in`("serializedChatId", chatIds.toStrings().toTypedArray())
        }
        // Filters combine with AND, so Unread with GroupChats gives unread group chats. GroupChats
        // with OneOnOne matches nothing, because no id starts with both "group/" and "user/".
        // Filter types not listed here add no condition.
        if (filters != null) {
            filters.forEach { filter ->
                when (filter) {
                    is Unread -> query = query.greaterThan("unreadMessageCount", 0)
                    is GroupChats -> query = query.beginsWith("serializedChatId", "group/")
                    is OneOnOne -> query = query.beginsWith("serializedChatId", "user/")
                }
            }
        }
        // The sort comes before the limit, so a limit of 20 keeps the 20 most recently updated
        // items, newest first.
        val sorted = query.sort("updated", Sort.DESCENDING)
        return if (limit != null) sorted.limit(limit.toLong()) else sorted
    }

    fun getDirtyInboxItems(realm: Realm): RealmQuery<InboxItemRealmModel> {
        return realm
            .where(InboxItemRealmModel::class.java)
            .equalTo("hasDirtyMetadata", true)
    }

    /**
     * Sorting ascending by updated with limit 1 yields at most one row: the least recently updated
     * item in that archive state.
     */
    fun getOldestInboxItem(realm: Realm, archive: Boolean): RealmQuery<InboxItemRealmModel> {
        return realm
            .where(InboxItemRealmModel::class.java)
            .equalTo("isArchived", archive)
            .sort("updated", Sort.ASCENDING)
            .limit(1)
    }

    fun getInboxItem(
        realm: Realm,
        chatId: ChatId,
        stanzaId: String? = null,
        senderUserId: String? = null
    ): RealmQuery<InboxItemRealmModel> {
        var query = realm
            .where(InboxItemRealmModel::class.java)
            .equalTo("serializedChatId", chatId.toString())
        // With a stanza id or sender set, the item matches only if its snippet fields hold those
        // values. An empty result can therefore mean the item exists but shows a different
        // snippet.
        if (stanzaId != null) {
            query = query.equalTo("snippetStanzaId", stanzaId)
        }
        if (senderUserId != null) {
            query = query.equalTo("snippetSenderUserId", senderUserId)
        }
        return query
    }
}
