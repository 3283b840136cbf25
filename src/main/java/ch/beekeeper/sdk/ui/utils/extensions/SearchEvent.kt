/*
 * Search input events carrying the query, either typed or submitted.
 */
package ch.beekeeper.sdk.ui.utils.extensions

sealed class SearchEvent(val query: String) {
    class TypeQuery(query: String) : SearchEvent(query)
    class SubmitQuery(query: String) : SearchEvent(query)
}
