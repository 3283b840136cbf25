/*
 * Copies the type and payload of an EventMessageDTO into an EventMessageWrapper.
 */
package ch.beekeeper.features.chat.data.mappers

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.xmpp.dto.EventMessageDTO

fun EventMessageDTO.toDomainModel() = EventMessageWrapper(
    type = type,
    payload = payload
)
