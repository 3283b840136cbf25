/*
 * Supplies a mention suggestion adapter that wraps the suggestion list with a fixed header row and
 * a fixed footer row. The header runs a progress bar while isSearching is true. It shows a
 * no-results view once searching has stopped and there are no suggestions. The footer shows a
 * search icon tinted black. getSuggestionString maps the header to null, the footer to
 * OPTION_SEARCH, and every other item to whatever subclasses return from
 * serializeToSuggestionString.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

abstract class BaseMentionSuggestionAdapter(
    context: Context,
    protected val glide: RequestManager
) : HeaderFooterNetworkSuggestionAdapter<Suggestion>(context) {

    /**
     * Two separate empty instances that getSuggestionString tells apart from real suggestions only
     * by reference, so they must stay the very objects exposed as headerItem and footerItem.
     */
    private val headerSuggestion = Suggestion()
    private val footerSuggestion = Suggestion()

    init {
        context.provideUIComponent().inject(this)
    }

    override val headerItem: Suggestion = headerSuggestion

    override val footerItem: Suggestion = footerSuggestion

    override fun getHeaderView(convertView: View?, parent: ViewGroup): View {
        val checkedView: View = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.user_suggestion_header_item, parent, false)

        (checkedView.findViewById<View>(R.id.suggestion_searching) as ThemedSmoothProgressBar).apply {
            if (isSearching) {
                progressiveStart()
            } else {
                progressiveStop()
            }
        }

        // Visible only when not searching and the list is null or empty: searching with an empty
        // list shows just the progress bar, and a finished search with results shows neither.
        checkedView.findViewById<View>(R.id.suggestion_no_results)?.setVisible(
            !isSearching && suggestions.isNullOrEmpty()
        )

        return checkedView
    }

    // Header and footer are placeholder instances, so they are matched by identity
    override fun getSuggestionString(item: Suggestion): String? = when {
        item === headerSuggestion -> null
        item === footerSuggestion -> OPTION_SEARCH
        else -> serializeToSuggestionString(item)
    }

    abstract fun serializeToSuggestionString(suggestion: Suggestion): String

    override fun getFooterView(convertView: View?, parent: ViewGroup): View {
        val checkedView: View = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.user_suggestion_footer_item, parent, false).apply {
                findViewById<ImageView>(R.id.search_icon).setColorFilter(
                    Color.BLACK,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        return checkedView
    }

    companion object {
        const val OPTION_SEARCH: String = "search"
    }
}
