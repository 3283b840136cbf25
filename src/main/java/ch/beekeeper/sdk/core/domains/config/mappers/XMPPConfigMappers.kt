/*
 * Converts XMPP connection settings from the Realm storage model or the network DTO into the
 * domain model, and from the domain model back to storage, copying all seven fields, the secret
 * included, unchanged.
 */
package ch.beekeeper.sdk.core.domains.config.mappers

import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dto.XMPPConfigDTO
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig

fun XMPPConfigRealmModel.toDomainModel() = XMPPConfig(
    host = host,
    port = port,
    xmppDomain = xmppDomain,
    username = username,
    secret = secret,
    jidPattern = jidPattern,
    mucLightJidPattern = mucLightJidPattern
)

fun XMPPConfigDTO.toDomainModel() = XMPPConfig(
    host = host,
    port = port,
    xmppDomain = xmppDomain,
    username = username,
    secret = secret,
    jidPattern = jidPattern,
    mucLightJidPattern = mucLightJidPattern
)

fun XMPPConfig.toDbModel() = XMPPConfigRealmModel(
    host = host,
    port = port,
    xmppDomain = xmppDomain,
    username = username,
    secret = secret,
    jidPattern = jidPattern,
    mucLightJidPattern = mucLightJidPattern
)
