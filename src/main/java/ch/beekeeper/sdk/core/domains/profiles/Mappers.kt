/*
 * Converts profile fields, dropdown options and profiles between Realm storage models, network
 * DTOs and domain models. Realm models and DTOs map to the domain `ProfileField` and
 * `DropdownOption`, and the domain types map back to Realm models. Nested options and profile
 * values are converted with the sibling mappers in the same direction. The text value is named
 * `valueAsText` in Realm and `valueAsString` elsewhere.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.profiles.models.toProfile
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dto.DropdownOptionDTO
import ch.beekeeper.sdk.core.domains.profiles.dto.ProfileFieldDTO
import ch.beekeeper.sdk.core.domains.profiles.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.profiles.models.DropdownOption
import ch.beekeeper.sdk.core.domains.profiles.models.ProfileField

import io.realm.RealmList

internal fun List<ProfileRealmModel>.toSimpleProfiles(): List<SimpleProfileRealmModel> {
    return this.map { it.toSimpleProfile() }
}

/**
 * Null `firstname`, `displayNameExtension` and `avatar` become empty strings, so the stored simple
 * profile holds text in those fields.
 */
internal fun ProfileRealmModel.toSimpleProfile() = SimpleProfileRealmModel(
    userId = this.userId,
    firstname = this.firstname.orEmpty(),
    displayName = this.displayName,
    displayNameExtension = this.displayNameExtension ?: "",
    displayNameShort = this.displayNameShort,
    avatar = this.avatar ?: "",
    isSuspended = this.isSuspended
)

internal fun ProfileFieldRealmModel.toDomainModel() = ProfileField(
    key = this.key,
    label = this.label,
    type = this.type,
    isRequired = this.isRequired,
    visibility = this.visibility,
    isEditable = this.isEditable,
    options = options.toList().map { it.toDomainModel() },
    valueAsString = this.valueAsText,
    valueAsProfile = this.valueAsProfile?.toDomainModel(),
    valueAsBool = this.valueAsBool
)

internal fun DropdownOptionRealmModel.toDomainModel() = DropdownOption(
    key = this.key,
    value = this.value
)

internal fun ProfileFieldDTO.toDomainModel() = ProfileField(
    key = this.key,
    label = this.label,
    type = this.type,
    isRequired = this.isRequired,
    visibility = this.visibility,
    isEditable = this.isEditable,
    options = options.toList().map { it.toDomainModel() },
    valueAsString = this.valueAsString,
    valueAsProfile = this.valueAsProfile?.toSharedProfileDTO()?.toProfile(),
    valueAsBool = this.valueAsBool
)

internal fun DropdownOptionDTO.toDomainModel() = DropdownOption(
    key = this.key,
    value = this.value
)

/**
 * The no-argument constructor creates a new Realm object that is not yet stored, and the block
 * fills it field by field.
 */
internal fun ProfileField.toDbModel() = ProfileFieldRealmModel().also {
    it.key = this.key
    it.label = this.label
    it.type = this.type
    it.isRequired = this.isRequired
    it.visibility = this.visibility
    it.isEditable = this.isEditable
    // The mapped options are spread into the vararg RealmList constructor. An empty options list
    // gives an empty RealmList rather than null.
    it.options = RealmList(*this.options.map { option -> option.toDbModel() }.toTypedArray())
    it.valueAsText = this.valueAsString
    it.valueAsProfile = this.valueAsProfile?.toSimpleProfileDbModel()
    it.valueAsBool = this.valueAsBool
}

/**
 * `id` maps to `userId` and `avatarUrl` maps to `avatar`, with no empty-string defaults, unlike
 * `toSimpleProfile`. `firstname` and `displayNameShort` are not passed.
 */
private fun Profile.toSimpleProfileDbModel() = SimpleProfileRealmModel(
    userId = this.id,
    displayName = this.displayName,
    displayNameExtension = this.displayNameExtension,
    avatar = this.avatarUrl,
    isDeleted = this.isDeleted,
    isSuspended = this.isSuspended
)

internal fun DropdownOption.toDbModel() = DropdownOptionRealmModel(
    key = this.key,
    value = this.value
)
