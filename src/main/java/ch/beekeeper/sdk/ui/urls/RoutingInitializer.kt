/*
 * Wires URL routing when the initializer runs: it pulls its dependencies from the UI component,
 * then hands the router one map that pairs each path pattern with a lambda building a MatchedUrl
 * from a MatchResult. Keys are typed Any because literal path strings and the PATH_EXPRESSIONS
 * constants of the URL classes sit side by side. Injection has to finish before registration,
 * since both injected fields are lateinit and are read right afterwards.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * The Unit type argument means create yields no value; the only lasting effect is the routes given
 * to the router.
 */
class RoutingInitializer : BaseInitializer<Unit> {

    /**
     * Filled only by the inject call in create; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var helpAndSupportUrlFactory: HelpAndSupportUrlFactory

    @Inject
    lateinit var router: BeekeeperRouter

    override fun create(context: Context) {
        // Must stay ahead of registerRoutes, which reads both lateinit fields.
        context.provideUIComponent().inject(this)
        registerRoutes(router, helpAndSupportUrlFactory)
    }

    /**
     * Keeping this in the companion lets routes be registered from anywhere with an explicit
     * router and factory, without going through create.
     */
    companion object {
        // Order matters: routes are registered in the order they are listed here.
        private fun getRoutes(helpAndSupportUrlFactory: HelpAndSupportUrlFactory): Map<Any, (MatchResult) -> MatchedUrl> = mapOf(
            "/artifacts/*" to { matchResult: MatchResult -> ArtifactUrl(matchResult) },
            "/account" to { matchResult: MatchResult -> AccountUrl(matchResult) },
            AttachmentUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> AttachmentUrl(matchResult) },
            CommentUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> CommentUrl(matchResult) },
            CommentsUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> CommentsUrl(matchResult) },
            DashboardUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> DashboardUrl(matchResult) },
            DeletePostUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> DeletePostUrl(matchResult) },
            EditPostUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> EditPostUrl(matchResult) },
            "/fairplay" to { matchResult: MatchResult -> FairplayUrl(matchResult) },
            "/api/2/files/*" to { matchResult: MatchResult -> FileUrl(matchResult) },
            HelpAndSupportUrl.PATH_EXPRESSION to { matchResult: MatchResult -> helpAndSupportUrlFactory.create(matchResult) },
            HomeUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> HomeUrl(matchResult) },
            "/information" to { matchResult: MatchResult -> InformationUrl(matchResult) },
            InternalExternalUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> InternalExternalUrl(matchResult) },
            "/invite-user" to { matchResult: MatchResult -> InviteUserUrl(matchResult) },
            "/more" to { matchResult: MatchResult -> MoreUrl(matchResult) },
            MovePostUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> MovePostUrl(matchResult) },
            "/notifications" to { matchResult: MatchResult -> NotificationsUrl(matchResult) },
            PostUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> PostUrl(matchResult) },
            "/privacy-policy" to { matchResult: MatchResult -> PrivacyPolicyUrl(matchResult) },
            ProfileUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> ProfileUrl(matchResult) },
            "/profiles" to { matchResult: MatchResult -> ProfilesUrl(matchResult) },
            SearchUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> SearchUrl(matchResult) },
            SettingsUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> SettingsUrl(matchResult) },
            StreamUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> StreamUrl(matchResult) },
            StreamsUrl.PATH_EXPRESSIONS to { matchResult: MatchResult -> StreamsUrl(matchResult) },
            "/terms-of-service" to { matchResult: MatchResult -> TermsOfServiceUrl(matchResult) },
            "/__user-prompts/web" to { matchResult: MatchResult -> UrlPromptUrl(matchResult) }
        )

        /**
         * Builds a fresh map on every call. mapOf keeps insertion order, so the order listed in
         * getRoutes is the order the router iterates. If a key were repeated, only its last lambda
         * would survive, at the key's first position.
         */
        fun registerRoutes(router: BeekeeperRouter, helpAndSupportUrlFactory: HelpAndSupportUrlFactory) {
            router.registerRoutes(getRoutes(helpAndSupportUrlFactory))
        }
    }
}
