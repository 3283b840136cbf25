/*
 * Declares the storage contract for two kinds of profile records: full profiles, which can be
 * excluded by user id and kept in memory or persisted, and lighter simple profiles, which are
 * looked up by user ids or display name. Reads return Rx Single or Observable streams, and writes
 * return Completable.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ProfileDAO {

    fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<ProfileRealmModel>>

    fun getObservableProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>>

    fun getObservableFilteredProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>>

    /**
     * Replacing a page takes the same excluded user id and in-memory choice as the reads, so one
     * paginated list stays consistent.
     */
    fun replaceProfiles(newProfiles: List<ProfileRealmModel>, excludedUserId: String?, inMemory: Boolean): Completable

    fun appendProfiles(newProfiles: List<ProfileRealmModel>, inMemory: Boolean): Completable

    fun deleteFilteredProfiles(): Completable

    fun storeProfile(profile: ProfileRealmModel): Completable

    fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>>

    fun getObservableSimpleProfiles(userIds: Set<String>): Observable<List<SimpleProfileRealmModel>>

    fun getObservableSimpleProfiles(displayNameFilter: String): Observable<List<SimpleProfileRealmModel>>

    /**
     * The single-item store delegates to the list version, so implementers only write the batch
     * path.
     */
    fun storeSimpleProfile(simpleProfile: SimpleProfileRealmModel): Completable = storeSimpleProfiles(listOf(simpleProfile))

    fun storeSimpleProfiles(simpleProfiles: List<SimpleProfileRealmModel>): Completable

    @Deprecated("Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.")
    fun blockProfile(userId: String, block: Boolean): Completable

}
