/*
 * Wraps a profile for display by copying its id, flags and avatar and deriving localized name
 * texts, swapping in placeholder strings for deleted or suspended users.
 */
package ch.beekeeper.clients.shared.sdk.components.profiles.models

import ch.beekeeper.clients.shared.sdk.extensions.toLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKey

data class ProfileUIModel(private val profile: Profile) {
    val id: String = profile.id
    val isDeleted: Boolean = profile.isDeleted
    val isSuspended: Boolean = profile.isSuspended
    val avatarUrl: String? = profile.avatarUrl

    val displayName: LocalizedString =
        if (isDeleted) {
            ResourceLocalizedString(StringKey.DELETED_USER_PLACEHOLDER)
        } else {
            profile.displayName.toLocalizedString()
        }

    /**
     * Suspension is checked first, so a profile that is both suspended and deleted shows the
     * suspended placeholder; only a deleted profile that is not suspended has a null extension.
     */
    val displayNameExtension: LocalizedString? =
        when {
            isSuspended -> ResourceLocalizedString(StringKey.SUSPENDED_USER_PLACEHOLDER)
            isDeleted -> null
            else -> profile.displayNameExtension.toLocalizedString()
        }
}
