/*
 * Gson shape of a user as the API sends it, with snake_case JSON keys mapped by @SerializedName.
 * Every parameter has a default, so Gson can use the no-argument constructor. Keys missing from a
 * response then keep an empty string, null or an empty list.
 */
package ch.beekeeper.sdk.core.domains.config.dto

import ch.beekeeper.sdk.core.domains.profiles.dto.ProfileFieldDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserDTO(
    val id: String = "",
    val email: String? = null,
    val mobile: String? = null,
    @SerializedName("display_name")
    val displayName: String = "",
    @SerializedName("display_name_extension")
    val displayNameExtension: String? = null,
    val role: String = "",
    val avatar: String? = null,
    @SerializedName("custom_fields")
    val customFields: List<ProfileFieldDTO> = emptyList(),
    @SerializedName("first_login")
    val firstLogin: Date? = null,
    @SerializedName("last_login")
    val lastLogin: Date? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    @SerializedName("name")
    val username: String = "",
)
