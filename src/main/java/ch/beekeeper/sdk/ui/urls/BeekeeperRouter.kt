package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.core.utils.extensions.toRelative
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import com.bukalapak.urlrouter.Router
import com.bukalapak.urlrouter.RouterMap
import javax.inject.Inject

/**
 * Router that creates UI destinations from provided URLs.
 *
 * Once a MatchedUrl instance has been created, an intent can be started with the provided context.
 * Some MatchedUrl types might open activities from other domains.
 */
@UIScope
class BeekeeperRouter @Inject constructor(
    private val userSession: UserSession
) {

    /**
     * Handlers write into matchedUrl, so route calls on one instance must not overlap.
     */
    private val router = Router()

    private var urlToMatch: Uri = Uri.EMPTY

    private var matchedUrl: MatchedUrl? = null

    /**
     * Register a route with a Path expression.
     */
    fun registerRoute(
        pathExpression: String,
        handler: (result: MatchResult) -> MatchedUrl
    ) {
        // Each route accepts any scheme/host expression, so matching is done on the path alone.
        router.map(
            RouterMap.builder()
                .addExpression("*")
                .addExpression("/")
                .addPath(pathExpression) { path ->
                    matchedUrl = handler(MatchResult(urlToMatch, path))
                }
        )
    }

    /**
     * Register routes from a Collection of Strings a Path expressions.
     */
    fun registerRoutes(routes: Map<Any, (result: MatchResult) -> MatchedUrl>) {
        // Keys are either one expression or a collection of them; any other key type throws.
        routes.forEach { (pathExpressions, handler) ->
            when (pathExpressions) {
                is String -> registerRoute(pathExpressions, handler)
                is Collection<*> -> pathExpressions.forEach {
                    // A non-String element in a collection throws instead of being skipped.
                    registerRoute(pathExpression = it as? String ?: throw IllegalArgumentException(), handler)
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * Provides corresponding MatchedUrl if possible.
     */
    fun route(context: Context, url: Uri): MatchedUrl? {
        // Internal URLs always yield a result, falling back to a web URL; other URLs only match
        // the QR scanner or give null.
        return when {
            isInternalUrl(context, url) -> routeInternalUrl(context, url)
            BeekeeperUrls.isQRScannerUri(url) -> QrScannerUrl(url)
            else -> null
        }
    }

    /**
     * Relative URLs are treated as internal, as are deep links for this package and links to the
     * current tenant.
     */
    private fun isInternalUrl(context: Context, url: Uri) =
        url.isRelative
            || context.packageName.let {
                BeekeeperUrls.isDeepLinkingUri(url, it) || BeekeeperUrls.isCurrentTenantUri(
                    url,
                    userSession.userCredentials,
                    true,
                )
            }


    /**
     * Relies on router.route invoking the handler synchronously, which sets matchedUrl before it
     * is read.
     */
    private fun routeInternalUrl(context: Context, url: Uri): MatchedUrl {
        try {
            val absoluteUrl = url.toAbsoluteTenantUrl()

            // The handler callback reads urlToMatch, so it must be set before routing.
            urlToMatch = absoluteUrl
            matchedUrl = null

            router.route(context, absoluteUrl.toRelativeString())

            // Fall back to a web URL when no route matched
            return matchedUrl ?: FallbackWebUrl(absoluteUrl)
        }
        finally {
            // Cleared even on exceptions so a stale match cannot leak into the next call.
            urlToMatch = Uri.EMPTY
            matchedUrl = null
        }
    }

    /**
     * Rebuilds the URL on the current tenant's domain and scheme, replacing whatever host it came
     * with.
     */
    private fun Uri.toAbsoluteTenantUrl(): Uri {
        val apiCredentials = userSession.apiCredentials
        return toRelative().toAbsolute(
            apiCredentials.domainName,
            apiCredentials.https,
        )
    }

    /**
     * Always one leading slash: "//posts/1" and "posts/1" both become "/posts/1".
     */
    private fun Uri.toRelativeString(): String = "/" + toRelative().toString().trimStart('/')
}
