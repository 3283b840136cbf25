/*
 * Opens the group chat creation screen. The route is valid only when chats are enabled and group
 * chat creation is allowed.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult

class GroupChatCreationUrl(result: MatchResult) : BaseChatUrl(result) {

    override fun execute(context: Context) {
        GroupChatCreationActivity.IntentBuilder()
            .startActivity(context)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        // All three flags must be true. The && short-circuits, so the creation flags are read only
        // after the base check on chats enabled passes.
        return super.isValid(featureFlags) && canCreateChat(featureFlags)
    }

    private fun canCreateChat(featureFlags: FeatureFlags): Boolean =
        featureFlags.canCreateGroupChat() && featureFlags.isChatCreationEnabled()

    companion object {

        const val PATH_EXPRESSION = "/chats/~new"

    }
}
