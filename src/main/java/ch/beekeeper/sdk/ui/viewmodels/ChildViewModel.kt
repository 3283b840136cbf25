/*
 * Base for view models exposing a replayed current state and one-off events via RxJava subjects;
 * subclasses seed the state and push updates through setViewState and emitEvent.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class ChildViewModel<ViewState : Any, Event : Any>(application: Application) : BaseDestroyableViewModel(application) {

    abstract val providerClass: Class<out DestroyableProvider<out ChildViewModel<ViewState, Event>>>

    /**
     * Lazy so the abstract initNewViewState runs on first use, not during base construction before
     * subclass fields are set.
     */
    private val viewStateSubject: BehaviorSubject<ViewState> by lazy { BehaviorSubject.createDefault(initNewViewState()) }

    /**
     * Events reach only current subscribers; ones emitted with none attached are dropped.
     */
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
