/*
 * Folds a partial update into a state, returning the next state.
 */
package ch.beekeeper.sdk.ui.viewmodels

interface ViewStateReducer<ViewState, PartialViewState> {
    fun reduce(state: ViewState, partialState: PartialViewState): ViewState
}
