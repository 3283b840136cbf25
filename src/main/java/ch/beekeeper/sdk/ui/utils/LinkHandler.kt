/*
 * Sends a link to one of three places: an in-app route, the internal browser, or an outside app or
 * browser. The static handle functions create a single LinkHandler on first use. Its injected
 * router and feature flags feed a UrlDecider, whose choice selects executeRoute,
 * openInInternalBrowser or openExternally. Errors from starting activities are caught in the
 * companion. A missing target activity shows a "no application" snackbar, and any other exception
 * shows a generic failure snackbar and is logged. Contexts that are not an Activity get no
 * snackbar.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.core.utils.extensions.withoutQueryParameter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.MatchedUrl
import ch.beekeeper.sdk.ui.urls.UrlDecider
import ch.beekeeper.sdk.ui.urls.UrlHandlingChoice
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler.Performer
import javax.inject.Inject

/**
 * A utility used to handle Beekeeper links.
 *
 * @see [UrlDecider]
 * @see [UrlHandlingChoice]
 * @see [BeekeeperRouter]
 */
class LinkHandler private constructor(context: Context) {

    companion object {
        private const val ANDROID_PACKAGE_NAME = "android"
        private const val DEFAULT_BROWSER_URL = "https://"

        /**
         * Function-typed value that forwards to the String overload, for places that take a
         * callback instead of calling handle directly.
         */
        val handleUrlAction: (Context, String) -> Unit = { context, url ->
            handle(context, url)
        }

        /**
         * Cached instance built with the context of the first call. Later calls reuse it, so their
         * context is passed to handle but never used for injection again.
         */
        private var instance: LinkHandler? = null
        private fun getInstance(context: Context): LinkHandler {
            return instance ?: LinkHandler(context).also { instance = it }
        }

        fun handle(
            context: Context,
            uri: Uri,
            performer: Performer? = null,
            isAppEntry: Boolean = false,
        ) {
            try {
                // When no performer is given, the context itself is used if it implements
                // Performer. Otherwise the value stays null and routing falls back to the
                // performer-less execute.
                getInstance(context).handle(context, uri, performer ?: context as? Performer, isAppEntry)
            } catch (e: ActivityNotFoundException) {
                if (context is Activity) {
                    SnackbarUtil.show(context.baseView!!, R.string.error_no_application_for_link)
                }
            } catch (e: Exception) {
                if (context is Activity) {
                    SnackbarUtil.show(context.baseView!!, R.string.error_action_failed)
                }
                logException(e)
            }
        }

        fun handle(context: Context, url: String) {
            handle(context, url.toUri())
        }
    }

    @Inject
    lateinit var router: BeekeeperRouter

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var userSession: UserSession

    /**
     * Lazy, so router and featureFlags are read only after the init block has injected them.
     */
    private val decider: UrlDecider by lazy { UrlDecider(router, featureFlags) }

    init {
        context.provideUIComponent().inject(this)
    }

    private fun handle(context: Context, uri: Uri, performer: Performer?, isAppEntry: Boolean) {
        logInfo("Handling URL: $uri")

        val decision = decider.makeDecision(context, uri)

        // Router choices act on the matched URL, while the other two branches use the decision's
        // targetUri.
        when (val choice = decision.choice) {
            is UrlHandlingChoice.Router -> executeRoute(context, performer, choice.matchedUrl, isAppEntry)
            is UrlHandlingChoice.InApp -> openInInternalBrowser(context, decision.targetUri, choice.isEmbedded)
            UrlHandlingChoice.Externally -> openExternally(context, decision.targetUri)
        }
    }

    private fun executeRoute(context: Context, performer: Performer?, matchedUrl: MatchedUrl, isAppEntry: Boolean) {
        if (performer != null) {
            matchedUrl.execute(context, performer, isAppEntry)
        } else {
            matchedUrl.execute(context)
        }
    }

    private fun openInInternalBrowser(context: Context, uri: Uri, isEmbedded: Boolean) {
        InternalBrowserActivity.IntentBuilder(uri)
            .setEmbedded(isEmbedded)
            .startActivity(context)
    }

    private fun openExternally(context: Context, uri: Uri) {
        // For external-app URIs the host is taken as a package name, so a host of com.example.app
        // targets the package com.example.app.
        if (BeekeeperUrls.isExternalAppUri(uri)) {
            openExternalApp(context, uri.host!!)
        } else {
            // The bkpr_title query parameter is removed before the URI leaves the app.
            openUri(context, uri.withoutQueryParameter("bkpr_title"))
        }
    }

    private fun openExternalApp(context: Context, packageName: String) {
        // A null launch intent means the package is not installed, so a market details URI for
        // that package is opened instead.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW).setData("market://details?id=$packageName".toUri())

        // NEW_TASK lets the launch work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .startActivity(context)
    }

    private fun openUri(context: Context, uri: Uri) {
        // True only for Beekeeper or current-tenant URIs, and only those get pinned to the default
        // browser.
        val isExternalLink = BeekeeperUrls.isBeekeeperUri(uri)
                || BeekeeperUrls.isCurrentTenantUri(uri, userSession.userCredentials)

        // For every other URI the package stays null and the system resolves the intent as usual.
        val defaultBrowserPackageName = isExternalLink.trueOrNull()?.let { getDefaultBrowserPackageName(context) }
        logDebug("Opening URI in external browser: $defaultBrowserPackageName")

        if (defaultBrowserPackageName == ANDROID_PACKAGE_NAME) {
            // Resolved to the system resolver, so show the chooser explicitly
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW, uri),
                context.getString(R.string.dialog_title_open_with)
            ).startActivity(context)
        } else {
            // With a package set, the view intent goes straight to that browser and no chooser
            // appears.
            Intent(Intent.ACTION_VIEW, uri).apply {
                if (defaultBrowserPackageName != null) {
                    setPackage(defaultBrowserPackageName)
                }
            }.startActivity(context)
        }
    }

    private fun getDefaultBrowserPackageName(context: Context): String? {
        // A bare https URI is resolved with MATCH_DEFAULT_ONLY to find whichever activity handles
        // web links by default.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(DEFAULT_BROWSER_URL))
        val resolveInfo = context.packageManager.resolveActivity(
            browserIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // Null when nothing resolves, which makes openUri send an intent with no package pinned.
        return resolveInfo?.activityInfo?.applicationInfo?.packageName
    }
}
