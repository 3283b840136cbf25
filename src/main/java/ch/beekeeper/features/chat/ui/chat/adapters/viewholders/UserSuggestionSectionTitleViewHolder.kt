/*
 * Renders a section header in the user-suggestion list, localizing the item's title against the
 * holder's context.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import kotterknife.bindView

internal class UserSuggestionSectionTitleViewHolder(
    parent: ViewGroup,
) : UserSuggestionListItemViewHolder<UserSuggestionListItem.SectionTitle>(
    layout = R.layout.recycler_view_section_header,
    parent = parent,
) {
    private val titleView: TextView by bindView(R.id.section_title)

    override fun setItem(item: UserSuggestionListItem.SectionTitle) {
        // The title is localized again on every bind rather than cached.
        titleView.text = item.title.localize(context)
    }

}
