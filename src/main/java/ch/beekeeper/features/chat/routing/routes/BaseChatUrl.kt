/*
 * Base for chat routes. On app entry it first switches to the "Chats" tab and then runs the
 * subclass's single-argument execute. Every route is valid only while chats are enabled.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

abstract class BaseChatUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(
        context: Context,
        performer: IntentHandler.Performer,
        isAppEntry: Boolean
    ) {
        if (isAppEntry) {
            performer.switchTab<BaseFragment>("Chats")
        }
        execute(context)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean = featureFlags.areChatsEnabled()

}
