/*
 * Maps reaction summaries, each a count with an optional reaction, between Realm and domain
 * models, singly or as lists. The nested reaction goes to its own mapper, and a null reaction
 * stays null in both directions.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionSummaryRealmModel
import io.realm.RealmList

internal fun ReactionSummaryRealmModel.toDomainModel() = ReactionSummary(
    count = this.count,
    reaction = reaction?.toDomainModel()
)

internal fun List<ReactionSummaryRealmModel>.toDomainModel() = map { it.toDomainModel() }

internal fun ReactionSummary.toDBModel() = ReactionSummaryRealmModel().apply {
    count = this@toDBModel.count
    reaction = this@toDBModel.reaction?.toDBModel()
}

internal fun List<ReactionSummary>.toDBModel() = RealmList(*map { it.toDBModel() }.toTypedArray())
