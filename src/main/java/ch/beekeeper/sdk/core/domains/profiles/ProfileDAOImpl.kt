/*
 * Reads and writes full and simple user profiles in Realm and marks each one with the current
 * user's block state. Reads build a query object and run it either live through
 * queryListWithLiveUpdating (Observable) or once through queryList (Single). Either way, the
 * result is joined with the blocked ID set from blockedProfilesObserver, which sets
 * isBlockedByCurrentUser on every model before it is emitted. Writes run inside commitTransaction,
 * and the inMemory flag chooses the TEMPORARY or DEFAULT realm. The block list itself lives in
 * AppPreferences, not in Realm.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.realm.Realm

class ProfileDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    private val appPreferences: AppPreferences,
    private val blockedProfilesObserver: BlockedProfileIdsProvider,
    schedulerProvider: SchedulerProvider
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), ProfileDAO {

    override fun getObservableProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>> {
        val cachedProfiles = queryListWithLiveUpdating(
            query = ObservableProfilesQuery(excludedUserId)
        )

        // combineLatest emits only after both sources have emitted once. After that, a new profile
        // list or a new blocked set re-runs the BiFunction on the latest value of the other
        // source, so a block change re-flags the cached list without querying again.
        return Observable.combineLatest(
            cachedProfiles,
            blockedProfilesObserver.observeBlockedProfileIds(),
            BiFunction { cachedProfiles, blockedProfileIds ->
                cachedProfiles.updateBlockedPropertyForProfiles(blockedProfileIds)
            }
        )
    }

    override fun getObservableFilteredProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>> {
        // This reads the TEMPORARY realm: the one replaceProfiles and appendProfiles write when
        // inMemory is true, and the one deleteFilteredProfiles clears.
        val cachedProfiles = queryListWithLiveUpdating(
            realmType = RealmType.TEMPORARY,
            query = ObservableFilteredProfilesQuery(excludedUserId)
        )

        return Observable.combineLatest(
            cachedProfiles,
            blockedProfilesObserver.observeBlockedProfileIds(),
            BiFunction { cachedProfiles, blockedProfileIds ->
                cachedProfiles.updateBlockedPropertyForProfiles(blockedProfileIds)
            }
        )
    }

    override fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<ProfileRealmModel>> {
        val cachedProfiles = queryList(
            realmType = getRealmType(inMemory),
            query = ProfilesQuery(excludedUserId)
        )

        // Single.zip waits for both the query and the blocked IDs, and it fails if either one
        // fails, so no list comes out with blocked flags left unset.
        return Single.zip(
            cachedProfiles,
            blockedProfilesObserver.getBlockedProfileIds(),
            BiFunction { cachedProfiles, blockedProfileIds ->
                cachedProfiles.updateBlockedPropertyForProfiles(blockedProfileIds)
            }
        )
    }

    override fun storeProfile(profile: ProfileRealmModel): Completable =
        commitTransaction { realm ->
            val updatedProfile = updateFromProfile(profile)(realm)
            CreateOrUpdateTransaction(updatedProfile).execute(realm)
        }

    /**
     * PersistInitialProfiles gets both the list and excludedUserId and runs in one transaction on
     * the realm getRealmType picks. Pass appendProfiles the same inMemory value so both calls work
     * on the same realm.
     */
    override fun replaceProfiles(
        newProfiles: List<ProfileRealmModel>,
        excludedUserId: String?,
        inMemory: Boolean
    ): Completable =
        commitTransaction(
            realmType = getRealmType(inMemory),
            transaction = persistInitialProfiles(newProfiles, excludedUserId)
        )

    override fun appendProfiles(newProfiles: List<ProfileRealmModel>, inMemory: Boolean): Completable =
        commitTransaction(
            realmType = getRealmType(inMemory),
            transaction = persistNextProfiles(newProfiles)
        )

    /**
     * ClearRealmTransaction runs on the whole TEMPORARY realm, which also holds any inMemory
     * writes from replaceProfiles and appendProfiles.
     */
    override fun deleteFilteredProfiles(): Completable =
        commitTransaction(
            realmType = RealmType.TEMPORARY,
            transaction = ClearRealmTransaction()
        )

    override fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>> {
        val cachedProfiles = queryList(
            query = SimpleProfilesByIdsQuery(userIds)
        )

        // One-shot version of getObservableSimpleProfiles(userIds): it zips a single query with a
        // single read of the blocked IDs.
        return Single.zip(
            cachedProfiles,
            blockedProfilesObserver.getBlockedProfileIds(),
            BiFunction { cachedProfiles, blockedProfileIds ->
                cachedProfiles.updateBlockedPropertyForSimpleProfiles(blockedProfileIds)
            }
        )
    }

    override fun getObservableSimpleProfiles(
        userIds: Set<String>
    ): Observable<List<SimpleProfileRealmModel>> {

        val cachedSimpleProfiles = queryListWithLiveUpdating(
            query = ObservableSimpleProfilesByIdsQuery(userIds)
        )

        return Observable.combineLatest(
            cachedSimpleProfiles,
            blockedProfilesObserver.observeBlockedProfileIds(),
            BiFunction { cachedProfiles, blockedProfileIds ->
                cachedProfiles.updateBlockedPropertyForSimpleProfiles(blockedProfileIds)
            }
        )
    }

    override fun getObservableSimpleProfiles(
        displayNameFilter: String
    ): Observable<List<SimpleProfileRealmModel>> {
        val cachedSimpleProfiles = queryListWithLiveUpdating(
            query = ObservableSimpleProfilesByNameQuery(displayNameFilter)
        )

        return Observable.combineLatest(
            cachedSimpleProfiles,
            blockedProfilesObserver.observeBlockedProfileIds(),
            BiFunction { cachedProfiles, blockedProfileIds ->
                cachedProfiles.updateBlockedPropertyForSimpleProfiles(blockedProfileIds)
            }
        )
    }

    /**
     * Unlike storeProfile, the simple profiles go straight to CreateOrUpdateTransaction, with no
     * update step first.
     */
    override fun storeSimpleProfiles(simpleProfiles: List<SimpleProfileRealmModel>): Completable =
        commitTransaction(
            transaction = CreateOrUpdateTransaction(simpleProfiles)
        )

    @Deprecated("Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.")
    override fun blockProfile(userId: String, block: Boolean): Completable =
        Completable.fromAction {
            val blockedUsers = appPreferences.blockedUsers
            // The stored set is copied and then written back whole, so the preference is updated
            // by assignment and not by changing the set that was read.
            val modifiableBlockedUsers = blockedUsers.toMutableSet()
            if (block) {
                modifiableBlockedUsers.add(userId)
            } else {
                modifiableBlockedUsers.remove(userId)
            }
            appPreferences.blockedUsers = modifiableBlockedUsers
        }

    /**
     * Changes each managed model in place and returns the same list instance. Every ID missing
     * from the set gets false, so unblocking clears the flag. Example: blocked {u2} and profiles
     * u1, u2 give u1 false and u2 true.
     */
    private fun List<ProfileRealmModel>.updateBlockedPropertyForProfiles(
        blockedProfileIds: Set<String>
    ): List<ProfileRealmModel> {
        forEach { profile ->
            profile.isBlockedByCurrentUser = blockedProfileIds.contains(profile.userId)
        }
        return this
    }

    /**
     * Same in-place flagging as for full profiles, applied to simple profiles.
     */
    private fun List<SimpleProfileRealmModel>.updateBlockedPropertyForSimpleProfiles(
        blockedProfileIds: Set<String>
    ): List<SimpleProfileRealmModel> {
        forEach { profile ->
            profile.isBlockedByCurrentUser = blockedProfileIds.contains(profile.userId)
        }
        return this
    }


    private fun getRealmType(inMemory: Boolean): RealmType {
        // inMemory true selects TEMPORARY and false selects DEFAULT, so every inMemory-aware call
        // uses the same realm for the same flag.
        return if (inMemory) RealmType.TEMPORARY else RealmType.DEFAULT
    }

    /**
     * Factories that hand out the transaction classes as (Realm) -> ... functions, which
     * commitTransaction and storeProfile call with the open realm.
     */
    companion object {

        private fun persistInitialProfiles(newProfiles: List<ProfileRealmModel>, excludedUserId: String?): (Realm) -> Unit {
            return PersistInitialProfiles(newProfiles, excludedUserId)
        }

        private fun persistNextProfiles(newProfiles: List<ProfileRealmModel>): (Realm) -> Unit {
            return PersistNextProfiles(newProfiles)
        }

        /**
         * Runs UpdateFromProfile on each profile in order within the given realm. The result keeps
         * the input order, and an empty list gives an empty list.
         */
        internal fun updateFromProfiles(realm: Realm, newProfiles: List<ProfileRealmModel>): List<ProfileRealmModel> =
            newProfiles.map { newProfile ->
                updateFromProfile(newProfile)(realm)
            }

        private fun updateFromProfile(newProfile: ProfileRealmModel): (Realm) -> ProfileRealmModel {
            return UpdateFromProfile(newProfile)
        }
    }
}
