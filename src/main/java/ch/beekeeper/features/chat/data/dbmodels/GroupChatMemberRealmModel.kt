/*
 * Stores one user's membership in a group chat in Realm, with the member's role and the admin
 * actions they may take. The primary key joins the group chat id and the user id, so each user has
 * at most one row per group chat. The role is stored as a string and converted through the role
 * property. As an Updatable, each row carries a cache timestamp and a three-minute maximum cache
 * age.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.database.model.Updatable

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class GroupChatMemberRealmModel(
    userId: String = "",
    groupChatId: String = "",
    role: GroupChatMemberDTO.Role = GroupChatMemberDTO.Role.MEMBER,
    canRemove: Boolean = false,
    canGrantAdmin: Boolean = false,
    canRevokeAdmin: Boolean = false,
) : RealmObject(), Updatable {

    @PrimaryKey
    var id: String

    var userId: String

    /**
     * Indexed so queries that filter members by their group chat can use the index.
     */
    @Index
    var groupChatId: String

    var serializedRole: String? = null

    var canRemove: Boolean

    var canGrantAdmin: Boolean

    var canRevokeAdmin: Boolean

    /**
     * Starts at zero for newly built rows.
     */
    override var cacheTimestamp: Long = 0

    // region Cache
    override val maxCacheAge: Duration
        get() = 3.toDuration(DurationUnit.MINUTES)

    var role: GroupChatMemberDTO.Role
        get() = GroupChatMemberDTO.Role.parse(serializedRole)
        set(value) {
            serializedRole = value.toString()
        }

    companion object {
        // region Fields for queries
        const val FIELD_USER_ID = "userId"
        const val FIELD_GROUP_CHAT_ID = "groupChatId"

        /**
         * For example, group chat "g1" and user "u7" give the key "g1/u7", so callers can rebuild
         * a member's key from the two ids alone.
         */
        fun generatePrimaryKey(groupChatId: String, userId: String) = "$groupChatId/$userId"
    }

    init {
        this.userId = userId
        this.groupChatId = groupChatId
        this.canRemove = canRemove
        this.canGrantAdmin = canGrantAdmin
        this.canRevokeAdmin = canRevokeAdmin
        id = ""
        // Built only after the id fields are assigned, so the key matches the stored ids at
        // construction.
        id = generatePrimaryKey(this.groupChatId, this.userId)
        this.serializedRole = role.toString()
    }
}
