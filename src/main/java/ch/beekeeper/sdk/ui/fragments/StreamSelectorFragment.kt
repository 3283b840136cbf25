/*
 * Shows a list of streams and passes the id of the tapped stream to an OnSelectListener. Builder
 * arguments set the title, whether badges and chevrons appear, and whether only writable streams
 * are listed. onCreate binds the adapter to the lazily chosen streams ListData, sets up a
 * DataLoader that runs loadStreams, and attaches listeners that keep the progress bar in step with
 * the data; restarter owns all of these. onViewCreated then gives the RecyclerView that adapter,
 * so onCreate must run first because adapter is lateinit. Every analytics call is gated by
 * shouldTrack.
 */
package ch.beekeeper.sdk.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.StreamPickerAnalytics
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach

import io.reactivex.Completable

import javax.inject.Inject

import kotterknife.bindView

class StreamSelectorFragment : BaseFragment() {
    @Inject
    lateinit var streamPickerAnalytics: StreamPickerAnalytics

    private val progressView: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val streamsList: RecyclerView by bindView(R.id.items_list)

    private val title: String? by bindOptionalArgument(ARG_TITLE)

    private val showBadges: Boolean by bindArgument(ARG_SHOW_BADGES, false)

    private val showChevrons: Boolean by bindArgument(ARG_SHOW_CHEVRONS, false)

    private val excludeReadonly: Boolean by bindArgument(ARG_EXCLUDE_READONLY, false)

    /**
     * Created on first access and owned by destroyer; context!! means that first access must
     * happen while the fragment is attached.
     */
    private val streamController: StreamController by lazy {
        destroyer.own(StreamController(context!!))
    }

    /**
     * excludeReadonly is read once, on first access, so the choice of source is fixed for the
     * fragment's lifetime.
     */
    private val streams: ListData<StreamRealmModel> by lazy {
        if (excludeReadonly) {
            streamController.getWritableStreams()
        } else {
            streamController.getStreams()
        }
    }

    private lateinit var adapter: StreamSelectionAdapter
    /**
     * When this is null, a selection still sends analytics but nothing else happens.
     */
    var onSelectListener: OnSelectListener? = null

    private lateinit var streamsLoader: DataLoader

    override val hasLargeTitleToolbar: Boolean = true

    override val layoutResource: Int = R.layout.base_list_with_toolbar_fragment

    override val screenName: String = SCREEN_NAME

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showBadges and showChevrons are read from the arguments here, so they must be set before
        // the fragment is created.
        adapter = restarter.own(StreamSelectionAdapter(context!!, glide, showBadges, showChevrons))
        adapter.setItems(streams)
        adapter.setStreamClickedListener { stream -> selectStreamAndClose(stream.id) }

        setupStreamsLoading()

        restarter.own(streams.attach {
            updateLoading()
            // With only one stream to choose from, it is picked right away
            if (streams.count == 1) {
                selectStreamAndClose(streams[0].id)
            }
        })
        restarter.own(loadingIndicator.onChanged.attach {
            updateLoading()
        })

