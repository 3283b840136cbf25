/*
 * Creates a ProfilePaginator over the profile repository for user suggestions. Page size is fixed
 * at LIMIT, and the excluded user id, filter query and in-memory flag are passed through unchanged
 * from Params.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.BaseParamsPaginatorUseCase
import javax.inject.Inject

class UserSuggestionPaginatorUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseParamsPaginatorUseCase<ProfilePaginator, UserSuggestionPaginatorUseCase.Params>() {

    data class Params(
        val excludedUserId: String,
        val filterQuery: String,
        val inMemory: Boolean
    )

    override fun createPaginator(params: Params): ProfilePaginator = ProfilePaginator(
        profileRepository = profileRepository,
        limit = LIMIT,
        excludedUserId = params.excludedUserId,
        filterQuery = params.filterQuery,
        inMemory = params.inMemory
    )

    companion object {
        /**
         * Fixed page size for every paginator this use case creates; callers cannot override it
         * through Params.
         */
        private const val LIMIT = 20
    }
}
