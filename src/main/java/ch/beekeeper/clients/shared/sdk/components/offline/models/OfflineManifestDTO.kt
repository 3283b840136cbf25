/*
 * Serializable manifest shape: an optional entity tag and data, asset and manifest string lists,
 * each defaulting empty.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import kotlinx.serialization.Serializable

@Serializable
data class OfflineManifestDTO(
    val entityTag: String? = null,
    val data: List<String> = emptyList(),
    val assets: List<String> = emptyList(),
    val manifests: List<String> = emptyList(),
)
