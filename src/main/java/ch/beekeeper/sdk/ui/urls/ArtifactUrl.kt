package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity

/**
 * URL representing artifact screen.
 *
 * This route expects a URL that starts with `/artifacts`.
 *
 * Example:
 * ```
 * <scheme>://<host>/artifacts/<id>
 * ```
 *
 * @param result The match result of the route
 */
internal class ArtifactUrl(result: MatchResult) : MatchedInternalUrl(result) {

    /**
     * Launch an artifact detail screen.
     */
    override fun execute(context: Context) {
        // The whole matched URL is handed over, so the id segment is parsed by the screen rather
        // than here.
        ArtifactActivity.IntentBuilder(url).startActivity(context)
    }

    companion object {

        /**
         * The wildcard accepts any single trailing segment, including non-numeric ids.
         */
        const val PATH_EXPRESSION = "/artifacts/*"
    }
}
