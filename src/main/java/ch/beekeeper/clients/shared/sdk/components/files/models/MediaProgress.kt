/*
 * Optional started and eta longs, both null when absent from JSON.
 */
package ch.beekeeper.clients.shared.sdk.components.files.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaProgress(
    val started: Long? = null,
    val eta: Long? = null,
)