        if (shouldTrack()) {
            streamPickerAnalytics.trackStreamPickerOpened()
        }
    }

    /**
     * Needs onCreate to have run, because streamsLoader is assigned there.
     */
    fun reloadStreams() {
        streamsLoader.load()
    }

    private fun setupStreamsLoading() {
        // DataLoader passes an integer, and any value above zero counts as silent. For example, 0
        // shows load errors and 1 suppresses them.
        streamsLoader = DataLoader(context!!) { silent ->
            loadStreams(silent > 0)
        }
        restarter.own(streamsLoader)
    }

    private fun updateLoading() {
        // The spinner appears only when a load is running and no streams are cached yet. A refresh
        // over five cached streams keeps the list visible without the bar.
        if (loadingIndicator.isInProgress && streams.isEmpty()) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun selectStreamAndClose(streamId: Int) {
        if (shouldTrack()) {
            streamPickerAnalytics.trackStreamPickerStreamSelected()
        }
        onSelectListener?.onStreamSelected(streamId)
    }

    /**
     * The cancel event is tracked before the base class decides whether the back press is
     * consumed.
     */
    override fun handleBackPressed(): Boolean {
        if (shouldTrack()) {
            streamPickerAnalytics.trackStreamPickerCanceled()
        }
        return super.handleBackPressed()
    }

    // Analytics are only sent when the picker shows badges
    private fun shouldTrack(): Boolean = showBadges

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        attachLoadingIndicator()
        val streamsListManager = NPALinearLayoutManager(context!!)
        streamsList.layoutManager = streamsListManager
        streamsList.addItemDividers(streamsListManager.orientation)
        streamsList.adapter = adapter
        // Only the top padding is replaced, with the 8dp dimension; the other sides keep their
        // current values.
        streamsList.setPadding(
                streamsList.paddingLeft,
                dimen(R.dimen.material_std_dim_8dp),
                streamsList.paddingRight,
                streamsList.paddingBottom)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.stream_selector_fragment)
        // The search entry is inflated every time, and the feature flag decides only whether it is
        // visible.
        menu.findItem(R.id.menubtn_search).isVisible = featureFlags.isExternalSearchEnabled()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the search tap as consumed; other items go to the base class.
        return if (item.itemId == R.id.menubtn_search) {
            openSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openSearch() {
        // Search is scoped to posts and opened as a URL through LinkHandler rather than inside
        // this fragment.
        val url = UrlRepository.searchUrl(UrlRepository.SearchScope.POST)
        LinkHandler.handle(context!!, url)
    }

    private fun updateTitle() {
        val title = title
        // A null or empty title hides the app bar completely. appBar!! relies on the view
        // existing, which holds when this runs from onViewCreated.
        if (title.isNullOrEmpty()) {
            appBar!!.setVisible(false)
        } else {
            appBar!!.setVisible(true)
            setTitle(title)
        }
    }

    /**
     * The binding is owned by viewDestroyer, so it follows the view's lifetime and is made again
     * on each onViewCreated.
     */
    private fun attachLoadingIndicator(): Destroyable {
        return viewDestroyer.own(progressView.attachLoadingIndicator(loadingIndicator))
    }

    private fun loadStreams(silent: Boolean): Completable {
        // The update is built only in the onTrue branch of shouldUpdate. doOnError reports the
        // failure unless silent, but it does not swallow the error, which still reaches the
        // DataLoader.
        return streamController.shouldUpdate(streams)
                .onTrue {
                    streamController.update(streams)
                            .ignoreElement()
                            .bindLoadingIndicator(loadingIndicator)
                            .doOnError { e ->
                                if (!silent) {
                                    errorHandler.handle(e, R.string.error_failed_to_load_streams)
                                }
                            }
                }
    }

    fun scrollListToTop() {
        // The list is scrolled only while the fragment is resumed.
        if (isResumed) {
            streamsList.scrollToTop(true)
        }
    }

    /**
     * Collects arguments into one Bundle. Flags left unset fall back to false through the
     * bindArgument defaults, and an omitted title hides the app bar.
     */
    class Builder : FragmentBuilder<StreamSelectorFragment> {
        private val arguments = Bundle()

        fun title(title: String): Builder = apply {
            arguments.putString(ARG_TITLE, title)
        }

        fun showBadges(showBadges: Boolean): Builder = apply {
            arguments.putBoolean(ARG_SHOW_BADGES, showBadges)
        }

        fun showChevrons(showChevrons: Boolean): Builder = apply {
            arguments.putBoolean(ARG_SHOW_CHEVRONS, showChevrons)
        }

        fun excludeReadonly(excludeReadonly: Boolean): Builder = apply {
            arguments.putBoolean(ARG_EXCLUDE_READONLY, excludeReadonly)
        }

        /**
         * The Builder's Bundle is handed to the new fragment as its arguments.
         */
        override fun build(): StreamSelectorFragment {
            val fragment = StreamSelectorFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    interface OnSelectListener {
        fun onStreamSelected(streamId: Int)
    }

    /**
     * These keys link Builder's puts to the property delegates, so both sides must use the same
     * constant.
     */
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_SHOW_BADGES = "show_badges"
        private const val ARG_SHOW_CHEVRONS = "show_chevrons"
        private const val ARG_EXCLUDE_READONLY = "exclude_readonly"

        /**
         * Public because it also serves as this fragment's screenName.
         */
        const val SCREEN_NAME = "StreamList"
    }
}
