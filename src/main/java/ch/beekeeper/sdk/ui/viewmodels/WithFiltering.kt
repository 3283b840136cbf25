/*
 * Callbacks for search text while it is typed and once submitted.
 */
package ch.beekeeper.sdk.ui.viewmodels

interface WithFiltering {
    fun onSearchQueryTyped(query: String)
    fun onSearchQuerySubmitted(query: String)
}
