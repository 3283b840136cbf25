/*
 * Turns stored chat data into list items for the chat details screens. toMemberListItem pairs each
 * group member with its profile through the supplied lookup, sorts the pairs and flags the final
 * row. toAddMemberProfileItem maps candidate profiles and disables those whose ids are in the
 * given set.
 */
@file:JvmName("MappersKt")

package ch.beekeeper.features.chat.ui.chatdetails

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableDisplayNameExtension
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StaticLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

fun List<GroupChatMemberRealmModel>.toMemberListItem(
    profileLookup: (userId: String) -> SimpleProfileRealmModel?
): List<ChatMember> {
    // A member whose lookup returns null is dropped, so the result can be shorter than the input.
    // isLast is true only for the final index of the sorted list, and an empty input gives an
    // empty list.
    return this
        .mapNotNull { member ->
            profileLookup(member.userId)?.let { member to it }
        }
        .sortedWith(
            compareBy<Pair<GroupChatMemberRealmModel, SimpleProfileRealmModel>> { profile ->
                when {
                    // Deleted is checked first, so a profile that is both deleted and suspended
                    // ranks 2, after suspended (1) and active (0). Within a rank, names compare
                    // without case, so "alice" comes before "Bob", and userId breaks ties between
                    // equal names.
                    profile.second.isDeleted -> 2
                    profile.second.isSuspended -> 1
                    else -> 0
                }
            }.thenComparing { first, second ->
                first.second.displayName.compareTo(second.second.displayName, ignoreCase = true)
            }.thenBy { profile -> // deterministic order for equal names
                profile.first.userId
            }
        )
        .let { sorted ->
            sorted.mapIndexed { idx, (member, profile) ->
                ChatMember(
                    userId = member.userId,
                    displayName = profile.getLocalizableName(),
                    displayNameExtension = profile.getLocalizableDisplayNameExtension(),
                    avatar = profile.getAvatarUrl(),
                    adminBadge = member.role == GroupChatMemberDTO.Role.ADMIN,
                    isLast = idx + 1 == sorted.size,
                    isSuspended = profile.isSuspended,
                    isDeleted = profile.isDeleted
                )
            }
        }
}

/**
 * A profile whose userId is in disabledUserIds comes out disabled, with an already-added label in
 * place of its name extension. Other profiles get their extension, or an empty string if it is
 * null.
 */
fun List<ProfileRealmModel>.toAddMemberProfileItem(disabledUserIds: Set<String>): List<AddMemberProfileItem> {
    return map {
        val isSelectable = disabledUserIds.contains(it.userId).not()
        AddMemberProfileItem(
            userId = it.userId,
            displayName = it.displayName.toLocalizable(),
            displayNameExtension = if (isSelectable) {
                StaticLocalizable(it.displayNameExtension.orEmpty())
            } else {
                StringResLocalizable(R.string.label_already_added_to_group_chat)
            },
            avatar = it.avatar?.toUri(),
            isEnabled = isSelectable
        )
    }
}
