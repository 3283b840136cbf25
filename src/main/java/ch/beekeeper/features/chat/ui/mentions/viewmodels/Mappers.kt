/*
 * Converts three kinds of profile or member records into the same user suggestion list item, so
 * the mention list can show them alike. The two profile converters take chat membership from the
 * caller and wrap display names as localizable values. The chat member converter always marks the
 * entry as a member and reuses its existing name values.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels

import android.net.Uri

import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

/**
 * A missing avatar string gives a null URL instead of being parsed.
 */
internal fun ProfileRealmModel.toUserSuggestion(isChatMember: Boolean) =
    UserSuggestionListItem.UserSuggestion(
        id = this.id,
        displayName = this.displayName.toLocalizable(),
        displayNameExtension = this.displayNameExtension?.toLocalizable(),
        avatar = Avatar.create(url = avatar?.let { Uri.parse(it) }),
        isChatMember = isChatMember
    )

/**
 * The ID comes from userId, and the avatar URL comes from getAvatarUrl on the model instead of
 * being parsed here.
 */
internal fun SimpleProfileRealmModel.toUserSuggestion(isChatMember: Boolean) =
    UserSuggestionListItem.UserSuggestion(
        id = this.userId,
        displayName = this.displayName.toLocalizable(),
        displayNameExtension = this.displayNameExtension.toLocalizable(),
        avatar = Avatar.create(url = this.getAvatarUrl()),
        isChatMember = isChatMember
    )

internal fun ChatMember.toUserSuggestion() =
    UserSuggestionListItem.UserSuggestion(
        id = this.userId,
        displayName = this.displayName,
        displayNameExtension = this.displayNameExtension,
        avatar = Avatar.create(url = this.avatar),
        isChatMember = true,
    )
