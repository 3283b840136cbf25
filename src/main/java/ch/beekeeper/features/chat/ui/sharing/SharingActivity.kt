/*
 * Hosts a SharingFragment for sharing text and/or file URIs. Callers fill the intent through
 * IntentBuilder. The activity reads those extras back, passes them to the fragment builder, and
 * overlays a floating action button whose clicks go to the fragment.
 */
package ch.beekeeper.features.chat.ui.sharing

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import kotterknife.bindView

class SharingActivity : BaseFragmentActivity<SharingFragment>() {

    override val hasCrossHomeIcon = true
    override val hasLargeTitleToolbar = true
    override val transitionType: ActivityTransitionType = ActivityTransitionType.SlideInBottom

    /**
     * Null when the intent has no text extra, in which case buildFragment leaves the builder
     * unchanged.
     */
    private val text: String? by bindOptionalExtra(EXTRA_TEXT)
    private val fileUris: ArrayList<Uri>? by bindOptionalExtra(EXTRA_FILE_URIS)

    private val rootLayout: ViewGroup by bindView(R.id.root_layout)

    class IntentBuilder : ActivityIntentBuilder(SharingActivity::class.java) {
        fun text(text: String) =
            apply { intent.putExtra(EXTRA_TEXT, text) }

        // Copies the list into an ArrayList, the type putParcelableArrayListExtra requires.
        fun files(uris: List<Uri>) =
            apply { intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, ArrayList(uris)) }
    }

    override val retainFragment = false
    override fun inject() = provideChatActivitySubcomponent().inject(this)
    /**
     * Each extra is applied only when present, so an intent with neither yields a fragment built
     * without text or files.
     */
    override fun buildFragment() = SharingFragment.Builder()
        .let { builder -> text?.let(builder::text) ?: builder }
        .let { builder -> fileUris?.let(builder::files) ?: builder }
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds a floating action button on top of the root layout
        layoutInflater.inflate(R.layout.floating_action_button, rootLayout)
            .findViewById<View>(R.id.floating_action_button)
            .let { button -> if (button is ThemedFloatingActionButton) button else null }
            ?.apply {
                // Runs only if the inflated view is a ThemedFloatingActionButton; otherwise the
                // button gets no icon or listener.
                setImageResource(R.drawable.ic_add_bold)
                setThrottledOnClickListener { fragment.onFloatingActionButtonClicked() }
            }
    }

    companion object {

        /**
         * IntentBuilder writes these keys and bindOptionalExtra reads them, so changing one side
         * alone silently drops the extra.
         */
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_FILE_URIS = "file_uris"
    }
}
