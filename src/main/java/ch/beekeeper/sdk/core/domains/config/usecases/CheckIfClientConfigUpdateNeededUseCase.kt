/*
 * Exposes the repository's answer on whether the client config should be refreshed, as an Rx
 * Single that other use cases can await.
 */
package ch.beekeeper.sdk.core.domains.config.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.usecases.UseCase

import io.reactivex.Single

import javax.inject.Inject

/**
 * Checks if the client configuration needs an update.
 */
class CheckIfClientConfigUpdateNeededUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase<Single<Boolean>>() {

    /**
     * The answer comes straight from the repository; nothing is cached or checked here.
     */
    override fun buildUseCase(): Single<Boolean> = configRepository.shouldUpdateClientConfig()

}
