/*
 * Emits the list of More screen items, narrowed to those whose localized titles match a search
 * query when one is given. buildUseCase maps each list from GetMoreAdapterItemsUseCase, and a null
 * query passes the list through unchanged. findMatchingItems keeps non-header items whose title
 * contains every query word, ignoring case and diacritics. It then puts each match's section
 * header back once, ahead of that section's first match.
 */
package ch.beekeeper.sdk.ui.domains.more.adapters

import android.content.Context

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.stripDiacritics
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class ObserveFilteredMoreItemsUseCase @Inject constructor(
    private val context: Context,
    private val getMoreAdapterItemsUseCase: GetMoreAdapterItemsUseCase,
) : ParamsUseCase<ObserveFilteredMoreItemsUseCase.Params, Observable<@JvmSuppressWildcards List<MoreItem>>>() {

    override fun buildUseCase(params: Params): Observable<List<MoreItem>> {
        // Filtering runs again on every list the upstream emits, so the result follows item
        // changes.
        return getMoreAdapterItemsUseCase()
            .map { items ->
                if (params.filterQuery != null) {
                    findMatchingItems(params.filterQuery, items)
                } else {
                    items
                }
            }
    }

    private fun findMatchingItems(filterQuery: String, items: List<MoreItem>): List<MoreItem> {
        // Splitting on single spaces turns "a  b" into "a", "", "b"; the empty token is contained
        // in every title, so it does not narrow the result, and toSet drops repeated words.
        val tokens = filterQuery.stripDiacritics().split(" ").toSet()

        // Maps each item to the nearest header before it; for [H1, A, H2, B], A maps to H1, B maps
        // to H2 and H1 maps to null.
        val itemsVsSectionHeaders = items
            .withIndex()
            .associate { it.value to items.take(it.index).filterIsInstance<MoreItem.SectionHeader>().lastOrNull() }

        return items
            .filter { it !is MoreItem.SectionHeader }
            .filter { moreItem ->
                val itemTitle = moreItem.title.localize(context).stripDiacritics()
                tokens.all { itemTitle.contains(it, ignoreCase = true) }
            }
            .fold(mutableListOf<MoreItem>()) { acc, item ->
                itemsVsSectionHeaders[item]?.let { sectionHeader ->
                    if (sectionHeader !in acc) {
                        acc.add(sectionHeader)
                    }
                    acc.add(item)
                }
                acc
            }
    }

    data class Params(val filterQuery: String? = null)
}
