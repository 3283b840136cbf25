/*
 * Converts a post reaction between the domain and Realm models, turning the creation instant into
 * a date on the way in and back into an instant on the way out.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction
import ch.beekeeper.clients.shared.sdk.date.date
import ch.beekeeper.clients.shared.sdk.date.instant
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostReactionRealmModel
import java.util.Date

internal fun PostReaction.toDBModel() = PostReactionRealmModel().apply {
    id = this@toDBModel.id
    // A null createdAt is written as the current time, so a reaction that had none reads back with
    // the time it was mapped.
    createdAt = this@toDBModel.createdAt?.date ?: Date()
    cldrShortName = this@toDBModel.cldrShortName
    emoji = this@toDBModel.emoji
    userId = this@toDBModel.userId
    name = this@toDBModel.name
}

internal fun PostReactionRealmModel.toDomainModel() = PostReaction(
    id = this.id,
    createdAt = this.createdAt?.instant,
    cldrShortName = this.cldrShortName,
    emoji = this.emoji,
    name = this.name,
    userId = this.userId
)
