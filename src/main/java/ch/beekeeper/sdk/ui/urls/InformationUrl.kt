/*
 * Opens the information screen for the /information link. Nothing from the matched link is passed
 * on.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.domains.information.InformationActivity

class InformationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/information"
    }

    override fun execute(context: Context) {
        InformationActivity.IntentBuilder().startActivity(context)
    }
}
