/*
 * Models the rows of a user suggestion list as either a user entry or a section header, both keyed
 * by a string id. Fixed id values mark a placeholder row for no match, an entry standing for
 * everyone, and the two section headers.
 */
package ch.beekeeper.features.chat.ui.chat.models

import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface UserSuggestionListItem {
    /**
     * Both row kinds share this id, so list code can check for the placeholder row without knowing
     * a row's kind.
     */
    val id: String

    data class UserSuggestion(
        override val id: String,
        val displayName: Localizable,
        val displayNameExtension: Localizable? = null,
        val avatar: Avatar,
        val isChatMember: Boolean = false,
    ) :
        UserSuggestionListItem {
        companion object {
            const val NO_USER_FOUND_ID = "no-user-found"
            const val ALL_ID = "all"
            const val ALL_DISPLAY_NAME = "All"
        }

        /**
         * Only the no-match placeholder row is not clickable.
         */
        fun isClickable(): Boolean {
            return id != NO_USER_FOUND_ID
        }
    }

    data class SectionTitle(
        val title: Localizable,
        override val id: String,
    ) : UserSuggestionListItem {
        companion object {
            const val CHAT_MEMBER_ID = "chat-member"
            const val NON_CHAT_MEMBER_ID = "non-chat-members"
        }
    }
}
