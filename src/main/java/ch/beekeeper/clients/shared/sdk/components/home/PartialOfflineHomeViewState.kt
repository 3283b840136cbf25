/*
 * Partial updates for the reducer, each carrying the new value of exactly one state field, so that
 * one change touches one field.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString

sealed interface PartialOfflineHomeViewState {
    data class Visibility(val data: Boolean) : PartialOfflineHomeViewState
    data class Title(val data: LocalizedString) : PartialOfflineHomeViewState
    data class Subtitle(val data: LocalizedString) : PartialOfflineHomeViewState
    data class Items(val data: List<MoreItem>) : PartialOfflineHomeViewState
}
