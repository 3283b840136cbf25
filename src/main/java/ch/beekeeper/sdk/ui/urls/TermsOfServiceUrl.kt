/*
 * Shows the /terms-of-service page in the in-app browser, with a title from string resources
 * appended as the bkpr_title query parameter.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class TermsOfServiceUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/terms-of-service"
    }

    override fun execute(context: Context) {
        val uri = url.buildUpon()
            .appendQueryParameter("bkpr_title", context.getString(R.string.title_terms_of_service))
            .build()

        InternalBrowserActivity.IntentBuilder(uri).startActivity(context)
    }
}
