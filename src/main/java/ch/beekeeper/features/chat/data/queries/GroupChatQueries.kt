/*
 * Builds lazy Realm queries over group chats and their members. Each function only adds conditions
 * and returns the query, so callers decide how to run it, and every chained condition has to hold.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.sdk.core.utils.extensions.stripDiacritics
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery

object GroupChatQueries {

    fun getGroupChat(realm: Realm, groupChatId: String): RealmQuery<GroupChatRealmModel> {
        return realm
            .where(GroupChatRealmModel::class.java)
            .equalTo("id", groupChatId)
    }

    fun getGroupChats(realm: Realm, groupChatIds: Collection<String>): RealmQuery<GroupChatRealmModel> {
        return realm
            .where(GroupChatRealmModel::class.java)
            .`in`("id", groupChatIds.toTypedArray())
    }

    /**
     * Each space-separated word of the filter must appear in normalizedTitle, ignoring case and in
     * any order. For "sales team", a title has to contain both "sales" and "team", and a repeated
     * word counts once because of toSet.
     */
    fun getGroupChatsByTitle(realm: Realm, titleFilter: String): RealmQuery<GroupChatRealmModel> {
        val filterComponents = titleFilter.stripDiacritics().split(" ".toRegex()).toSet()
        var query = realm.where(GroupChatRealmModel::class.java)
        for (component in filterComponents) {
            query = query
                .contains("normalizedTitle", component, Case.INSENSITIVE)
        }
        return query
    }

    fun getGroupChatMembers(
        realm: Realm,
        groupChatId: String,
        userId: String? = null
    ): RealmQuery<GroupChatMemberRealmModel> {
        var query = realm
            .where(GroupChatMemberRealmModel::class.java)
            .equalTo("groupChatId", groupChatId)
        // Without userId, every member row of the group matches; with it, only that user's row
        // matches.
        if (userId != null) {
            query = query.equalTo("userId", userId)
        }
        return query
    }
}
