/*
 * Carries a compact profile parsed with Gson from snake_case keys and converts it into the shared
 * network ProfileDTO.
 */
package ch.beekeeper.sdk.core.domains.profiles.dto

import ch.beekeeper.clients.shared.sdk.components.network.models.ProfileDTO
import com.google.gson.annotations.SerializedName

data class SimpleProfileDTO(
    val id: String,
    @SerializedName("avatar") val avatarUrl: String? = null,
    @SerializedName("display_name") val displayName: String? = "",
    @SerializedName("display_name_extension") val displayNameExtension: String? = "",
    @SerializedName("suspended") val isSuspended: Boolean? = false,
    @SerializedName("deleted") val isDeleted: Boolean? = false
) {
    /**
     * Turns a null name, extension or flag into an empty string or false, and passes avatarUrl
     * unchanged; the arguments are positional, so their order must match the ProfileDTO
     * constructor.
     */
    fun toSharedProfileDTO(): ProfileDTO {
        return ProfileDTO(
            id,
            avatarUrl,
            displayName ?: "",
            displayNameExtension ?: "",
            isSuspended ?: false,
            isDeleted ?: false
        )
    }
}
