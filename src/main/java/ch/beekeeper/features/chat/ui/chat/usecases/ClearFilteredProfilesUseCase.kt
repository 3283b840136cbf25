/*
 * Wraps the profile repository's clearing of filtered profiles as a parameterless completable use
 * case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ClearFilteredProfilesUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) :
    CompletableUseCase() {
    override fun buildUseCase(): Completable {
        // Returns the repository's Completable as is, so completion and errors come straight from
        // the repository.
        return profileRepository.clearFilteredProfiles()
    }
}
