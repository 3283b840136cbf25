/*
 * Represents a group chat member read with Gson: a user id, a role and optional HATEOAS
 * operations. The keys in Operations name the member actions (grant admin, remove, revoke admin)
 * that may be offered. The role defaults to MEMBER when the constructor gets none.
 */
package ch.beekeeper.features.chat.data.dtos

import ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations
import ch.beekeeper.clients.shared.sdk.components.network.models.WithHATEOASOperations
import com.google.gson.annotations.SerializedName

data class GroupChatMemberDTO(
    @SerializedName("user_id") val userId: String,
    val role: Role = Role.MEMBER,
    @SerializedName("_operations") override val operations: HATEOASOperations? = HATEOASOperations()
) : WithHATEOASOperations {

    enum class Role(private val value: String) {
        MEMBER("MEMBER"),
        ADMIN("ADMIN");

        override fun toString(): String = value

        companion object {
            /**
             * Unknown or null strings, such as "OWNER", fall back to MEMBER instead of failing.
             */
            fun parse(role: String?): Role = values().firstOrNull { it.value == role } ?: MEMBER
        }
    }

    object Operations {
        const val GRANT_ADMIN = "grant_admin"
        const val REMOVE = "remove"
        const val REVOKE_ADMIN = "revoke_admin"
    }
}
