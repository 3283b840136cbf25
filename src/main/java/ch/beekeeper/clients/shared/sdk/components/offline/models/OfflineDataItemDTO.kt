/*
 * Serializable record holding the key string of one offline item.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import kotlinx.serialization.Serializable

@Serializable
internal data class OfflineDataItemDTO(val key: String)
