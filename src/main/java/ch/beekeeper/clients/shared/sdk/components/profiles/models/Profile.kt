/*
 * Holds one user profile's values, with defaults for absent names and status flags.
 */
package ch.beekeeper.clients.shared.sdk.components.profiles.models

data class Profile(
    val id: String,
    val avatarUrl: String? = null,
    val displayName: String = "",
    val displayNameExtension: String = "",
    val isSuspended: Boolean = false,
    val isDeleted: Boolean = false,
)
