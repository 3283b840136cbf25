/*
 * Immutable display model for one stream entry, holding localized texts, an optional icon path,
 * and selected and disabled flags.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.models

import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString

data class StreamUIModel constructor(
    val id: String,
    val name: LocalizedString,
    val description: LocalizedString?,
    val iconPath: String?,
    val selected: Boolean,
    val disabled: Boolean
)
