/*
 * Models list entries as titled section headers or titled buttons carrying an action id and
 * optional icon.
 */
package ch.beekeeper.clients.shared.sdk.components.more.support.models

import ch.beekeeper.clients.shared.sdk.utils.images.CommonImage
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString

/**
 * Sealed, so a when over MoreItem needs no else branch.
 */
sealed interface MoreItem {

    val title: ResourceLocalizedString

    data class SectionHeader(
        override val title: ResourceLocalizedString,
    ) : MoreItem

    data class IconButton(
        val actionId: ActionId,
        override val title: ResourceLocalizedString,
        val icon: CommonImage?,
    ) : MoreItem
}
