/*
 * Copies a temporary post reaction field by field between its stored record and the domain
 * TemporaryPostReaction, in both directions.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import ch.beekeeper.sdk.core.domains.streams.models.TemporaryPostReaction

internal fun TemporaryPostReactionRealmModel.toDomainModel(): TemporaryPostReaction =
    TemporaryPostReaction(
        postId = postId,
        name = name,
        emoji = emoji,
        cldrShortName = cldrShortName,
    )

/**
 * Starts from an empty record and sets all four fields, so the record mirrors the domain object.
 */
internal fun TemporaryPostReaction.toDBModel(): TemporaryPostReactionRealmModel =
    TemporaryPostReactionRealmModel().also {
        it.postId = postId
        it.name = name
        it.emoji = emoji
        it.cldrShortName = cldrShortName
    }
