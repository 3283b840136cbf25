/*
 * Picks one of two live profile streams from the repository by a single flag and returns that
 * Observable unchanged, with no mapping or filtering of its own.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveProfilesUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : ParamsUseCase<ObserveProfilesUseCase.Params, Observable<List<ProfileRealmModel>>>() {

    override fun buildUseCase(params: Params): Observable<List<ProfileRealmModel>> =
        if (params.isFiltered) {
            profileRepository.getObservableFilteredProfiles()
        } else {
            profileRepository.getObservableProfiles()
        }

    /**
     * isFiltered true selects getObservableFilteredProfiles; false selects getObservableProfiles.
     */
    data class Params(val isFiltered: Boolean)
}
