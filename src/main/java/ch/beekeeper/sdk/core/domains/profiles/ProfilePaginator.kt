/*
 * Pages through profiles from the server and mirrors each page into the repository's local store.
 * A null offset replaces stored profiles, and later offsets append to them. The next offset comes
 * from how many profiles are already stored.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class ProfilePaginator(
    private val profileRepository: ProfileRepository,
    private val limit: Int,
    private val excludedUserId: String? = null,
    private val filterQuery: String? = null,
    private val inMemory: Boolean = false
) : Paginator<List<ProfileRealmModel>, Int>() {
    /**
     * A full page means more may follow: with limit 30, a page of 30 returns true and a page of 29
     * returns false.
     */
    override fun hasMore(result: List<ProfileRealmModel>) = result.size >= limit

    /**
     * The stored profile count serves as the next server offset, so appended pages must match
     * server order.
     */
    override fun nextOffset(): Maybe<Int> =
        profileRepository.getProfiles(excludedUserId, inMemory)
            .map { it.size }
            .toMaybe()

    /**
     * A null offset is sent as 0.
     */
    override fun fetchData(offset: Int?): Single<List<ProfileRealmModel>> =
        profileRepository.fetchProfiles(offset ?: 0, limit, filterQuery)

    /**
     * A null offset is treated as the first page and replaces what is stored.
     */
    override fun onResult(offset: Int?, result: List<ProfileRealmModel>): Completable =
        if (offset == null) {
            profileRepository.replaceProfiles(result, excludedUserId, inMemory)
        } else {
            profileRepository.appendProfiles(result, inMemory)
        }
}
