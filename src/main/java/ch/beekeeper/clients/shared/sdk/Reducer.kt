/*
 * Contract that merges a view state with one partial update.
 */
package ch.beekeeper.clients.shared.sdk

public interface Reducer<ViewState, PartialViewState> {

  public fun reduce(state: ViewState, partialState: PartialViewState): ViewState
}
