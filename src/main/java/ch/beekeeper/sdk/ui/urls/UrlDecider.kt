/*
 * Decides how a URI is handled, in a fixed order. External URLs go outside the app, then the
 * router gets a chance, then the in-app browser, and anything left falls back to external
 * handling. Each result is a UrlDecision holding the untouched original URI and the target to
 * open.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.isEmbeddedIntegration
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.shouldHandleInApp
import ch.beekeeper.sdk.core.utils.extensions.stripBkprInternalParams
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class UrlDecider(private val router: BeekeeperRouter, private val featureFlags: FeatureFlags) {

    /**
     * The external and in-app checks run on the original uri, while routing and the stored target
     * use the stripped copy.
     */
    fun makeDecision(context: Context, uri: Uri): UrlDecision {
        // strip internal bkpr params before routing
        val targetUri = uri.stripBkprInternalParams()

        // external URLs are opened outside the app
        if (uri.isExternalUrl()) {
            return UrlDecision(
                originalUrl = uri,
                targetUri = targetUri,
                choice = UrlHandlingChoice.Externally,
            )
        }

        // handled by the router
        router
            .route(context, targetUri)
            ?.takeIf { it.isValid(featureFlags) }
            ?.let {
                // A routed result is kept only when it is valid under the current feature flags,
                // and its own url becomes the target. An invalid or null route falls through to
                // the in-app check.
                return UrlDecision(
                    originalUrl = uri,
                    targetUri = it.url,
                    choice = UrlHandlingChoice.Router(it),
                )
            }

        // not routable, but can be shown in the in-app browser
        if (uri.shouldHandleInApp() && InternalBrowserActivity.isSupported(uri)) {
            // The InApp choice carries whether the original URI is an embedded integration.
            return UrlDecision(
                originalUrl = uri,
                targetUri = targetUri,
                choice = UrlHandlingChoice.InApp(
                    uri.isEmbeddedIntegration(),
                ),
            )
        }

        // otherwise open externally
        return UrlDecision(
            originalUrl = uri,
            targetUri = targetUri,
            choice = UrlHandlingChoice.Externally,
        )
    }
}
