/*
 * Wraps a link that carries no match result and opens it in the in-app browser.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class FallbackWebUrl(override val url: Uri) : MatchedUrl() {

    /**
     * Validity depends only on whether the in-app browser supports the link. The feature flags are
     * ignored.
     */
    override fun isValid(featureFlags: FeatureFlags): Boolean = InternalBrowserActivity.isSupported(url)

    override fun execute(context: Context) {
        InternalBrowserActivity.IntentBuilder(url).startActivity(context)
    }
}
