/*
 * Turns a matched profile URL into a launch of the profile screen. The username or id comes from
 * the match result, and the edit marker comes from the URL's path segments.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.ProfileActivity

/**
 * Supports:
 *  - /profiles/:usernameOrId
 *  - /profiles/:usernameOrId/~edit
 *  - /profile/:usernameOrId
 *  - /profile/:usernameOrId/~edit
 */
open class ProfileUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/profiles/<$PARAM_USERNAME_OR_ID>",
            "/profiles/<$PARAM_USERNAME_OR_ID>/~edit",
            "/profile/<$PARAM_USERNAME_OR_ID>",
            "/profile/<$PARAM_USERNAME_OR_ID>/~edit",
        )

        private const val PARAM_USERNAME_OR_ID = "usernameOrId"
    }

    val usernameOrId: String
        get() = result.getMatchedString(PARAM_USERNAME_OR_ID)

    /**
     * For a path /profiles/alice/~edit the segments are profiles, alice and ~edit, so index 2
     * holds the marker. With no third segment, getOrNull gives null and the result is false.
     */
    val shouldEdit: Boolean
        get() = url.pathSegments.getOrNull(2) == "~edit"

    override fun execute(context: Context) {
        // In edit mode the builder gets null in place of the username or id, so the matched value
        // is never read.
        ProfileActivity.IntentBuilder(if (shouldEdit) null else usernameOrId).startActivity(context)
    }
}
