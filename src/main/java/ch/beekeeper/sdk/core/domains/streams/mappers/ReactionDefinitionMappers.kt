/*
 * Copies a reaction definition's short name, emoji and name between the Realm model and the domain
 * model, in both directions, with no defaults or conversions.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel

internal fun ReactionDefinitionRealmModel.toDomainModel() = ReactionDefinition(
    cldrShortName = cldrShortName,
    emoji = emoji,
    name = name
)

internal fun ReactionDefinition.toDBModel() = ReactionDefinitionRealmModel().apply {
    cldrShortName = this@toDBModel.cldrShortName
    emoji = this@toDBModel.emoji
    name = this@toDBModel.name
}
