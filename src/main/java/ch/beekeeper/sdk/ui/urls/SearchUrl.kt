/*
 * Shows a matched /search URL in the in-app browser after adding a title parameter taken from
 * string resources.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class SearchUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/search",
            "/search/*",
        )
    }

    override fun execute(context: Context) {
        // Uri is immutable, so the title is added to a new URI built from url. Any query the URL
        // already has stays in place.
        val uri = url.buildUpon()
            .appendQueryParameter("bkpr_title", context.getString(R.string.title_search))
            .build()

        InternalBrowserActivity.IntentBuilder(uri).startActivity(context)
    }
}
