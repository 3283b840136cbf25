/*
 * Hosts a single stream's posts inside a screen with a large title toolbar, a compose button and
 * an options menu. The stream id comes from the arguments set by Builder and feeds a lazily
 * created StreamController, whose SingleItemData for that stream drives the rest. In onCreate, a
 * listener registered with the restarter rebuilds the child StreamFragment, title and button
 * whenever the data changes, and a DataLoader refreshes the data when the controller reports it as
 * due. The compose button opens PostEditorActivity, and its result is checked to show a notice
 * when the post awaits approval.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import kotterknife.bindView

class StreamWrapperFragment : BaseFragment() {

    override val screenName: String
        get() = SCREEN_NAME

    override val layoutResource
        get() = R.layout.stream_wrapper_fragment

    override val hasLargeTitleToolbar
        get() = true

    private val streamId: Int by bindArgument(ARG_STREAM_ID)

    private var streamFragment: StreamFragment? = null

    /**
     * Built on first access and handed to destroyer; context!! means that first access must happen
     * while the fragment is attached.
     */
    internal val streamController: StreamController by lazy {
        destroyer.own(StreamController(context!!))
    }

    /**
     * Both this and the controller are first touched in onCreate, so they are created there.
     */
    internal val streamData: SingleItemData<StreamRealmModel> by lazy {
        streamController.getStream(streamId)
    }

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each change in streamData calls updateStreamViews, which is also where the child
        // StreamFragment is first added.
        restarter.own(RestarterUtil.attach(streamData) { updateStreamViews() })
        // The loader passes a retry count; an update request is made only when shouldUpdate
        // returns true.
        restarter.own(DataLoader(context!!) { retryCount ->
            streamController.shouldUpdate(streamData).onTrue {
                streamController.update(streamData)
                    .bindLoadingIndicator(loadingIndicator)
                    // Only report the error on the first attempt, not on retries
                    .doOnError { if (retryCount == 0) errorHandler.handle(it, R.string.error_failed_to_load_stream) }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        floatingActionButton.setOnClickListener { openPostComposer() }
        floatingActionButton.contentDescription = getString(R.string.accessibility_id_write_new_post_button)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next updateStreamViews call assigns the field again, so menu and scroll calls in
        // between do nothing.
        streamFragment = null
    }

    private fun openPostComposer() {
        // A click on a stream with no loaded item, or one that is not writable, does nothing.
        if (streamData.item != null && streamData.item!!.isWritable) {
            PostEditorActivity.IntentBuilder(streamData.item!!.id)
                    .startActivity(this, REQUEST_CREATED_POST)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on each resume so the button matches the current item.
        updateFloatingActionButton()
    }

    private fun updateFloatingActionButton() {
        // A null item compares as not true, so the button is cleared until a writable stream is
        // loaded.
        if (streamData.item?.isWritable == true) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            floatingActionButton.clear()
        }
    }

    private fun updateTitle() {
        setTitle(findTitle())
        setToolbarNavigationIcon(R.drawable.ic_modern_left_arrow)
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Fallback order: the stream name once loaded, else the tenant's general name if its config is
     * valid, else the generic streams title.
     */
    private fun findTitle(): CharSequence {
        return if (streamData.hasItem()) {
            streamData.item!!.name
        } else if (preferences.tenantConfig.isValid()) {
            preferences.tenantConfig.general.name
        } else {
            getText(R.string.title_streams)
        }
    }

    private fun updateStreamViews() {
        // The tag includes the stream id, so a child restored by the child fragment manager after
        // recreation is found and reused instead of a second one being added.
        val TAG = "Stream $streamId"

        val childFragment = childFragmentManager.findFragmentByTag(TAG)

        if (childFragment == null) {
            streamFragment = StreamFragment.Builder(streamId).build()
            // commitAllowingStateLoss lets this run even when the data listener fires after the
            // state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.stream_container, streamFragment!!, TAG)
                .commitAllowingStateLoss()
        } else {
            // The cast assumes anything stored under this tag is a StreamFragment.
            streamFragment = childFragment as StreamFragment
        }

        updateFloatingActionButton()
        updateTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        // The feature flag picks which menu resource is inflated.
        if (featureFlags.isExternalSearchEnabled()) {
            inflateMenu(menu, R.menu.stream_wrapper_fragment_with_search)
        } else {
            inflateMenu(menu, R.menu.stream_wrapper_fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menubtn_stream_details) {
            streamFragment?.showStreamDetails()
        } else if (item.itemId == R.id.menubtn_search) {
            openSearch()
        } else {
            return super.onOptionsItemSelected(item)
        }
        // True marks the item as handled; unknown ids are passed to super.
        return true
    }

    private fun openSearch() {
        LinkHandler.handle(context!!, UrlRepository.searchUrl(UrlRepository.SearchScope.POST))
    }

    fun scrollListToTop(): Boolean {
        // Elvis binds tighter than &&, so this is false when not resumed or when there is no
        // child, otherwise the child's own answer.
        return isResumed && streamFragment?.scrollListToTop() ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CREATED_POST -> {
                    val extras = data.extras
                    // A missing key reads as false, so no snackbar is shown unless the editor set
                    // the pending flag.
                    if (extras != null && extras.getBoolean("ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.isPending")) {
                        showSnackbar(getString(R.string.message_sent_post_to_approval))
                    }
                }
            }
        }
    }

    companion object {
        const val SCREEN_NAME = "Stream"

        private const val ARG_STREAM_ID = "stream_id"
        const val REQUEST_CREATED_POST = 1
    }

    /**
     * The id is stored in a Bundle at construction; build attaches it as arguments, which
     * bindArgument reads back as streamId.
     */
    class Builder(streamId: Int) : FragmentBuilder<StreamWrapperFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        override fun build(): StreamWrapperFragment {
            val fragment = StreamWrapperFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
