/*
 * Opens the invite user screen for the /invite-user link and ignores any parameters in it. The
 * class is open for subclassing.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.InviteUserActivity

open class InviteUserUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/invite-user"
    }

    override fun execute(context: Context) {
        InviteUserActivity.IntentBuilder().startActivity(context)
    }
}
