/*
 * Shows one mention suggestion as a list row and reports taps to the listener given at
 * construction. setItem stores the item, sets whether the row is clickable, picks the name to show
 * and loads the avatar through the given Glide RequestManager. The click listener attached in init
 * reads the stored item. So setItem must run before any tap reaches onClick, or reading the
 * lateinit field throws.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.chat.views.MentionSuggestionsView
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.EmojiTextView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import com.bumptech.glide.RequestManager

import kotterknife.bindView

class UserSuggestionViewHolder(
        parent: ViewGroup,
        private val glide: RequestManager,
        private val eventListener: (event: MentionSuggestionsView.UserEvent) -> Unit
) : UserSuggestionListItemViewHolder<UserSuggestionListItem.UserSuggestion>(R.layout.user_suggestion, parent) {
    /**
     * Replaced on every setItem, so a recycled row reports the item bound most recently.
     */
    private lateinit var userSuggestion: UserSuggestionListItem.UserSuggestion

    private val avatar: AvatarView by bindView(R.id.user_avatar)
    private val displayName: EmojiTextView by bindView(R.id.user_display_name)
    private val displayNameExtension: EmojiTextView by bindView(R.id.user_display_name_extension)

    init {
        itemView.setOnClickListener { onClick() }
    }

    private fun onClick() = eventListener(MentionSuggestionsView.UserEvent.UserSuggestionSelected(userSuggestion))

    override fun setItem(item: UserSuggestionListItem.UserSuggestion) {
        userSuggestion = item

        // This runs after init has set the click listener, which makes the view clickable, so the
        // item's own flag has the final say.
        itemView.setClickable(item.isClickable())

        // Use localized display name only for the pseudo-user "all", else use the item's own display name
        val displayNameLocalizable =
            if (item.id == "all") {
                StringResLocalizable(R.string.mention_suggestion_all_participants_title)
            } else {
                item.displayName
            }
        // The name is localized with the row's context on every bind.
        displayName.setText(displayNameLocalizable.localize(context))

        // The extension is hidden when it is null or equal to Localizable.EMPTY. Its text is set
        // in either case.
        displayNameExtension.setVisible(item.displayNameExtension != null && item.displayNameExtension != Localizable.EMPTY)
        displayNameExtension.setText(item.displayNameExtension)

        avatar.setAvatar(item.avatar, glide)
    }
}
