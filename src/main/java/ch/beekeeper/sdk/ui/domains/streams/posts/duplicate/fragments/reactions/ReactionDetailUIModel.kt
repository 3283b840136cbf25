package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions

import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.core.utils.NumberFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.compose.ImmutableWrapper
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * A reaction filter shown on the post reactions screen.
 *
 * @param item defines whether this item is the `All` filter (e.g. no reaction) or represents one reaction type, along with the count
 * @param profiles holds the information necessary to display the list of profiles when filtering by this [item] type
 */
data class ReactionDetailUIModel(
    val item: ImmutableWrapper<ReactionSummary>,
    val profiles: ProfileReactionsUIModel = ProfileReactionsUIModel(),
) {

    /**
     * A null reaction marks the All filter; any non-null reaction, even one with an empty emoji,
     * is treated as a single reaction type.
     */
    private val hasEmoji = item.get().reaction != null

    val summary: Localizable
        get() = item.get().let { reactionSummary ->
            val count = reactionSummary.count ?: 0
            // A missing count is shown as zero, so the label always carries a number.
            val formattedCount = NumberFormatter.compact(count)
            // A single reaction shows as its emoji followed by the compact count; the All filter
            // uses the localized title with the count as its argument.
            if (hasEmoji) {
                "${reactionSummary.reaction?.emoji.orEmpty()} $formattedCount".toLocalizable()
            } else {
                StringResLocalizable(R.string.title_all_reactions, formattedCount)
            }
        }
}
