/*
 * Folds each partial update into the video view state, replacing only its matching field.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object VideoViewStateReducer : ViewStateReducer<VideoViewState, PartialVideoViewState> {

    /**
     * The exhaustive when makes any new sealed subtype require its own branch here.
     */
    override fun reduce(state: VideoViewState, partialState: PartialVideoViewState): VideoViewState =
        when (partialState) {
            is PartialVideoViewState.Loading -> state.copy(loading = partialState)
            is PartialVideoViewState.Dialog -> state.copy(dialog = partialState)
        }
}
