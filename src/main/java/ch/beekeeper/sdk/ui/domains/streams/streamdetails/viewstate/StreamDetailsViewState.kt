/*
 * Full state of the stream details screen, built from the latest stream update and the latest
 * loading update.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

data class StreamDetailsViewState(
    val stream: PartialStreamDetailsViewState.Stream,
    val loading: PartialStreamDetailsViewState.Loading
)
