package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class ChildViewModel<ViewState : Any, Event : Any>(application: Application) : BaseDestroyableViewModel(application) {

    private val viewStateSubject: BehaviorSubject<ViewState> by lazy { BehaviorSubject.createDefault(initNewViewState()) }

    private val eventsSubject = PublishSubject.create<Event>()

    val viewState: Observable<ViewState>
        get() = viewStateSubject

    val events: Observable<Event>
        get() = eventsSubject

    val currentViewState: ViewState
        get() = viewStateSubject.value!!

    protected abstract fun initNewViewState(): ViewState

    protected fun setViewState(viewState: ViewState) {
        viewStateSubject.onNext(viewState)
    }

    protected fun emitEvent(event: Event) {
        eventsSubject.onNext(event)
    }
}
