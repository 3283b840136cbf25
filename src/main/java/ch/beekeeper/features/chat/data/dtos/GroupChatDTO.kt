package ch.beekeeper.features.chat.data.dtos

import ch.beekeeper.clients.shared.sdk.components.network.models.HATEOASOperations
import ch.beekeeper.clients.shared.sdk.components.network.models.WithHATEOASOperations
import ch.beekeeper.features.chat.data.models.ChatType
import com.google.gson.annotations.SerializedName

data class GroupChatDTO(
    val id: String,
    val title: String = "",
    val description: String? = null,
    val avatar: String? = null,
    @SerializedName("badge_icon") val badgeIcon: BadgeIcon? = null,
    @SerializedName("chat_type") val chatType: String? = null,
    @SerializedName("override_avatars") val overrideAvatars: Map<String, String>? = null,
    @SerializedName("can_claim_admin_rights") val canClaimAdminRights: Boolean = false,
    @SerializedName("_operations") override val operations: HATEOASOperations? = HATEOASOperations(),
) : WithHATEOASOperations {

    data class BadgeIcon(val url: String? = null)

    val type: ChatType?
        get() = ChatType.parse(chatType)

    /**
     * The avatar the chat shows to the user [userId] instead of the common one, if any.
     */
    fun getOverrideAvatar(userId: String?): String? = userId?.let { overrideAvatars?.get(it) }
}

data class CreateGroupChatDTO(
    val title: String,
    val avatar: String?,
    val members: List<GroupChatMemberDTO>,
)

data class ConsentDTO(val type: String) {
    companion object {
        fun inlineTranslations() = ConsentDTO("inline_translations")
    }
}
