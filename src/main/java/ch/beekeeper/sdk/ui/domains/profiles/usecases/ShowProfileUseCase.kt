/*
 * Maps a user id to a HandleLink event for its profile URL unless that user is marked deleted.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import io.reactivex.Maybe
import javax.inject.Inject

class ShowProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : ParamsUseCase<ShowProfileUseCase.Params, Maybe<BaseActivityEvent>>() {

    override fun buildUseCase(params: Params): Maybe<BaseActivityEvent> =
        profileRepository.getSimpleProfiles(setOf(params.userId))
            .filter { profiles -> profiles.none { it.userId == params.userId && it.isDeleted } }
            .map { BaseActivityEvent.HandleLink(UrlRepository.profileUrl(params.userId)) }

    data class Params(val userId: String)
}
