/*
 * Holds one more-item entry: a localized title, an integer image and the offline home event it
 * carries.
 */
package ch.beekeeper.sdk.ui.domains.home

import ch.beekeeper.clients.shared.sdk.components.home.OfflineHomeViewEvent
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class HomeMoreItemUIModel(
    val title: Localizable,
    val image: Int,
    val viewEvent: OfflineHomeViewEvent,
)
