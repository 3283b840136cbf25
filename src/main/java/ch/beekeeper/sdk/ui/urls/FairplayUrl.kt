/*
 * Opens the matched fair play link in the in-app browser after adding a localized page title as a
 * query parameter.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class FairplayUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        // The builder works on a copy, so url itself stays unchanged. The title rides in the
        // bkpr_title parameter.
        val fairplayUrl = url.buildUpon()
                .appendQueryParameter("bkpr_title", context.getString(R.string.title_fairplay_rules))
                .build()

        InternalBrowserActivity.IntentBuilder(fairplayUrl).startActivity(context)
    }

    companion object {
        const val PATH_EXPRESSION = "/fairplay"
    }
}
