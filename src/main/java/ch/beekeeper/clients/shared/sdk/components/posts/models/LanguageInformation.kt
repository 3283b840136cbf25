/*
 * Serializable language value with a reliability flag; fields absent from the input decode as null
 * and false.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.models

import kotlinx.serialization.Serializable

@Serializable
data class LanguageInformation(
    val language: String? = null,
    val reliable: Boolean = false,
)
