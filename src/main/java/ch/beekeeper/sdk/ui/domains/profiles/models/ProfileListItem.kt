/*
 * Immutable value holder for one profile row: id, name texts, avatar URI, a nullable letter and a
 * selection flag.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

data class ProfileListItem(
    val userId: String,
    val displayName: String,
    val displayNameExtension: CharSequence,
    val avatarUrl: Uri,
    val alphabetLetter: Char?,
    val isSelected: Boolean
)
