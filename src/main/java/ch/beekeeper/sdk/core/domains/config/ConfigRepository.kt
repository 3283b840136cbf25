package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.domains.config.mappers.toDbModel
import ch.beekeeper.sdk.core.domains.config.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ConfigRepository @Inject constructor(
    private val configDAO: ConfigDAO,
    private val configServiceProvider: ConfigServiceProvider,
) {
    fun observeClientConfig(): Observable<Optional<ClientConfig>> {
        return configDAO.observeClientConfig().map {
            // An empty Optional stays empty, and only a present value is mapped.
            Optional(it.value?.toDomainModel())
        }
    }

    fun getClientConfig(): Single<ClientConfig> {
        return configDAO.getClientConfig().map { it.toDomainModel() }
    }

    fun shouldUpdateClientConfig(): Single<Boolean> {
        return configDAO.shouldUpdateClientConfig()
    }

    fun fetchClientConfig(
        handleAuthErrors: Boolean = true,
        customApiCredentials: ApiCredentials? = null,
    ): Single<ClientConfig> {
        return configServiceProvider.fetchClientConfig(
            handleAuthErrors = handleAuthErrors,
            customApiCredentials = customApiCredentials,
        ).map { it.toDomainModel() }
    }

    /**
     * Unlike fetchClientConfig, this returns the TenantConfig from the service as it is, with no
     * mapping and nothing stored locally.
     */
    fun fetchPublicTenantConfig(
        customApiCredentials: ApiCredentials? = null
    ): Single<TenantConfig> =
        configServiceProvider.fetchPublicTenantConfig(
            customApiCredentials = customApiCredentials
        )

    fun storeClientConfig(clientConfig: ClientConfig): Completable {
        return configDAO.storeClientConfig(clientConfig.toDbModel())
    }

    fun observeXMPPConfig(): Observable<XMPPConfig> {
        return configDAO.getXMPPConfig().map { it.toDomainModel() }
    }
}
