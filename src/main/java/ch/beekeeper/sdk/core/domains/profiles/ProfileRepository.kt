/*
 * Sits between callers, the profile DAO and the remote profile service. Paginated full profiles
 * are written through the DAO, and each write also stores simple-profile copies of the same users.
 * Simple profiles are loaded lazily: stored ones are checked for staleness, and only missing or
 * outdated ids are fetched. Ids the server no longer returns are stored as deleted-user
 * placeholders. Every write is a Completable chain, so nothing is stored until a caller
 * subscribes.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ProfileRepository @Inject constructor(
    private val profileDAO: ProfileDAO,
    private val profileService: ProfileServiceProvider
) {

    /**
     * The full profiles are written first. The simple copies are stored only if that write
     * completes, so a failed replace leaves the simple profiles untouched.
     */
    fun replaceProfiles(newProfiles: List<ProfileRealmModel>, excludedUserId: String?, inMemory: Boolean): Completable =
        profileDAO.replaceProfiles(newProfiles, excludedUserId, inMemory)
            .andThen(profileDAO.storeSimpleProfiles(newProfiles.toSimpleProfiles()))

    fun appendProfiles(newProfiles: List<ProfileRealmModel>, inMemory: Boolean): Completable =
        profileDAO.appendProfiles(newProfiles, inMemory)
            .andThen(profileDAO.storeSimpleProfiles(newProfiles.toSimpleProfiles()))

    /**
     * The defaults, offset 0 and limit 30, fetch the first page with no search query.
     */
    fun fetchProfiles(offset: Int = 0, limit: Int = 30, query: String? = null): Single<List<ProfileRealmModel>> =
        profileService.fetchProfiles(offset, limit, query)

    fun getObservableProfiles(excludedUserId: String? = null): Observable<List<ProfileRealmModel>> =
        profileDAO.getObservableProfiles(excludedUserId)

    fun getObservableFilteredProfiles(excludedUserId: String? = null): Observable<List<ProfileRealmModel>> =
        profileDAO.getObservableFilteredProfiles(excludedUserId)

    fun getProfiles(excludedUserId: String?, inMemory: Boolean) = profileDAO.getProfiles(excludedUserId, inMemory)

    fun clearFilteredProfiles() = profileDAO.deleteFilteredProfiles()

    /**
     * Reads what is stored for the requested ids and contacts the service only for ids that are
     * absent or outdated.
     */
    fun fetchAndStoreSimpleProfilesIfNeeded(userIds: Set<String>, includeHiddenBots: Boolean = false): Completable =
        getSimpleProfiles(userIds).flatMapCompletable { storedProfiles ->
            val missingUserIds = getMissingProfileUserIds(storedProfiles, userIds)
            // When every requested profile is stored and current, no network call happens.
            if (missingUserIds.isEmpty()) {
                Completable.complete()
            } else {
                fetchAndStoreMissingSimpleProfiles(missingUserIds, includeHiddenBots)
            }
        }

    fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>> =
        profileDAO.getSimpleProfiles(userIds)

    fun getObservableSimpleProfiles(userIds: Set<String>): Observable<List<SimpleProfileRealmModel>> =
        profileDAO.getObservableSimpleProfiles(userIds)

    fun getObservableSimpleProfiles(displayNameFilter: String): Observable<List<SimpleProfileRealmModel>> =
        profileDAO.getObservableSimpleProfiles(displayNameFilter)

    @Deprecated("Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.")
    fun blockProfile(userId: String, block: Boolean): Completable = profileDAO.blockProfile(userId, block)

    private fun getMissingProfileUserIds(
        storedProfiles: List<SimpleProfileRealmModel>,
        userIds: Set<String>
    ): Set<String> {
        // Outdated stored profiles count as missing and get fetched again. For example, requesting
        // {a,b,c} with a current, b outdated and c absent gives {b,c}.
        val upToDateStoredProfiles = storedProfiles.filter { !it.isOutdated() }
        return userIds - upToDateStoredProfiles.map { it.userId }
    }

    private fun fetchAndStoreMissingSimpleProfiles(
        userIds: Set<String>,
        includeHiddenBots: Boolean
    ): Completable =
        profileService.fetchProfiles(userIds, includeHiddenBots).flatMapCompletable { newProfiles ->
            // Requested users that were not returned are stored as deleted users
            val newSimpleProfiles = newProfiles.toSimpleProfiles() +
                    getDeletedUserProfiles(userIds - newProfiles.map { it.userId })
            // Fetched profiles and placeholders go to the store in one call.
            profileDAO.storeSimpleProfiles(newSimpleProfiles)
        }

    private fun getDeletedUserProfiles(deletedUserId: Set<String>): List<SimpleProfileRealmModel> {
        return deletedUserId.map {
            SimpleProfileRealmModel.deletedUser(it)
        }
    }
}
