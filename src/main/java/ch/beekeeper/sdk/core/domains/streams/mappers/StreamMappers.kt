/*
 * Converts stored stream records into the shared SDK Stream model, either one record or a whole
 * list in order.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

/**
 * The numeric id becomes a string, iconPath is the cover image URL or null, and missing
 * highlighted labels become an empty list.
 */
internal fun StreamRealmModel.toCMBStream(): Stream =
    Stream(
        id = id.toString(),
        name = name,
        description = description,
        iconPath = coverImage?.url,
        isSubscribed = isSubscribed,
        labels = highlightedLabels ?: emptyList(),
    )

internal fun List<StreamRealmModel>.toCMBStreams(): List<Stream> =
    map { it.toCMBStream() }
