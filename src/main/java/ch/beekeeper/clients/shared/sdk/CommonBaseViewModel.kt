/*
 * Base view model with a state flow built by folding partial states through a reducer, plus a
 * one-shot event stream. Subclasses supply the initial state and the load, and clearing cancels
 * the injected scope.
 */
package ch.beekeeper.clients.shared.sdk

import com.rickclephas.kmm.viewmodel.KMMViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public abstract class CommonBaseViewModel<ViewState, PartialViewState, Event>(
  public val scope: CoroutineScope,
  public val viewStateReducer: Reducer<ViewState, PartialViewState>,
) : KMMViewModel() {

  /**
   * Lazy, so the abstract createInitialState first runs on access, after the subclass constructor
   * has finished, not during this base constructor.
   */
  private val initialState by lazy { createInitialState() }
  private val _state: MutableStateFlow<ViewState> by lazy { MutableStateFlow(initialState) }
  public val state: Flow<ViewState> by lazy { _state.asStateFlow() }
  public val currentState: ViewState
    get() = _state.value

  /**
   * With no replay or buffer, emit waits for every subscriber, and events sent with no subscriber
   * are lost.
   */
  private val _event = MutableSharedFlow<Event>()
  public val event: Flow<Event> = _event.asSharedFlow()

  /**
   * For partials A and B this emits reduce(reduce(current, A), B) once. With none, the equal
   * current value is dropped.
   */
  public fun updatePartialViewState(vararg partialStates: PartialViewState) {
    setViewState(partialStates.fold(currentState) { uiState, partialState ->
      viewStateReducer.reduce(uiState, partialState)
    })
  }

  protected fun emitEvent(event: Event): Job =
    scope.launch { _event.emit(event) }

  private fun setViewState(viewState: ViewState) {
    _state.tryEmit(viewState)
  }

  public override fun onCleared() {
    super.onCleared()
    scope.cancel()
  }

  public abstract fun createInitialState(): ViewState
  public abstract suspend fun initialLoad()
}
