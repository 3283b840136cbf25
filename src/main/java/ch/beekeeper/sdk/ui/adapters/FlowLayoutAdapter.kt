/*
 * Minimal contract for a flow-layout adapter: subclasses report a count and build an item view per
 * position, may reuse convertView, and may supply an abbreviation view given how many elements are
 * hidden; dataChanged emits on onDataChanged.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View
import android.view.ViewGroup

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class FlowLayoutAdapter {

    private val onDataChangedSource = PublishSubject.create<Unit>()
    val onDataChanged: Observable<Unit>
        get() = onDataChangedSource

    fun dataChanged() {
        onDataChangedSource.onNext(Unit)
    }

    abstract val count: Int
    abstract fun getItemView(convertView: View?, parent: ViewGroup, position: Int): View
    /**
     * Null by default, meaning no abbreviation view is offered.
     */
    open fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View? = null
}
