/*
 * Holds user details; every field defaults to empty, false or null.
 */
package ch.beekeeper.clients.shared.sdk.components.config.models

data class CurrentUser(
    val displayName: String = "",
    val isAdmin: Boolean = false,
    val userId: String = "",
    val imageUrl: String? = null,
)
