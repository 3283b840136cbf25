package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * URL representing dashboard.
 *
 * This route expects a URL that starts with `/dashboard`.
 *
 * Example:
 * ```
 * <scheme>://<host>/dashboard
 * ```
 *
 * @param result The match result of the route
 */
internal class DashboardUrl(result: MatchResult) : MatchedInternalUrl(result) {

    /**
     * Launch the admin dashboard in the internal browser.
     */
    override fun execute(context: Context) {
        // The localized title is passed to the browser as a query parameter.
        val title = context.getString(R.string.title_admin_dashboard)
        // Appending keeps existing query parameters; a repeated bkpr_title is added, not replaced.
        val uri = url.buildUpon()
            .appendQueryParameter("bkpr_title", title)
            .build()
        InternalBrowserActivity.IntentBuilder(uri).startActivity(context)
    }

    companion object {

        /**
         * Both the bare path and any single subpath open the dashboard.
         */
        val PATH_EXPRESSIONS: Set<String> = setOf("/dashboard", "/dashboard/*")
    }
}
