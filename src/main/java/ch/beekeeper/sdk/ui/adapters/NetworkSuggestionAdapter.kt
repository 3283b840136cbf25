/*
 * Feeds an auto-complete view with suggestions fetched per query. Android's Filter runs
 * performFiltering on a worker thread, where fetchSuggestions is called. It runs publishResults on
 * the main thread, where suggestions and the searching flag are updated and the view is notified.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

/**
 * Suggestions for an auto-complete text view, fetched for the typed query on the filter's
 * background thread.
 */
abstract class NetworkSuggestionAdapter<T>(protected val context: Context) : BaseAdapter(), Filterable {

    /**
     * True while a fetch for the current query runs.
     */
    @Volatile
    var isSearching: Boolean = false
        /**
         * Volatile because it is set on the worker thread and cleared on the main thread.
         */
        private set

    /**
     * The last fetched suggestions; null before the first fetch.
     */
    var suggestions: List<T>? = null
        private set

    protected abstract fun fetchSuggestions(query: String): List<T>

    abstract fun getSuggestionString(item: T): String?

    protected open fun enableFilter(text: CharSequence): Boolean = true

    protected open fun getQueryString(text: CharSequence): String = text.toString()

    override fun getCount(): Int = suggestions?.size ?: 0

    override fun getItem(position: Int): T = suggestions!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getFilter(): Filter = filter

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or disabled query returns results with null values. publishResults turns
            // these into null suggestions and an invalidated list.
            if (constraint == null || !enableFilter(constraint)) return results
            isSearching = true
            val fetched = fetchSuggestions(getQueryString(constraint))
            results.values = fetched
            results.count = fetched.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            isSearching = false
            // A failed cast or missing results also yield null here.
            suggestions = results?.values as? List<T>
            if (suggestions != null) notifyDataSetChanged() else notifyDataSetInvalidated()
        }

        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? T)?.let { getSuggestionString(it) } ?: ""
    }
}
