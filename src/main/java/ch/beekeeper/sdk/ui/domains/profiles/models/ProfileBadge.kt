/*
 * Holds the user id, display name and optional avatar URI for one profile badge.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

data class ProfileBadge(
    val userId: String,
    val displayName: String,
    val avatarUrl: Uri?,
)
