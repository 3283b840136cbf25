/*
 * Holds one profile exchanged as JSON through kotlinx.serialization, mapping snake_case keys onto
 * property names.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required: a missing key takes its default, but an explicit JSON null still gives
 * null.
 */
@Serializable
data class ProfileDTO(
    val id: String,
    @SerialName("avatar")
    val avatarUrl: String? = null,
    @SerialName("display_name")
    val displayName: String? = "",
    @SerialName("display_name_extension")
    val displayNameExtension: String? = "",
    @SerialName("suspended")
    val isSuspended: Boolean? = false,
    @SerialName("deleted")
    val isDeleted: Boolean? = false,
)
