/*
 * Hosts an InternalBrowserFragment inside its own activity. Callers build the launch Intent with
 * IntentBuilder, which stores the Uri and two optional flags as extras under the companion's keys.
 * The activity reads them back through bindExtra delegates and hands them to the fragment builder
 * in buildFragment. isSupported lets callers check a Uri before launching.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.Uri

import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class InternalBrowserActivity : BaseFragmentActivity<InternalBrowserFragment>() {

    companion object {
        private const val EXTRA_URI = "ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.uri"
        private const val EXTRA_FORCE_WEB_NAVIGATION = "ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.forceWebNavigation"
        private const val EXTRA_EMBEDDED = "ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.isEmbedded"

        /**
         * True only for web URLs whose MIME type, derived from the URL, is not application/pdf; a
         * web URL resolving to a PDF returns false.
         */
        fun isSupported(uri: Uri) =
            uri.isWebUrl() &&
                FileUtils.getMimeTypeFromUrl(uri) != "application/pdf"
    }

    /**
     * No default is given here; IntentBuilder's init always puts this extra.
     */
    private val uri: Uri by bindExtra(EXTRA_URI)
    /**
     * Falls back to false when the Intent lacks the extra, as when forceWebNavigation was never
     * called on the builder.
     */
    private val forceWebNavigation: Boolean by bindExtra(EXTRA_FORCE_WEB_NAVIGATION, false)
    private val isEmbedded: Boolean by bindExtra(EXTRA_EMBEDDED, false)

    class IntentBuilder(uri: Uri) : ActivityIntentBuilder(InternalBrowserActivity::class.java) {

        init {
            intent.putExtra(EXTRA_URI, uri)
        }

        // Returns this so calls chain; calling again overwrites the earlier value, since putExtra
        // replaces by key.
        fun forceWebNavigation(force: Boolean): IntentBuilder {
            intent.putExtra(EXTRA_FORCE_WEB_NAVIGATION, force)

            return this
        }

        fun setEmbedded(isEmbedded: Boolean): IntentBuilder {
            intent.putExtra(EXTRA_EMBEDDED, isEmbedded)

            return this
        }
    }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): InternalBrowserFragment {
        return InternalBrowserFragment.Builder(uri)
            .forceWebNavigation(forceWebNavigation)
            .setEmbedded(isEmbedded)
            .build()
    }

    override val transitionType: ActivityTransitionType = ActivityTransitionType.Fade
}
