/*
 * Models a medium as a nullable url, a name, a height and width, and a list of MediumVersionDTO
 * entries.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.Serializable

/**
 * When name, height, width or versions are missing from the input, they decode to an empty name,
 * zero or an empty list.
 */
@Serializable
data class MediumDTO(
    val url: String?,
    val name: String = "",
    val height: Int = 0,
    val width: Int = 0,
    val versions: List<MediumVersionDTO> = emptyList()
)
