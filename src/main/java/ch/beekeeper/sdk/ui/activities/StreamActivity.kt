package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.fragments.StreamFragment
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.realm.OrderedCollectionChangeSet
import kotterknife.bindView

/**
 * Shows one stream, optionally narrowed to a label filter, and can open the post composer once the
 * stream has loaded.
 */
class StreamActivity : BaseFragmentActivity<StreamFragment>() {

    private val streamId: Int by bindExtra(EXTRA_STREAM_ID)
    private val filterLabel by bindExtra(EXTRA_FILTER_LABEL, "")
    private val openPostComposerWhenReady by bindExtra(EXTRA_OPEN_POST_COMPOSER, false)

    /**
     * The controller is handed to destroyer so it is released together with this activity.
     */
    private val streamController by lazy { destroyer.own(StreamController(context)) }
    private val streamData by lazy { streamController.getStream(streamId) }
    /**
     * Kept in a field so the same listener instance can be removed later; a new lambda would not
     * match the registered one.
     */
    private val streamDataListener = { _: OrderedCollectionChangeSet -> onStreamDataChanged() }

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    override val layoutResource = R.layout.stream_activity
    override val hasLargeTitleToolbar = true

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent will not recreate this activity. In order to trigger a recreation we need
        // to finish and start again.
        intent.extras?.let {
            // A missing id reads as 0, which never matches a real stream id and so falls through
            // to restarting the activity.
            val streamId = intent.extras?.getInt(EXTRA_STREAM_ID) ?: 0
            val filterLabel = intent.extras?.getString(EXTRA_FILTER_LABEL) ?: ""
            val openPostComposer = intent.extras?.getBoolean(EXTRA_OPEN_POST_COMPOSER) ?: false

            when (streamId) {
                this@StreamActivity.streamId -> {
                    if (this@StreamActivity.filterLabel.isEmpty() && filterLabel.isNotEmpty()) {
                        // The same stream is shown here without a filter, but now we open it
                        // with a filter, so let's start the filtered stream on top of this one
                        intent.flags = 0
                        startActivity(intent)
                    } else if (this@StreamActivity.filterLabel.isNotEmpty() && this@StreamActivity.filterLabel != filterLabel) {
                        // There was a filtered stream in this activity, but now we open
                        // a different filter or no filter in this stream
                        finish()
                        startActivity(intent)
                    } else if (openPostComposer) {
                        // There was a filtered or non filtered stream in this activity, but now we
                        // want in the same filter to open the post composer
                        openPostComposer()
                    }
                }
                else -> {
                    // There was a filtered or non filtered stream in this activity, but now we open
                    // a stream with a different id
                    finish()
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attached block runs on every stream data update and refreshes the title and button
        // together.
        restarter.own(
            RestarterUtil.attach(streamData) {
                updateTitle()
                updateFloatingActionButton()
            }
        )
        streamData.addChangeListener(streamDataListener)
        // Removes the listener on destroy as well, covering the case where the data never loaded
        // and onStreamDataChanged never removed it.
        destroyer.own { streamData.removeChangeListener(streamDataListener) }
    }

    override fun buildFragment() = StreamFragment.Builder(streamId).filterLabel(filterLabel).build()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Filtered views show no menu, so details and search are only reachable from the
        // unfiltered stream.
        if (filterLabel.isNotEmpty()) {
            return false
        }

        inflateMenu(menu, if (featureFlags.isExternalSearchEnabled()) R.menu.stream_wrapper_fragment_with_search else R.menu.stream_wrapper_fragment)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menubtn_stream_details -> {
            showStreamDetails()
            true
        }
        R.id.menubtn_search -> {
            openSearch()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun updateTitle() {
        // The non-null assertion fails if the stream has an item whose name is null.
        title = when {
            filterLabel.isNotEmpty() -> StringFormatter.format(getString(R.string.title_stream_filtered_by_label), filterLabel)
            streamData.hasItem() -> streamData.item?.name
            else -> getText(R.string.title_streams)
        }!!
    }

    private fun updateFloatingActionButton() {
        val stream = streamData.item
        if (stream != null && stream.isWritable && filterLabel.isEmpty()) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            // The click listener is still set after clearing, but openPostComposer checks
            // writability again, so a read-only stream opens nothing.
            floatingActionButton.clear()
        }
        floatingActionButton.setOnClickListener {
            openPostComposer()
        }
    }

    private fun onStreamDataChanged() {
        // We want to wait for the data and trigger "openPostComposerWhenReady" only once
        if (streamData.hasItem() && streamData.isLoaded) {
            streamData.removeChangeListener(streamDataListener)

            // Only open the post composer if the activity is not running again after rotating the device
            if (!isRecreated && openPostComposerWhenReady) {
                openPostComposer()
            }
        }
    }

    private fun openPostComposer() {
        if (streamData.item?.isWritable == true) {
            // onActivityResult matches REQUEST_CREATED_POST to show the approval message.
            PostEditorActivity.IntentBuilder(streamData.item!!.id).startActivity(this, REQUEST_CREATED_POST)
        }
    }

    private fun showStreamDetails() {
        StreamDetailsActivity.IntentBuilder(streamId).startActivity(this)
    }

    private fun openSearch() {
        LinkHandler.handle(context, UrlRepository.searchUrl(UrlRepository.SearchScope.POST))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CREATED_POST -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The message is shown only when the editor reports the post is pending
                    // approval; a normal successful post shows nothing.
                    if (data?.extras?.getBoolean(PostEditorActivity.EXTRA_IS_PENDING) == true) {
                        showSnackbar(getString(R.string.message_sent_post_to_approval))
                    }
                }
            }
        }
    }

    class IntentBuilder(
        streamId: Int
    ) : ActivityIntentBuilder(StreamActivity::class.java) {
        init {
            // SINGLE_TOP routes a repeated launch to onNewIntent, which decides whether to reuse,
            // stack or restart this activity.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }

        fun filterLabel(filterLabel: String?) = apply {
            intent.putExtra(EXTRA_FILTER_LABEL, filterLabel)
        }

        fun openPostComposer(openPostComposer: Boolean) = apply {
            intent.putExtra(EXTRA_OPEN_POST_COMPOSER, openPostComposer)
        }
    }

    companion object {
        internal const val REQUEST_CREATED_POST = 1

        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamActivity.streamId"
        private const val EXTRA_FILTER_LABEL = "ch.beekeeper.sdk.ui.activities.StreamActivity.filterLabel"
        private const val EXTRA_OPEN_POST_COMPOSER = "ch.beekeeper.sdk.ui.activities.StreamActivity.openPostComposer"
    }
}
