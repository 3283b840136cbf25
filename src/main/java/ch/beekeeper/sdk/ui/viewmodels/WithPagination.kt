/*
 * Routes each pagination scroll event to one of four hooks. Every hook does nothing by default, so
 * implementers override only the directions they load from.
 */
package ch.beekeeper.sdk.ui.viewmodels

import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener.PaginationEvent

interface WithPagination {

    fun onScrollEvent(event: PaginationEvent) {
        when (event) {
            PaginationEvent.CLOSE_TO_TOP -> onScrolledCloseToTop()
            PaginationEvent.CLOSE_TO_BOTTOM -> onScrolledCloseToBottom()
            PaginationEvent.OVER_SCROLL_TOP -> onOverScrolledTop()
            PaginationEvent.OVER_SCROLL_BOTTOM -> onOverScrolledBottom()
        }
    }

    fun onScrolledCloseToTop() {
    }

    fun onScrolledCloseToBottom() {
    }

    fun onOverScrolledTop() {
    }

    fun onOverScrolledBottom() {
    }

}
