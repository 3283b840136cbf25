/*
 * Handles the bare /streams and /stream URLs. With a tab performer, it switches to the streams tab
 * and asks it to show the stream selector. With only a context, it restarts the app with the URL.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

open class StreamsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/streams",
            "/stream",
        )
    }

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        // as? yields null when the tab is missing or of another type, and the selector call is
        // then skipped.
        val fragment = performer.switchTab("StreamsTab") as? StreamsTabFragment
        fragment?.navigateToStreamsSelectorWhenReady()
    }

    override fun execute(context: Context) {
        // restart the app so the URL is handled from its entry point
        ActivityStackUtil.restartAppWithUrl(context, url)
    }
}
