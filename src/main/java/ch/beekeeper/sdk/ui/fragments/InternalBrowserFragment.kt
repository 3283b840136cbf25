/*
 * Web view screen that loads a URI taken from its arguments. Before loading, it applies two flags,
 * forceWebNavigation and isEmbedded, which default to false when Builder did not set them. Bridge
 * events from the page can set the screen title or close it; any other event goes to the base
 * class.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.webviews.BridgeEvent

open class InternalBrowserFragment : WebViewFragment() {

    override val layoutResource = R.layout.internal_browser_fragment

    override val initialUri: Uri by bindArgument(ARG_URI)

    private val forceWebNavigation: Boolean by bindArgument(ARG_FORCE_WEB_NAVIGATION, false)
    private val isEmbedded: Boolean by bindArgument(ARG_EMBEDDED, false)

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are applied before loadUrl, so the first page load already sees them.
        setConfigParameters(forceWebNavigation, isEmbedded)
        // Skipped when the fragment is restored from saved state, so the initial URI is loaded
        // only on first creation.
        if (savedInstanceState == null) {
            loadUrl(initialUri)
        }
    }

    /**
     * The page's title names this screen, and closing the page closes it.
     */
    override fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.TitleChangeEvent -> setTitle(event.title)
            is BridgeEvent.CloseEvent -> finish()
            else -> super.handleBridgeEvent(event)
        }
    }

    /**
     * Only the URI is required; the two flags are written only when their setters are called,
     * otherwise bindArgument falls back to false.
     */
    class Builder(uri: Uri) : FragmentBuilder<InternalBrowserFragment> {
        private val arguments = Bundle().apply { putParcelable(ARG_URI, uri) }

        fun forceWebNavigation(force: Boolean) = apply { arguments.putBoolean(ARG_FORCE_WEB_NAVIGATION, force) }

        fun setEmbedded(isEmbedded: Boolean) = apply { arguments.putBoolean(ARG_EMBEDDED, isEmbedded) }

        override fun build() = InternalBrowserFragment().also { it.arguments = arguments }
    }

    companion object {
        /**
         * Short keys, unlike the fully qualified keys used by the other fragments here; each must
         * stay distinct within this Bundle.
         */
        private const val ARG_URI = "uri"
        private const val ARG_FORCE_WEB_NAVIGATION = "force_web_navigation"
        private const val ARG_EMBEDDED = "is_embedded"
    }
}
