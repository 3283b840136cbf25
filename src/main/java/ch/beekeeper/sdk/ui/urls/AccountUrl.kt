package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.account.AccountActivity

/**
 * URL representing the account screen.
 *
 * This route expects a URL that starts with `/account`.
 *
 * Example:
 * ```
 * <scheme>://<host>/account
 * ```
 *
 * @param result The match result of the route
 */
internal class AccountUrl(result: MatchResult) : MatchedInternalUrl(result) {

    /**
     * Launch Account screen.
     */
    override fun execute(context: Context) {
        // No path parameters are read, so any URL matching the expression opens the same screen.
        AccountActivity.IntentBuilder().startActivity(context)
    }

    companion object {

        /**
         * Exact path only; deeper paths such as /account/x need their own expression to match.
         */
        const val PATH_EXPRESSION = "/account"
    }
}
