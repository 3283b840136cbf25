/*
 * Opens the matched privacy policy link in the in-app browser after adding a localized page title
 * as a query parameter.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class PrivacyPolicyUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        // The builder works on a copy, so url itself stays unchanged. The title rides in the
        // bkpr_title parameter.
        val policyUrl = url.buildUpon()
                .appendQueryParameter("bkpr_title", context.getString(R.string.title_privacy_policy))
                .build()

        InternalBrowserActivity.IntentBuilder(policyUrl).startActivity(context)
    }

    companion object {
        const val PATH_EXPRESSION = "/privacy-policy"
    }
}
