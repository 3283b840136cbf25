/*
 * Converts profile database models into localizable display text and profile badges. Missing or
 * deleted profiles are replaced with the deleted-user placeholder.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.ListLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * Null, deleted and empty-name profiles all map to the placeholder, so callers always get a
 * non-null label.
 */
internal fun SimpleProfileRealmModel?.getLocalizableName(): Localizable =
    if (this == null || isDeleted || displayName.isEmpty()) {
        StringResLocalizable(R.string.deleted_user_placeholder)
    } else {
        displayName.toLocalizable()
    }

/**
 * Null for a null or deleted profile, and for a missing or empty extension.
 */
internal fun SimpleProfileRealmModel?.getLocalizableDisplayNameExtension(): Localizable? =
    this?.takeUnless { it.isDeleted }?.displayNameExtension?.takeIf { it.isNotEmpty() }?.toLocalizable()

/**
 * Null entries stay in the list as placeholders. A named profile followed by null reads as the
 * name, a comma and space, then the placeholder.
 */
internal fun List<SimpleProfileRealmModel?>.getLocalizableNames(): Localizable =
    ListLocalizable(map { it.getLocalizableName() }, ", ")

internal fun List<SimpleProfileRealmModel>.toProfileBadgeList(): List<ProfileBadge> =
    map { ProfileBadge(userId = it.userId, displayName = it.displayName, avatarUrl = it.getAvatarUrl()) }
