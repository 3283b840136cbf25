/*
 * Routes a matched internal user-prompt link to UrlPromptActivity, passing the target taken from
 * its "url" query parameter.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity

class UrlPromptUrl(result: MatchResult) : MatchedInternalUrl(result) {
    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return uri != null
    }

    /**
     * Relies on isValid having returned true first; without the query parameter, the !! throws
     * instead of opening the prompt.
     */
    override fun execute(context: Context) {
        UrlPromptActivity.IntentBuilder(uri!!).startActivity(context)
    }

    val uri: Uri?
        get() = result.url.getQueryParameter(QUERY_PARAM_URI)?.toUri()

    companion object {
        const val PATH_EXPRESSION = "/__user-prompts/web"
        private const val QUERY_PARAM_URI = "url"
    }
}
