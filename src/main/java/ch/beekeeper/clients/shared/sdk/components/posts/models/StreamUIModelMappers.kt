/*
 * Builds a StreamUIModel from a Stream. A passed localizedName wins over the stream's own name, an
 * empty description becomes null, and locked is carried over as disabled.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.models

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import ch.beekeeper.clients.shared.sdk.extensions.toLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString

fun Stream.toStreamUIModel(
    localizedName: LocalizedString? = null,
    selected: Boolean,
    locked: Boolean,
): StreamUIModel = StreamUIModel(
    id = id,
    name = localizedName ?: name.toLocalizedString(),
    description = description.takeIf { it.isNotEmpty() }?.toLocalizedString(),
    iconPath = iconPath,
    selected = selected,
    disabled = locked,
)
