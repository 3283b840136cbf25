/*
 * Sends config requests through ConfigService using the call helper from BaseServiceProvider.
 * Optional ApiCredentials are serialized to JSON and sent with the request. useCustomCredentials
 * tells call whether credentials were given.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.client.v2.services.ConfigService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.dto.ClientConfigDTO
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.utils.extensions.toJson
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class ConfigServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<ConfigService>(apiManager, client, ConfigService::class.java) {

    fun fetchClientConfig(
        handleAuthErrors: Boolean = true,
        customApiCredentials: ApiCredentials? = null,
    ): Single<ClientConfigDTO> {
        // When customApiCredentials is null, the service gets a null argument and
        // useCustomCredentials is false; any non-null value sets it to true.
        return call(
            service.getClientConfig(customApiCredentials?.toJson()),
            handleAuthErrors = handleAuthErrors,
            useCustomCredentials = customApiCredentials != null,
        )
    }

    fun fetchPublicTenantConfig(
        customApiCredentials: ApiCredentials? = null
    ): Single<TenantConfig> {
        // handleAuthErrors is fixed to false here, so callers cannot turn on auth error handling
        // for the public tenant request.
        return call(
            service.getPublicTenantConfig(customApiCredentials?.toJson()),
            handleAuthErrors = false,
            useCustomCredentials = customApiCredentials != null,
        )
    }
}
