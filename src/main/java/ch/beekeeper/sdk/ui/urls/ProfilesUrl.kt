/*
 * Opens the user directory for a /profiles URL, passing along its query parameter as the initial
 * search text.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity

open class ProfilesUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/profiles"
        private const val QUERY_PARAM_QUERY = "query"
    }

    /**
     * A missing parameter becomes an empty string, so the builder always gets a non-null value;
     * ?query=anna gives anna.
     */
    val initialSearch: String
        get() = url.getQueryParameter(QUERY_PARAM_QUERY) ?: ""

    override fun execute(context: Context) {
        UserDirectoryActivity.IntentBuilder()
            .initialSearch(initialSearch)
            .startActivity(context)
    }
}
