/*
 * Maps the client configuration from Realm storage or the network DTO into the domain model and
 * back to storage. Nested user, channel credentials and XMPP config go through their own mappers
 * and stay null when absent. The shared SDK model is built from the domain model plus feature
 * flags passed in separately.
 */
package ch.beekeeper.sdk.core.domains.config.mappers

import ch.beekeeper.clients.shared.sdk.components.config.models.ClientConfig as SharedModel
import ch.beekeeper.clients.shared.sdk.components.config.models.CurrentUser
import ch.beekeeper.clients.shared.sdk.components.config.models.FeatureFlags as SharedFeatureFlags
import ch.beekeeper.clients.shared.sdk.components.config.models.General
import ch.beekeeper.clients.shared.sdk.components.config.models.TenantConfig
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dto.ClientConfigDTO
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.utils.FeatureFlags

/**
 * Tenant and tracking properties come from accessor methods on the Realm model, not from fields
 * read directly as in the DTO mapper.
 */
fun ClientConfigRealmModel.toDomainModel() = ClientConfig(
    user = user?.toDomainModel(),
    channelCredentials = channelCredentials?.toDomainModel(),
    xmppConfig = xmppConfig?.toDomainModel(),
    tenant = getTenant(),
    userTrackingPropertiesFromAPI = getUserTrackingProperties()
)

fun ClientConfigDTO.toDomainModel() = ClientConfig(
    user = user?.toDomainModel(),
    channelCredentials = channelCredentials?.toDomainModel(),
    xmppConfig = xmppConfig?.toDomainModel(),
    tenant = tenant,
    userTrackingPropertiesFromAPI = userTrackingPropertiesFromAPI
)

fun ClientConfig.toDbModel() = ClientConfigRealmModel(
    user = user?.toDbModel(),
    channelCredentials = channelCredentials?.toDbModel(),
    xmppConfig = xmppConfig?.toDbModel(),
    tenant = tenant,
    userTrackingProperties = userTrackingPropertiesFromAPI
)

/**
 * Returns the fixed fallback config when the receiver or its user is null, so the caller always
 * gets a shared model. Feature flags are read only when a user exists.
 */
fun ClientConfig?.toSharedModel(
    featureFlags: FeatureFlags
): SharedModel {
    if (this == null) return fallbackConfig
    val currentUser = user?.toCurrentUser() ?: return fallbackConfig

    val sharedFeatureFlags = featureFlags.toSharedFeatureFlags()
    // Null when the tenant config or its general section is missing, which gives General(null),
    // the same as the fallback.
    val supportEmail = tenantConfig?.general?.supportEmail

    return SharedModel(
        currentUser = currentUser,
        tenantConfig = TenantConfig(
            featureFlags = sharedFeatureFlags,
            general = General(supportEmail)
        )
    )
}

private val fallbackConfig = SharedModel(
    currentUser = CurrentUser(
        displayName = "",
        isAdmin = false,
        userId = "",
        imageUrl = null
    ),
    tenantConfig = TenantConfig(
        featureFlags = SharedFeatureFlags(false),
        general = General(null)
    )
)
