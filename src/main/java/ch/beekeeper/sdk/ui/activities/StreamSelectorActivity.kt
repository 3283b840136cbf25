/*
 * Lets the user pick a stream and returns its id to the caller. Title, badge and read-only options
 * arrive as intent extras and are handed to StreamSelectorFragment when it is built. The fragment
 * reports the choice back through OnSelectListener, after which the activity sets the result and
 * closes.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class StreamSelectorActivity : BaseFragmentActivity<StreamSelectorFragment>(), StreamSelectorFragment.OnSelectListener {

    private val screenTitle: String by bindExtra(EXTRA_TITLE, "")
    /**
     * Defaults apply when the extra is absent: badges are shown and read-only streams are kept.
     */
    private val showBadges: Boolean by bindExtra(EXTRA_SHOW_BADGES, true)
    private val excludeReadonly: Boolean by bindExtra(EXTRA_EXCLUDE_READONLY, false)

    // The fragment's layout holds the bar (its title and search), so the activity adds none.
    override val layoutResource = R.layout.stream_selector_activity

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = StreamSelectorFragment.Builder()
        .title(screenTitle)
        .showBadges(showBadges)
        .excludeReadonly(excludeReadonly)
        .build()
        .also { it.onSelectListener = this }

    override fun onStart() {
        super.onStart()
        // Sets the listener again on each start, which covers a fragment instance that did not
        // pass through buildFragment's also block.
        fragment.onSelectListener = this
    }

    override fun onStreamSelected(streamId: Int) {
        // The chosen id goes back under EXTRA_STREAM_ID with RESULT_OK. The activity then closes,
        // so a single stream id is returned.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_STREAM_ID, streamId))
        finish()
    }

    class IntentBuilder : ActivityIntentBuilder(StreamSelectorActivity::class.java) {

        fun title(title: String) = apply { intent.putExtra(EXTRA_TITLE, title) }

        fun badges(showBadge: Boolean) = apply { intent.putExtra(EXTRA_SHOW_BADGES, showBadge) }

        fun excludeReadonly(excludeReadonly: Boolean) = apply { intent.putExtra(EXTRA_EXCLUDE_READONLY, excludeReadonly) }
    }

    companion object {
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.title"
        private const val EXTRA_SHOW_BADGES = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.showBadges"
        private const val EXTRA_EXCLUDE_READONLY = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.excludeReadonly"
        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.streamId"
    }
}
