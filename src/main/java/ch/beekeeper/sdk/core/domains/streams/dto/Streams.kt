/*
 * JSON wrapper for a list of streams that defaults to empty when the key is absent.
 */
package ch.beekeeper.sdk.core.domains.streams.dto

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

data class Streams(
    val streams: List<StreamRealmModel> = emptyList(),
)
