/*
 * Shows mention suggestions as one flat list that mixes section titles with user rows, and the
 * diff matches items by id. Each item's subtype picks its view type, the view type picks the
 * holder, and binding casts the holder back to the matching type. The sticky header decoration
 * asks which title governs a position, inflates the header layout, and fills it with that title's
 * localized text. User rows get the Glide request manager and pass their events to eventListener.
 */
package ch.beekeeper.features.chat.ui.chat.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.UserSuggestionListItemViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.UserSuggestionSectionTitleViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.UserSuggestionViewHolder
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem.SectionTitle
import ch.beekeeper.features.chat.ui.chat.models.UserSuggestionListItem.UserSuggestion
import ch.beekeeper.features.chat.ui.chat.models.hasResults
import ch.beekeeper.features.chat.ui.chat.views.MentionSuggestionsView
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.StickHeaderItemDecoration

import com.bumptech.glide.RequestManager

class UserSuggestionAdapter(
    private val eventListener: (MentionSuggestionsView.UserEvent) -> Unit,
    private val glide: RequestManager,
) : DiffAdapter<UserSuggestionListItem>(), StickHeaderItemDecoration.StickyHeaderInterface {

    companion object {
        private const val VIEW_TYPE_SECTION_TITLE = 1
        private const val VIEW_TYPE_USER_SUGGESTION = 2
    }

    override fun areItemsTheSame(oldItem: UserSuggestionListItem,
                                 newItem: UserSuggestionListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int)
            : UserSuggestionListItemViewHolder<*> =
        when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> UserSuggestionSectionTitleViewHolder(parent)
            VIEW_TYPE_USER_SUGGESTION -> UserSuggestionViewHolder(parent, glide, eventListener)
            else -> throw IllegalArgumentException("Unexpected viewType $viewType")
        }

    override fun getItemItemViewType(position: Int): Int = when (getItemAt(position)) {
        is SectionTitle -> VIEW_TYPE_SECTION_TITLE
        is UserSuggestion -> VIEW_TYPE_USER_SUGGESTION
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The `as?` casts turn a holder of the wrong type into a silent no-op instead of a crash.
        when (val item = getItemAt(position)) {
            is UserSuggestion -> (holder as? UserSuggestionViewHolder)?.setItem(item)
            is SectionTitle -> (holder as? UserSuggestionSectionTitleViewHolder)?.setItem(item)
        }
    }

    /**
     * Scans the items up to and including itemPosition for the last SectionTitle. For example,
     * with titles at 0 and 4, position 6 gives 4 and position 2 gives 0. It returns -1 when there
     * is no list, no earlier title, or hasResults() reports false.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int =
        if (items?.hasResults() == false) -1
        else items?.take(itemPosition + 1)?.indexOfLast { it is SectionTitle } ?: -1

    override fun getHeaderLayout(headerPosition: Int) = R.layout.recycler_view_section_header

    override fun bindHeaderData(header: View?, headerPosition: Int) {
        if (header == null) return
        // Stops unless the header position holds a SectionTitle, so a -1 or out-of-range position
        // binds nothing.
        val item = items?.getOrNull(headerPosition) as? SectionTitle ?: return

        header.findViewById<TextView>(R.id.section_title)?.text =
            item.title.localize(header.context)
    }

    override fun isHeader(itemPosition: Int) = items?.getOrNull(itemPosition) is SectionTitle
}
