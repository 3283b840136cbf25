/*
 * Turns a stored stream record into the UI Stream model.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.models.Stream

/**
 * A missing cover image or URL gives a null Uri, and null labels become an empty list, so the UI
 * never receives null labels.
 */
internal fun StreamRealmModel.toStream() = Stream(
    name = name,
    description = description.takeUnlessEmpty(),
    coverImage = coverImage?.url?.toUri(),
    highlightedLabels = highlightedLabels ?: emptyList(),
    subscribed = isSubscribed
)
