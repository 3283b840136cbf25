/*
 * Shows an announcement page in a web view, using a URL that IntentBuilder stores as an intent
 * extra. onCreate sets the layout, closes the screen if the extra is missing, and wires loading,
 * failure and interception handlers. onStart then loads the page with built headers. Two
 * custom-scheme URLs close the screen, one of them reporting RESULT_OK, and a failed load offers
 * retry or cancel.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.network.SlowConnectionBubbleHelper
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

class AnnouncementActivity : BaseWebViewActivity() {

    private val url: String by bindExtra(EXTRA_URL)
    private val slowConnectionBubbleContainer: ComposeView by bindView(R.id.slow_connection_bubble_container)
    /**
     * Lazy, so the web view and bubble container are first read in setup, after setContentView has
     * inflated them.
     */
    private val slowConnectionBubbleHelper: SlowConnectionBubbleHelper by lazy {
        SlowConnectionBubbleHelper(this, webView, slowConnectionBubbleContainer)
    }

    override val hasTransparentStatusBar: Boolean
        get() = false

    override val statusBarColor: Int
        get() = color(R.color.background_white)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.announcement_activity)

        if (!extras.containsKey(EXTRA_URL)) {
            finish()
            return
        }

        if (isWebViewAvailable()) {
            setupWebView()
            setupSlowConnectionBubble()
        }
    }

    private fun setupWebView() {
        destroyer.own(webView)

        // A true loading state shows the loading indicator and false hides it; the subscription is
        // handed to restarter.
        restarter.own(RestarterUtil.attach(webView.getLoadingStates()) {
            if (it) showLoading() else hideLoading()
        })

        restarter.own(RestarterUtil.attach(webView.getUrlEvents()) { event ->
            if (event is WebView.UrlEvent.Failed) {
                showErrorDialog()
            }
        })

        // Returning true keeps the URL out of the web view; only internal web URLs load there.
        webView.interceptor = { uri ->
            when {
                // Upgrade finishes with RESULT_OK so the caller can tell it apart from a
                // dismissal, which finishes with the default result.
                uri.toString() == UPGRADE_ACTION -> {
                    setResult(RESULT_OK)
                    finish()
                    true
                }
                uri.toString() == DISMISS_ACTION -> {
                    finish()
                    true
                }
                // For example, an internal https link returns false and loads in place, while an
                // external or non-web link goes to LinkHandler.
                uri.isWebUrl() && !uri.isExternalUrl() -> false
                else -> {
                    LinkHandler.handle(context, uri)
                    true
                }
            }
        }
    }

    private fun setupSlowConnectionBubble() {
        slowConnectionBubbleHelper.setup()
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_connection_generic)
            .setPositiveButton(R.string.btn_retry) { _, _ ->
                loadUrl()
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                finish()
            }
            .showIfPossible()
    }

    override fun onStart() {
        super.onStart()

        // The load sits in onStart, so it runs again each time the activity is started.
        loadUrl()
    }

    private fun loadUrl() {
        // onStart reaches this even when the web view is unavailable, so the guard skips the load.
        if (!isWebViewAvailable()) return

        val headers = HttpHeaderBuilder(context)
            .build()

        webView.loadUrl(url, headers.toMutableMap())
    }

    companion object {

        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.AnnouncementActivity.url"

        private const val UPGRADE_ACTION = "beekeeper://upgrade"
        private const val DISMISS_ACTION = "beekeeper://announcement-dismiss"
    }

    class IntentBuilder(url: String) :
        ActivityIntentBuilder(AnnouncementActivity::class.java) {

        init {
            // Stored under the same key that onCreate checks before setting up.
            intent.putExtra(EXTRA_URL, url)
        }
    }

}
