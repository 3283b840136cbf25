/*
 * Converts channel credentials from the Realm storage model or the network DTO into the domain
 * model, and from the domain model back to storage, copying the channel name and encoded key
 * unchanged.
 */
package ch.beekeeper.sdk.core.domains.config.mappers

import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel
import ch.beekeeper.sdk.core.domains.config.dto.ChannelCredentialsDTO
import ch.beekeeper.sdk.core.domains.config.models.ChannelCredentials

fun ChannelCredentialsRealmModel.toDomainModel() =
    ChannelCredentials(
        channelName = channelName,
        encodedKey = encodedKey
    )

fun ChannelCredentialsDTO.toDomainModel() =
    ChannelCredentials(
        channelName = channelName,
        encodedKey = encodedKey
    )

fun ChannelCredentials.toDbModel() =
    ChannelCredentialsRealmModel(
        channelName = channelName,
        encodedKey = encodedKey
    )
