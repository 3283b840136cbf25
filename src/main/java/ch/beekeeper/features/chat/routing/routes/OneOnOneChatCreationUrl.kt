/*
 * Opens the screen for starting a one-on-one chat. The route is valid only while chats and chat
 * creation are both enabled.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult

class OneOnOneChatCreationUrl(result: MatchResult) : BaseChatUrl(result) {

    override fun execute(context: Context) {
        ChatCreationActivity.IntentBuilder().startActivity(context)
    }

    /**
     * Unlike group creation, this route does not check canCreateGroupChat.
     */
    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return super.isValid(featureFlags) && featureFlags.isChatCreationEnabled()
    }

    companion object {

        const val PATH_EXPRESSION = "/chats/user/~new"

    }
}
