/*
 * Realm-backed implementation of GroupChatDAO that works only on the MAIN chat database. Each
 * method builds its query through GroupChatQueries and hands it to a BaseDAO helper: queryList for
 * one-shot reads, the LiveUpdating variants for Observable streams, and commit for writes. Writes
 * that change existing objects look them up inside the transaction. A missing chat or member
 * therefore makes the write do nothing instead of failing.
 */
package ch.beekeeper.features.chat.data.daos

import android.net.Uri
import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.queries.GroupChatQueries
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class GroupChatDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), GroupChatDAO {

    override fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel> {
        return queryItemWithLiveUpdating(ChatsRealmType.MAIN.realmType) { GroupChatQueries.getGroupChat(it, groupChatId) }
    }

    override fun getObservableGroupChats(groupChatIds: Set<String>): Observable<List<GroupChatRealmModel>> {
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { GroupChatQueries.getGroupChats(it, groupChatIds) }
    }

    override fun getObservableGroupChatsByTitle(titleFilter: String): Observable<List<GroupChatRealmModel>> {
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { realm -> GroupChatQueries.getGroupChatsByTitle(realm, titleFilter) }
    }

    override fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChatRealmModel>> {
        return queryList(ChatsRealmType.MAIN.realmType) { GroupChatQueries.getGroupChats(it, groupChatIds) }
    }

    override fun storeGroupChat(groupChat: GroupChatRealmModel): Completable {
        return commit(CreateOrUpdateTransaction(groupChat))
    }

    override fun updateGroupChat(groupChatId: String, title: String?, description: String?, avatar: Uri?): Completable {
        return commit { realm ->
            GroupChatQueries.getGroupChat(realm, groupChatId).findFirst()?.apply {
                // Each field is written only when its argument is non-null, so updateGroupChat(id,
                // "New", null, null) changes the title and keeps the stored description and
                // avatar.
                title?.let { this.title = title }
                description?.let { this.description = description }
                // The avatar is stored as the Uri's string form, not as a Uri.
                avatar?.let { this.avatar = avatar.toString() }
            }
        }
    }

    override fun storeGroupChats(groupChats: List<GroupChatRealmModel>): Completable {
        return commit(CreateOrUpdateTransaction(groupChats))
    }

    override fun removeGroupChat(groupChatId: String): Completable {
        // deleteAllFromRealm on an empty result deletes nothing, so removing an unknown chat
        // completes normally; the chat's members are removed only by the separate member calls.
        return commit { realm -> GroupChatQueries.getGroupChat(realm, groupChatId).findAll().deleteAllFromRealm() }
    }

    override fun replaceMembersForGroupChat(groupChatMembers: List<GroupChatMemberRealmModel>, groupChatId: String): Completable {
        // The member query passes a null user ID, the same query removeGroupChatMembers deletes
        // with. ReplaceTransaction gets it as a function of the realm rather than as ready
        // results.
        return commit(ReplaceTransaction(groupChatMembers) { GroupChatQueries.getGroupChatMembers(it, groupChatId, null) })
    }

    override fun storeGroupChatMember(groupChatMember: GroupChatMemberRealmModel): Completable {
        return commit(CreateOrUpdateTransaction(groupChatMember))
    }

    override fun getGroupChatMembers(groupChatId: String, userId: String?): Single<List<GroupChatMemberRealmModel>> {
        return queryList(ChatsRealmType.MAIN.realmType) { GroupChatQueries.getGroupChatMembers(it, groupChatId, userId) }
    }

    override fun setGroupChatMemberRole(groupChatId: String, userId: String, role: GroupChatMemberDTO.Role): Completable {
        // Looks up one member by chat and user ID; if none is stored, findFirst gives null and no
        // role is set.
        return commit { realm ->
            GroupChatQueries.getGroupChatMembers(realm, groupChatId, userId)
                .findFirst()?.apply {
                    this.role = role
                }
        }
    }

    override fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>> {
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { GroupChatQueries.getGroupChatMembers(it, groupChatId, null) }
    }

    override fun removeGroupChatMember(groupChatId: String, userId: String): Completable {
        // The query is filtered by userId, so only that member's rows are deleted, and an empty
        // match does nothing.
        return commit { realm -> GroupChatQueries.getGroupChatMembers(realm, groupChatId, userId).findAll().deleteAllFromRealm() }
    }

    override fun removeGroupChatMembers(groupChatId: String): Completable {
        // Same query as removeGroupChatMember but with a null user ID, matching the query
        // replaceMembersForGroupChat replaces.
        return commit { realm -> GroupChatQueries.getGroupChatMembers(realm, groupChatId, null).findAll().deleteAllFromRealm() }
    }
}
