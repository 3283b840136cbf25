/*
 * Decides whether navigation extensions need refreshing by delegating the check to the repository.
 * The connectivity service is only forwarded to the UpdateIfNeededNoParamsUseCase base class and
 * is not used here.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.usecases.UpdateIfNeededNoParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateNavigationExtensionsIfNeededUseCase @Inject constructor(
    private val navigationExtensionRepository: NavigationExtensionRepository,
    network: ConnectivityService
) : UpdateIfNeededNoParamsUseCase(network) {

    override fun shouldUpdate(): Single<Boolean> = navigationExtensionRepository.shouldUpdateNavigationExtensions()
}
