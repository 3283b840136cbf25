/*
 * Hands matched download links to whichever app handles a plain view intent, instead of opening an
 * in-app screen.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.content.Intent

import ch.beekeeper.sdk.ui.utils.extensions.startActivity

class InternalExternalUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/download",
        )
    }

    override fun execute(context: Context) {
        // The whole matched link becomes the intent's data, unchanged.
        val intent = Intent(Intent.ACTION_VIEW, url)
        intent.startActivity(context)
    }
}
