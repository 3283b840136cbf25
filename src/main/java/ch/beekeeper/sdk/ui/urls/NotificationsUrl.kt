/*
 * Sends notifications links to the notifications tab. Given a performer, it switches tabs in
 * place; without one, it restarts the app carrying the link.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

class NotificationsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/notifications"
    }

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        // isAppEntry is ignored, so the tab switch happens either way.
        performer.switchTab<BaseFragment>("Notifications")
    }

    override fun execute(context: Context) {
        // With no performer to switch tabs, the app is restarted with this link.
        ActivityStackUtil.restartAppWithUrl(context, url)
    }
}
