/*
 * Holds the latest Loading and Dialog partial states, one of each kind.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewstate

data class VideoViewState(
    val loading: PartialVideoViewState.Loading,
    val dialog: PartialVideoViewState.Dialog,
)
