/*
 * Converts network profile records to domain profiles and domain profiles to UI models; missing
 * names become empty strings and missing flags become false, while avatarUrl stays nullable.
 */
package ch.beekeeper.clients.shared.sdk.components.profiles.models

import ch.beekeeper.clients.shared.sdk.components.network.models.ProfileDTO

fun Profile.toProfileUIModel(): ProfileUIModel {
    return ProfileUIModel(this)
}

fun ProfileDTO.toProfile(): Profile {
    return Profile(
        id = id,
        avatarUrl = avatarUrl,
        displayName = displayName ?: "",
        displayNameExtension = displayNameExtension ?: "",
        isSuspended = isSuspended ?: false,
        isDeleted = isDeleted ?: false,
    )
}
