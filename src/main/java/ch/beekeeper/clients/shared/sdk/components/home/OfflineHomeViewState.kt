/*
 * Immutable state of the offline home view, which starts hidden, with no items and with
 * resource-based header texts.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.extensions.toLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKey

/**
 * The default title gives its key one empty localized argument until a Title update from the
 * reducer replaces it.
 */
data class OfflineHomeViewState(
    val isVisible: Boolean = false,
    val title: LocalizedString = ResourceLocalizedString(
        StringKey.OFFLINE_HOME_HEADER_TITLE,
        listOf("".toLocalizedString())
    ),
    val subtitle: LocalizedString = ResourceLocalizedString(StringKey.OFFLINE_HOME_HEADER_SUBTITLE),
    val items: List<MoreItem> = emptyList()
)
