/*
 * Converts user records between the Realm storage model, the network DTO and the domain model.
 * Each scalar field is copied unchanged, and custom fields are mapped element by element through
 * the profiles mappers. A separate mapper reduces a domain user to the shared SDK's current-user
 * shape.
 */
package ch.beekeeper.sdk.core.domains.config.mappers

import ch.beekeeper.clients.shared.sdk.components.config.models.CurrentUser
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dto.UserDTO
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.domains.profiles.toDbModel
import ch.beekeeper.sdk.core.domains.profiles.toDomainModel

import io.realm.RealmList

/**
 * Realm list entries are typed nullable, so the list is copied to a plain list and each entry is
 * asserted non-null. A null entry throws NullPointerException.
 */
fun UserRealmModel.toDomainModel() = User(
    id = id,
    email = email,
    mobile = mobile,
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    role = role,
    avatar = avatar,
    customFields = customFields.toList().map { it!!.toDomainModel() },
    firstLogin = firstLogin,
    lastLogin = lastLogin,
    firstname = firstname,
    lastname = lastname,
    username = username
)

fun UserDTO.toDomainModel() = User(
    id = id,
    email = email,
    mobile = mobile,
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    role = role,
    avatar = avatar,
    customFields = customFields.map { it.toDomainModel() },
    firstLogin = firstLogin,
    lastLogin = lastLogin,
    firstname = firstname,
    lastname = lastname,
    username = username
)

/**
 * Spreads the mapped custom fields into the RealmList vararg constructor, producing an unmanaged
 * list.
 */
fun User.toDbModel() = UserRealmModel(
    id = id,
    email = email,
    mobile = mobile,
    displayName = displayName,
    displayNameExtension = displayNameExtension,
    role = role,
    avatar = avatar,
    customFields = RealmList(*this.customFields.map { it.toDbModel() }.toTypedArray()),
    firstLogin = firstLogin,
    lastLogin = lastLogin,
    firstname = firstname,
    lastname = lastname,
    username = username
)

/**
 * Admin status comes from isGlobalAdmin and the image URL from the avatar field.
 */
fun User.toCurrentUser() = CurrentUser(
    displayName = displayName,
    isAdmin = isGlobalAdmin,
    userId = id,
    imageUrl = avatar
)
