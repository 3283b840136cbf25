/*
 * Wraps the repository's navigation extension fetch as a CompletableUseCase. buildUseCase returns
 * the repository's Completable unchanged, so all the work happens inside
 * NavigationExtensionRepository.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchNavigationExtensionsUseCase @Inject constructor(
    private val navigationExtensionRepository: NavigationExtensionRepository
) : CompletableUseCase() {

    override fun buildUseCase(): Completable = navigationExtensionRepository.fetchNavigationExtensions()
}
