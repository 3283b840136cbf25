/*
 * Reads the tenant's FQDN from the client configuration and wraps it in an Optional whose value is
 * null when tenantConfig, general or fqdn is missing.
 */
package ch.beekeeper.sdk.ui.domains.user.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Single
import javax.inject.Inject

class GetTenantFQDNUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
) : UseCase<Single<Optional<String>>>() {

    override fun buildUseCase(): Single<Optional<String>> =
        configRepository.getClientConfig().map { Optional(it.tenantConfig?.general?.fqdn) }
}
