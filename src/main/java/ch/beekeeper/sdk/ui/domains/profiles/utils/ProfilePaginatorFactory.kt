/*
 * Builds a ProfilePaginator over the injected repository with a fixed page size, passing the
 * filter query through and switching to in-memory mode while filtering.
 */
package ch.beekeeper.sdk.ui.domains.profiles.utils

import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import javax.inject.Inject

class ProfilePaginatorFactory @Inject constructor(
    private val profileRepository: ProfileRepository,
) {

    operator fun invoke(
        filterQuery: String = "",
        isFiltering: Boolean = false,
    ) = ProfilePaginator(
        profileRepository = profileRepository,
        limit = PAGE_SIZE,
        filterQuery = filterQuery,
        inMemory = isFiltering,
    )

    companion object {
        const val PAGE_SIZE = 40
    }
}
