package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.network.DataFetchRetrier
import ch.beekeeper.sdk.core.usecases.DestroyableUseCase
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Use case class for looking up profiles with one profile repository call of bulk user ids at a time.
 */
class SimpleProfileLookupUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataFetchRetrier: DataFetchRetrier<Set<String>>
) : DestroyableUseCase<Observable<List<SimpleProfileRealmModel>>>() {
    
    /**
     * Disposable for observing profiles with ids in [observedUserIds].
     */
    private var observeProfileDisposable: Disposable? = null
    
    /**
     * Subject for returning the observed profiles.
     */
    private val subject = PublishSubject.create<List<SimpleProfileRealmModel>>()
    
    /**
     * Latest version of all currently loaded profiles.
     */
    private var loadedProfiles: Map<String, SimpleProfileRealmModel> = mapOf()
    
    private var observedUserIds: Set<String> = setOf()
    
    /**
     * One worker thread serializes requestProfiles and observer callbacks, so the mutable sets are
     * never touched concurrently.
     */
    private val scheduler by destroyableLazy(destroyer) {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }
    
    init {
        // Ties the retrier to this use case's lifetime so it stops when the use case is destroyed.
        dataFetchRetrier.ownedBy(destroyer)
        dataFetchRetrier.initialize { userIds, _ ->
            profileRepository.fetchAndStoreSimpleProfilesIfNeeded(userIds, includeHiddenBots = true)
        }
    }
    
    /**
     * @return An [Observable] of all currently observed profiles.
     */
    override fun buildUseCase(): Observable<List<SimpleProfileRealmModel>> = subject
    
    fun requestProfiles(userIds: Collection<String>) = Completable
        .fromAction {
            // Snapshot taken before merging so the later comparison can tell whether the observed
            // set actually grew.
            val previousUserIds = observedUserIds
            // Only ids never observed before are fetched; ids already observed rely on the running
            // Realm observer.
            val missingUserIds = (userIds - previousUserIds).toSet()
            
            if (missingUserIds.isNotEmpty()) {
                fetchAndStoreMissingProfiles(missingUserIds)
            }
            
            // Set union, so duplicates or already observed ids leave the set unchanged and no
            // observer is recreated.
            observedUserIds = previousUserIds + userIds
            // Recreating the observer only on a real change avoids redundant Realm queries for
            // repeated requests.
            if (observedUserIds != previousUserIds) {
                refreshProfilesObserver()
            } else if (observedUserIds.isEmpty()) {
                // Ensure that this use case's single subscriber gets a result when called without any ids:
                subject.onNext(emptyList())
            }
        }
        .subscribeOn(scheduler)
    
    /**
     * Fetches and stores profiles with [userIds].
     */
    private fun fetchAndStoreMissingProfiles(userIds: Set<String>) {
        // Goes through the retrier so failed fetches can be retried instead of being dropped.
        dataFetchRetrier(userIds)
    }
    
    /**
     * (Re-)Creates a new Realm observer that is used to emit profile data into [subject].
     */
    private fun refreshProfilesObserver() {
        // Disposing first ensures only one observer emits into the subject at a time.
        observeProfileDisposable?.dispose()
        observeProfileDisposable = profileRepository
            .getObservableSimpleProfiles(observedUserIds)
            .observeOn(scheduler)
            .subscribe { profiles ->
                // Check for clique changes.
                val profilesMap = profiles.associateBy { it.userId }
                // Must run before loadedProfiles is replaced, since it compares against the
                // previous emission.
                checkForRemovedProfiles(profilesMap.keys)
                
                // Store current profiles for later check for removed profiles
                loadedProfiles = profilesMap
                
                // Emit profiles to subject
                subject.onNext(profiles)
            }
            .apply { ownedBy(destroyer) }
    }
    
    /**
     * Stops observing profiles that were loaded before but are missing from the latest query.
     *
     * @param currentlyCachedProfileIds profiles acquired from the latest realm query existing in realm at the moment
     */
    private fun checkForRemovedProfiles(currentlyCachedProfileIds: Set<String>) {
        val loadedProfilesIds = loadedProfilesIds
        // Only a shrinking result can mean removals, so the set difference is skipped otherwise;
        // e.g. 5 loaded and 3 cached gives 2 removed ids.
        if (loadedProfilesIds.size > currentlyCachedProfileIds.size) {
            val removedIds = loadedProfilesIds - currentlyCachedProfileIds
            // Removed ids leave the observed set, so a later request for them counts as missing
            // and triggers a fetch again.
            observedUserIds -= removedIds
        }
    }
    
    override fun destroy() {
        super.destroy()
        // Cleared so a reused instance treats every id as missing and fetches it again.
        observedUserIds = setOf()
    }
    
    /**
     * Requests a profile of the current clique by id.
     *
     * @param userId The id of the requested profile.
     * @return A profile with the requested ID or null if such is not found.
     */
    fun getProfile(userId: String) = loadedProfiles[userId]
    
    /**
     * Initializes this use case if it hasn't been already and returns the current observable that results
     * from calling [requestProfiles] with [userIds].
     */
    operator fun invoke(userIds: Collection<String>) = invoke().mergeWith(requestProfiles(userIds))
    
    /**
     * Lets the destroyable framework look up the provider type for this use case.
     */
    override val providerClass: Class<Provider>
        get() = Provider::class.java
    
    private val loadedProfilesIds get() = loadedProfiles.keys
    
    class Provider @Inject constructor(
        provider: javax.inject.Provider<SimpleProfileLookupUseCase>
    ) : DestroyableProvider<SimpleProfileLookupUseCase>(provider)
}
