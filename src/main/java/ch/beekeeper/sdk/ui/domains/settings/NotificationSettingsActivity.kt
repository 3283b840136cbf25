/*
 * Hosts the notification settings web page. onCreate sets layout and title, records a page view
 * unless recreated, and, only if a WebView is available, lets the destroyer own it, mirrors its
 * loading states into the loading indicator, installs a link interceptor and loads the settings
 * URL with built HTTP headers.
 */
package ch.beekeeper.sdk.ui.domains.settings

import android.os.Bundle
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseWebViewActivity
import ch.beekeeper.sdk.ui.activities.BaseWebViewActivity.Companion.isWebViewAvailable
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject

class NotificationSettingsActivity : BaseWebViewActivity() {

    @Inject
    lateinit var settingsAnalytics: SettingsAnalytics

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_settings_activity)
        setTitle(R.string.title_notification_settings)

        // Checking isRecreated keeps a recreated activity from logging the page view twice.
        if (!isRecreated) settingsAnalytics.trackNotificationSettingsPageViewed()

        if (isWebViewAvailable()) {
            destroyer.own(webView)
            restarter.own(RestarterUtil.attach(webView.getLoadingStates()) { if (it) showLoading() else hideLoading() })
            // Returning false lets the WebView load the uri itself, which happens only for web
            // URLs that are not external; every other uri goes to LinkHandler and is consumed by
            // returning true.
            webView.interceptor = { uri ->
                if (uri.isWebUrl() && !uri.isExternalUrl()) {
                    false
                } else {
                    LinkHandler.handle(context, uri)
                    true
                }
            }
            // The relative path is made absolute using the account domain and its https setting.
            val url = UrlRepository.notificationSettingsUrl().toAbsolute(apiCredentials.domainName, apiCredentials.https)
            webView.loadUrl(url.toString(), HttpHeaderBuilder(context).build().toMutableMap())
        }
    }

    class IntentBuilder : ActivityIntentBuilder(NotificationSettingsActivity::class.java)
}
