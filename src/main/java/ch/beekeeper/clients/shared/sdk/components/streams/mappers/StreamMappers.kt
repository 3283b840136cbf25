/*
 * Converts network stream DTOs into domain Stream models field by field, with imageUrl becoming
 * iconPath. The list version maps each element in order, and an empty list gives an empty list.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.network.models.StreamDTO
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

internal fun List<StreamDTO>.toDomainModels(): List<Stream> = map { it.toDomainModel() }

internal fun StreamDTO.toDomainModel(): Stream {
    return Stream(
        id = this.id,
        name = this.name,
        description = this.description,
        iconPath = this.imageUrl
    )
}
