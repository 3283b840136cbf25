/*
 * Registers the chat feature's deep-link routes with the shared router when the app initializes.
 * On create, the chat Dagger component injects the router and the fixed ROUTES table is then
 * handed to it. Each entry pairs a path expression, or a set of them, with the constructor of the
 * MatchedUrl subclass built from a MatchResult.
 */
package ch.beekeeper.features.chat.routing

import android.content.Context
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.routing.routes.ChatDetailsUrl
import ch.beekeeper.features.chat.routing.routes.ChatUrl
import ch.beekeeper.features.chat.routing.routes.ChatsUrl
import ch.beekeeper.features.chat.routing.routes.GroupChatCreationUrl
import ch.beekeeper.features.chat.routing.routes.MessageInfoUrl
import ch.beekeeper.features.chat.routing.routes.MessageUrl
import ch.beekeeper.features.chat.routing.routes.OneOnOneChatCreationUrl
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedUrl
import javax.inject.Inject

class RoutingInitializer : BaseInitializer<Unit> {

    @Inject
    lateinit var router: BeekeeperRouter

    override fun create(context: Context) {
        // Injection must run before registerRoutes, because reading the lateinit router earlier
        // throws UninitializedPropertyAccessException.
        context.provideChatComponent().inject(this)
        registerRoutes(router)
    }

    companion object {

        // Keys are either a single path expression or a set of path expressions
        private val ROUTES: Map<Any, (MatchResult) -> MatchedUrl> = mapOf(
            OneOnOneChatCreationUrl.PATH_EXPRESSION to ::OneOnOneChatCreationUrl,
            GroupChatCreationUrl.PATH_EXPRESSION to ::GroupChatCreationUrl,
            ChatUrl.PATH_EXPRESSIONS to ::ChatUrl,
            MessageUrl.PATH_EXPRESSIONS to ::MessageUrl,
            ChatDetailsUrl.PATH_EXPRESSION to ::ChatDetailsUrl,
            ChatsUrl.PATH_EXPRESSION to ::ChatsUrl,
            MessageInfoUrl.PATH_EXPRESSIONS to ::MessageInfoUrl
        )

        /**
         * Public so a router can be given the same ROUTES table without going through create().
         */
        fun registerRoutes(router: BeekeeperRouter) {
            router.registerRoutes(ROUTES)
        }

    }
}
