/*
 * Converts profiles in a loop: the stored SimpleProfileRealmModel becomes a domain Profile, the
 * Profile becomes a SimpleProfileDTO, and the DTO becomes a Realm model again. Only the last step
 * fills gaps, replacing null names and flags from a DTO before storage.
 */
package ch.beekeeper.sdk.core.domains.profiles.mappers

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dto.SimpleProfileDTO

internal fun List<SimpleProfileRealmModel>.toDomainModels() = map { it.toDomainModel() }

internal fun SimpleProfileRealmModel.toDomainModel() = Profile(
    id = userId,
    avatarUrl = getAvatarUrl()?.toString(),
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    isSuspended = isSuspended,
    isDeleted = isDeleted,
)

internal fun Profile.toDTO() = SimpleProfileDTO(
    id = id,
    avatarUrl = avatarUrl,
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    isSuspended = isSuspended,
    isDeleted = isDeleted,
)

/**
 * Null names become empty strings and null flags become false, so a DTO with isSuspended = null is
 * stored as false. The avatar URL is passed on unchanged.
 */
internal fun SimpleProfileDTO.toRealmModel() = SimpleProfileRealmModel(
    userId = id,
    avatar = avatarUrl,
    displayName = displayName.orEmpty(),
    displayNameExtension = displayNameExtension.orEmpty(),
    isSuspended = isSuspended ?: false,
    isDeleted = isDeleted ?: false,
)
