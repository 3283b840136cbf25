/*
 * Injectable use case that clears the profile repository's filtered profiles and exposes that work
 * as a Completable.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ClearFilteredProfilesUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : CompletableUseCase() {

    /**
     * Returns the repository's Completable as is, adding no scheduling or error handling.
     */
    override fun buildUseCase(): Completable = profileRepository.clearFilteredProfiles()
}
