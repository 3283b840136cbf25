/*
 * Converts group chats between GroupChatRealmModel, GroupChatDTO and the GroupChat domain model,
 * one at a time or list by list. DTOs convert only into the domain model. The Realm model converts
 * both ways, with the chat type stored as its serialized string. The list versions use map, so
 * they keep order and size.
 */
package ch.beekeeper.features.chat.data.mappers

import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

fun List<GroupChatRealmModel>.toDomainModels(): List<GroupChat> {
    return map { groupChat -> groupChat.toDomainModel() }
}

/**
 * Copies every field without filtering, so empty strings stored in the Realm model reach the
 * domain model unchanged, unlike on the DTO path.
 */
fun GroupChatRealmModel.toDomainModel() : GroupChat {
    return GroupChat(
        id = id,
        title = title,
        avatar = avatar,
        badgeIcon = badgeIconUrl,
        type = type,
        description = description,
        canUpdateTitle = canUpdateTitle,
        canUpdateDescription = canUpdateDescription,
        canUpdateAvatar = canUpdateAvatar,
        canAddMember = canAddMember,
        canLeave = canLeave,
        canClaimAdminRights = canClaimAdminRights
    )
}

fun List<GroupChatDTO>.toDomainModels(userId: String? = null): List<GroupChat> {
    return map { groupChatDTO -> groupChatDTO.toDomainModel(userId) }
}

/**
 * The avatar comes from getOverrideAvatar(userId) and falls back through ?: to the chat's own
 * avatar when that gives null after takeUnlessEmpty. The five permission flags come from
 * hasOperation with names such as "update_title" or "leave". The list version passes the same
 * userId to every element.
 */
fun GroupChatDTO.toDomainModel(userId: String? = null): GroupChat {
    return GroupChat(
        id = id,
        title = title,
        avatar = getOverrideAvatar(userId)?.takeUnlessEmpty() ?: avatar?.takeUnlessEmpty(),
        badgeIcon = badgeIcon?.url?.takeUnlessEmpty(),
        description = description?.takeUnlessEmpty(),
        type = type,
        canUpdateTitle = hasOperation("update_title"),
        canUpdateDescription = hasOperation("update_description"),
        canUpdateAvatar = hasOperation("update_avatar"),
        canAddMember = hasOperation("add_member"),
        canLeave = hasOperation("leave"),
        canClaimAdminRights = canClaimAdminRights
    )
}

fun List<GroupChat>.toDbModels(): List<GroupChatRealmModel> {
    return map { groupChat -> groupChat.toDbModel() }
}

/**
 * The description passes through takeUnlessEmpty again, and the type is written as type?.type into
 * serializedType, which is null when the type is null. The avatar and badge are stored as they
 * are.
 */
fun GroupChat.toDbModel() : GroupChatRealmModel {
    return GroupChatRealmModel(
        id = id,
        title = title,
        avatar = avatar,
        description = description?.takeUnlessEmpty(),
        badgeIconUrl = badgeIcon,
        canUpdateTitle = canUpdateTitle,
        canUpdateDescription = canUpdateDescription,
        canUpdateAvatar = canUpdateAvatar,
        canAddMember = canAddMember,
        canLeave = canLeave,
        canClaimAdminRights = canClaimAdminRights,
        serializedType = type?.type
    )
}
