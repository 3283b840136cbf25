/*
 * Partial updates for the stream details screen: a loading flag or a possibly null stream, each
 * replacing one field of the full state.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

sealed class PartialStreamDetailsViewState {

    data class Loading(val data: Boolean) : PartialStreamDetailsViewState()

    data class Stream(val data: ch.beekeeper.sdk.ui.domains.streams.streamdetails.models.Stream?) : PartialStreamDetailsViewState()
}
