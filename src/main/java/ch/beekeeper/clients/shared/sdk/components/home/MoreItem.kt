/*
 * Describes one offline home menu option: its id, label, icon and the event that onClick emits.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.utils.images.CommonImage
import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString

data class MoreItem(
    val id: String,
    val title: LocalizedString,
    val image: CommonImage,
    val viewEvent: OfflineHomeViewEvent
)
