/*
 * Shows a paged list of Realm objects in a RecyclerView and decides when the list reloads.
 * onCreate creates the adapter and gives it the items from createItems. It then registers a
 * DataLoader that resets the iterator only while the top of the list is visible and shouldUpdate
 * emits true. onViewCreated adds the layout manager, a progress bar and an EndlessScrollListener
 * built on the same iterator. The inherited loadingIndicator and the items together decide whether
 * the full progress bar, a footer spinner or the empty marker is shown. Subclasses supply the
 * controller, the items and the adapter.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.customviews.FastScroller
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmObject
import kotterknife.bindView

abstract class BaseListFragment<T : RealmObject> : BaseFragment() {

    companion object {
        /**
         * Passed to EndlessScrollListener as its threshold.
         */
        private const val FETCH_MORE_THRESHOLD = 10
    }

    private lateinit var adapter: ListDataAdapter<T>
    protected lateinit var layoutManager: LinearLayoutManager

    override val layoutResource: Int = R.layout.base_list_fragment

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    protected val list: RecyclerView by bindView(R.id.items_list)

    /**
     * Created once, on first use, and owned by destroyer rather than restarter.
     */
    private val controller: BaseController by lazy { destroyer.own(createController()) }
    protected val items: ListData<T> by lazy { createItems() }
    /**
     * Joins the controller, the items and the inherited loadingIndicator, so every page fetch
     * shows up in the loading views.
     */
    protected val iterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(
            controller,
            items,
            loadingIndicator
        )
    }

    protected open val emptyMarker: View by bindView(R.id.list_empty_marker)
    /**
     * Zero means a failed reload is not reported; subclasses override it with a string resource.
     */
    protected open val loadingErrorStringResource: Int = 0

    /**
     * Reads view, and lazy caches the result on first access, including null.
     */
    private val fastScroller: FastScroller? by lazy {
        createFastScroller()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = restarter.own(createAdapter())
        adapter.setItems(items)
        // Runs on every items change. The visibility change is posted to handler, but the handle
        // position is updated at once.
        restarter.own(items.attach {
            updateEmptyMarker()
            fastScroller?.let { scroller ->
                handler.post { scroller.setVisible(shouldShowFastScroller()) }
                scroller.updateBubbleHandlePosition()
            }
        })

        // These hooks run after the adapter holds the items and before loading starts.
        setupAdapter()
        setupClickListeners()
        setupDataLoading()
    }

    protected open fun setupAdapter() {}

    protected open fun setupClickListeners() {}

    private fun setupLoadingIndicator() {
        // Owned by viewRestarter, so these listeners follow the view's lifetime rather than the
        // fragment's.
        viewRestarter.own(loadingIndicator.onChanged.attach { _ -> updateLoadingViews() })
        viewRestarter.own(items.attach { _ -> updateLoadingViews() })
    }

    private fun updateLoadingViews() {
        // For example, loading with no items shows the full progress bar. Loading with 5 items
        // shows a footer spinner row instead. When idle, neither is shown.
        if (loadingIndicator.isInProgress) {
            if (items.isEmpty()) {
                showLoading()
                adapter.footerView = null
            } else {
                hideLoading()
                adapter.footerView = createLoadingView()
            }
        } else {
            adapter.footerView = null
            hideLoading()
        }
        updateEmptyMarker()
    }

    private fun createLoadingView() =
        layoutInflater.inflate(R.layout.loading_list_item, list, false)

    private fun updateEmptyMarker() {
        // The items listener from onCreate can fire when no view exists, and emptyMarker is bound
        // to the view.
        if (isViewCreated()) {
            emptyMarker.setVisible(items.isEmpty() && !loadingIndicator.isInProgress)
        }
    }

    @Suppress("CheckResult")
    private fun setupDataLoading() {
        restarter.own(DataLoader(context!!) { numRetries ->
            if (isListTopVisible()) {
                shouldUpdate().onTrue {
                    iterator.reset()
                        .doOnError { error ->
                            if (numRetries == 0) {
                                val loadingErrorResource = loadingErrorStringResource
                                if (loadingErrorResource != 0) {
                                    errorHandler.handle(error, loadingErrorResource)
                                }
                            }
                        }
                }
            } else {
                Completable.complete()
            }
        })
    }

    private fun isListTopVisible(): Boolean {
        val firstVisible = layoutManager.firstVisiblePosition
        // This parses as (firstVisible ?: 0) == 0. Null, meaning no visible row, counts as the
        // top. A first visible position of 3 gives false.
        return firstVisible ?: 0 == 0
    }

    protected open fun shouldUpdate(): Single<Boolean> {
        return controller.shouldUpdate(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new layout manager is created for every view, and isListTopVisible and
        // shouldShowFastScroller read it.
        layoutManager = NPALinearLayoutManager(context!!)
        list.layoutManager = layoutManager
        list.adapter = adapter

        viewDestroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))
        // The listener is owned by viewDestroyer, and its attachment to list by viewRestarter.
        viewRestarter.own(
            RestarterUtil.attach(
                list,
                viewDestroyer.own(
                    EndlessScrollListener(
                        iterator,
                        layoutManager,
                        FETCH_MORE_THRESHOLD
                    )
                )
            )
        )
        setupLoadingIndicator()
    }

    private fun createFastScroller(): FastScroller? {
        // Starts hidden and shows a bubble only for FastScroller.Alphabetical adapters. It also
        // turns off the list's native scrollbar.
        return view?.findViewById<FastScroller>(R.id.fast_scroller)?.apply {
            setVisible(false)
            setRecyclerView(list)
            setBubbleColors(colors.link, color(R.color.text_low_emphasis_on_dark_background))
            setHandleColor(colors.link)
            adapter.let {
                if (it is FastScroller.Alphabetical) {
                    setShowBubble(it.isShowAlphabet)
                }
            }
            list.isVerticalScrollBarEnabled = false
        }
    }

    /**
     * With 20 items, first 0 and last 19, everything fits, so the result is false. With first 2,
     * it is true. A null position gives false.
     */
    private fun shouldShowFastScroller() =
        layoutManager.firstVisiblePosition?.let { firstIndex ->
            layoutManager.lastVisiblePosition?.let { lastIndex ->
                !(firstIndex == 0 && lastIndex >= adapter.itemCount - 1)
            }
        } ?: false

    protected abstract fun createController(): BaseController

    protected abstract fun createItems(): ListData<T>

    protected abstract fun createAdapter(): ListDataAdapter<T>
}
