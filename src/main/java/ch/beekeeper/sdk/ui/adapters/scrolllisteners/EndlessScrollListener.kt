/*
 * Asks a DataIterator for the next or previous page when scrolling nears either end of a
 * LinearLayoutManager list. Each non-zero onScrolled checks both directions; a load is allowed
 * only while the iterator is not loading, has more data and has not failed since its last reset.
 * Loads are posted to a DestroyableHandler, and the handler and resulting subscriptions belong to
 * one Destroyer, so destroy() tears them all down.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition

@Deprecated("Use PaginationScrollListener instead")
class EndlessScrollListener(
    private val iterator: DataIterator,
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int
) : RecyclerView.OnScrollListener(), Destroyable {

    /**
     * Set by the iterator's error callback and cleared on reset; while true no page is requested
     * in either direction.
     */
    private var stopped: Boolean = false
    private val destroyer = Destroyer()

    private val handler: DestroyableHandler = destroyer.own(DestroyableHandler())

    init {
        iterator.onReset { stopped = false }
        iterator.onError { stopped = true }
    }

    private val loading: Boolean
        get() = iterator.isLoading()

    private fun isCurrentlyAbleToLoadNext(): Boolean {
       // With threshold 5 and 50 items, a next page is wanted once the last visible position is 46
       // or more, since 46 + 5 > 50.
       return !loading && !stopped && iterator.hasNext() && run {
           val lastVisiblePosition = layoutManager.lastVisiblePosition

           lastVisiblePosition != null && layoutManager.itemCount > 0 && lastVisiblePosition + threshold > layoutManager.itemCount
       }
    }

    private fun isCurrentlyAbleToLoadPrev(): Boolean {
       return !loading && !stopped && iterator.hasPrev() && run {
           val firstVisiblePosition = layoutManager.firstVisiblePosition

           // True when the first visible position is below the threshold, e.g. positions 0 to 4
           // for threshold 5.
           firstVisiblePosition != null && layoutManager.itemCount > 0 && firstVisiblePosition - threshold < 0
       }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView also calls onScrolled with 0 and 0 after a layout; those calls don't
        // trigger loads.
        if (dx == 0 && dy == 0) {
            return
        }

        loadNextIfNecessary()
        loadPrevIfNecessary()
    }

    private fun loadNextIfNecessary(): Boolean {
        return if (isCurrentlyAbleToLoadNext()) {
            // The request runs later on the handler; its result and any error are discarded, and
            // the subscription is owned by the destroyer.
            handler.post {
                iterator.next().subscribe({/*NOOP*/ }, { }).ownedBy(destroyer)
            }
            true
        } else {
            false
        }
    }

    private fun loadPrevIfNecessary(): Boolean {
        return if (isCurrentlyAbleToLoadPrev()) {
            handler.post {
                iterator.prev().subscribe({/*NOOP*/ }, { }).ownedBy(destroyer)
            }
            true
        } else {
            false
        }
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
