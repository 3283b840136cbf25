/*
 * Ends both search event streams when the watched view leaves its window. Completed subjects
 * ignore later events, so reattaching the view does not restart them.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.view.View
import io.reactivex.subjects.PublishSubject

internal class SearchEventsAttachListener(
    private val textSubmitSubject: PublishSubject<SearchEvent>,
    private val textChangeSubject: PublishSubject<SearchEvent>
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        textSubmitSubject.onComplete()
        textChangeSubject.onComplete()
    }

    override fun onViewAttachedToWindow(v: View) = Unit
}
