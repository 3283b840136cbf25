/*
 * Declares the storage contract for group chats and their members. One-shot reads return Single,
 * streams return Observable and writes return Completable. Only getGroupChat has a body: it reuses
 * the set-based lookup with a one-element set, so implementations need just the set version.
 */
package ch.beekeeper.features.chat.data.daos

import android.net.Uri
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface GroupChatDAO {

    fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel>

    fun getObservableGroupChats(groupChatIds: Set<String>): Observable<List<GroupChatRealmModel>>

    fun getObservableGroupChatsByTitle(titleFilter: String): Observable<List<GroupChatRealmModel>>

    /**
     * first() throws on an empty list, so the Single errors when no stored chat has this ID rather
     * than emitting anything.
     */
    fun getGroupChat(groupChatId: String): Single<GroupChatRealmModel> =
        getGroupChats(setOf(groupChatId)).map { it.first() }

    fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChatRealmModel>>

    fun storeGroupChat(groupChat: GroupChatRealmModel): Completable

    fun storeGroupChats(groupChats: List<GroupChatRealmModel>): Completable

    fun removeGroupChat(groupChatId: String): Completable

    /**
     * The member list comes first and the chat ID second, the reverse of the other member methods.
     */
    fun replaceMembersForGroupChat(groupChatMembers: List<GroupChatMemberRealmModel>, groupChatId: String): Completable

    /**
     * In the implementation, a null title, description or avatar leaves that stored field
     * unchanged.
     */
    fun updateGroupChat(groupChatId: String, title: String?, description: String?, avatar: Uri?): Completable

    fun storeGroupChatMember(groupChatMember: GroupChatMemberRealmModel): Completable

    /**
     * A userId narrows the lookup to that member, while the default null is what the
     * implementation passes for whole-chat member queries.
     */
    fun getGroupChatMembers(groupChatId: String, userId: String? = null): Single<List<GroupChatMemberRealmModel>>

    fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>>

    fun setGroupChatMemberRole(groupChatId: String, userId: String, role: GroupChatMemberDTO.Role): Completable

    fun removeGroupChatMember(groupChatId: String, userId: String): Completable

    fun removeGroupChatMembers(groupChatId: String): Completable
}
