/*
 * Copies a stream's id, name, description, icon path, labels and subscription flag one to one into
 * the details UI model.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

fun Stream.toStreamDetailsUIModel(): StreamDetailsUIModel {
    return StreamDetailsUIModel(
        id = id,
        name = name,
        description = description,
        iconPath = iconPath,
        labels = labels,
        isSubscribed = isSubscribed
    )
}
