/*
 * Wraps a list of group chat members as one response body.
 */
package ch.beekeeper.features.chat.data.dtos

data class GroupChatMembersDTO(val members: List<GroupChatMemberDTO>)
