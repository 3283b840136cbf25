/*
 * Decodes one medium version from JSON, where a missing name or size falls back to empty or zero.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.Serializable

@Serializable
data class MediumVersionDTO(
    val url: String?,
    val name: String = "",
    val height: Int = 0,
    val width: Int = 0,
)
