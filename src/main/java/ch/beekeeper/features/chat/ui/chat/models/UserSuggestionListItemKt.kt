@file:JvmName("UserSuggestionListItemKt")

package ch.beekeeper.features.chat.ui.chat.models

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * Checks if the list has valid results.
 * A list can be passed in as empty meaning no results or a item with id NO_USER_FOUND_ID being 
 * present signifying no results as well.
 *
 * @return true if the list has results, false otherwise
 */
internal fun List<UserSuggestionListItem>.hasResults(): Boolean =
    isNotEmpty() && map { it.id }.contains(UserSuggestionListItem.UserSuggestion.NO_USER_FOUND_ID).not()

/**
 * Adds section titles to the list of user suggestions. The section titles are added if the list has results.
 *
 * @return the list of user suggestions with section titles
 */
internal fun List<UserSuggestionListItem.UserSuggestion>.addSectionTitles(): List<UserSuggestionListItem> {
    // An empty list, or one holding the NO_USER_FOUND_ID placeholder, is returned unchanged, so
    // the placeholder never gets a section title.
    if (hasResults().not()) return this
    // Within each group, the input order of suggestions is kept; only the members-first split
    // reorders them.
    val groupedMembers = groupBy { it.isChatMember }
    return buildList {
        // A section title is added only when its group is non-empty, so a list with only
        // non-members starts with the non-member title.
        groupedMembers[true]?.let {
            add(
                UserSuggestionListItem.SectionTitle(
                    title = StringResLocalizable(R.string.mention_suggestion_chat_members_title),
                    id = UserSuggestionListItem.SectionTitle.CHAT_MEMBER_ID
                )
            )
            addAll(it)
        }

        // Non-members always follow chat members, whatever the input order.
        groupedMembers[false]?.let {
            add(
                UserSuggestionListItem.SectionTitle(
                    title = StringResLocalizable(R.string.mention_suggestion_not_in_chat_title),
                    id = UserSuggestionListItem.SectionTitle.NON_CHAT_MEMBER_ID
                )
            )
            addAll(it)
        }
    }
}
