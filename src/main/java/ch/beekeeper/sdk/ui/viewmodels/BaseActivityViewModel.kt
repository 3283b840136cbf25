/*
 * Base view model that keeps the view state in a BehaviorSubject and one-off events in a
 * PublishSubject. Subclasses supply the initial state and a reducer. updatePartialViewState folds
 * partial states into the current state and emits the result. Both streams are offered as Rx
 * Observables and as coroutine Flows, and the protected helpers wrap common actions as events.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

abstract class BaseActivityViewModel<ViewState : Any, PartialViewState : Any>(
    application: Application,
) : BaseDestroyableViewModel(application) {

    protected abstract val viewStateReducer: ViewStateReducer<ViewState, PartialViewState>

    /**
     * Lazy, so initNewViewState runs on first use after the subclass is fully constructed, not
     * from this base constructor while subclass fields are still unset.
     */
    private val viewStateSubject: BehaviorSubject<ViewState> by lazy { BehaviorSubject.createDefault(initNewViewState()) }

    /**
     * Events are not replayed; a subscriber sees only events emitted after it subscribes.
     */
    private val eventsSubject = PublishSubject.create<BaseActivityEvent>()

    val viewState: Observable<ViewState>
        get() = viewStateSubject

    val events: Observable<BaseActivityEvent>
        get() = eventsSubject

    /**
     * LATEST keeps only the newest state for a slow collector, and intermediate states may be
     * skipped.
     */
    val viewStateFlow: Flow<ViewState>
        get() = viewState.toFlowable(BackpressureStrategy.LATEST).asFlow()

    /**
     * BUFFER keeps every event for a slow collector, so none is dropped.
     */
    val eventsFlow: Flow<BaseActivityEvent>
        get() = events.toFlowable(BackpressureStrategy.BUFFER).asFlow()

    @get:JvmName("currentViewStateValue")
    val currentViewState: ViewState
        get() = getCurrentViewState()

    /**
     * Never null, because the subject is created with a default value.
     */
    fun getCurrentViewState(): ViewState = viewStateSubject.value!!

    protected abstract fun initNewViewState(): ViewState

    /**
     * Synchronized, so two concurrent updates cannot both read the same current state and lose one
     * reducer result.
     */
    @Synchronized
    fun updatePartialViewState(vararg partialStates: PartialViewState) {
        // Partial states are applied left to right, then a single state is emitted. update(a, b)
        // emits reduce(reduce(current, a), b), not two states. With no arguments it re-emits the
        // current state.
        viewStateSubject.onNext(partialStates.fold(getCurrentViewState(), viewStateReducer::reduce))
    }

    protected fun emitEvent(event: BaseActivityEvent) {
        eventsSubject.onNext(event)
    }

    protected fun sendIntent(intent: Intent, requestCode: Int? = null) {
        emitEvent(BaseActivityEvent.ActionIntent(intent, requestCode))
    }

    protected fun openLink(url: Uri) {
        emitEvent(BaseActivityEvent.HandleLink(url))
    }

    protected fun hideWindow() {
        emitEvent(BaseActivityEvent.HideWindow)
    }

    protected fun showSnackbar(@StringRes messageRes: Int, @DrawableRes icon: Int? = null) {
        emitEvent(BaseActivityEvent.ShowSnackbar(messageRes, icon))
    }

    protected fun showSnackbar(message: Localizable, @DrawableRes icon: Int? = null) {
        emitEvent(BaseActivityEvent.ShowSnackbar(message, icon))
    }

    /**
     * The exception is only logged; the user sees the fixed message, never the exception text.
     */
    protected fun handleError(error: Throwable, @StringRes messageRes: Int = R.string.error_message_generic_error) {
        logException(error)
        showSnackbar(messageRes)
    }
}
