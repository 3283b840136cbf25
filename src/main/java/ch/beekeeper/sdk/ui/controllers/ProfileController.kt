/*
 * Serves single profiles and profile lists as live Realm-backed data that update themselves
 * through profileService and profileDAO. A single profile is read from the persisted Realm. A
 * plain listing also goes to the persisted Realm, while search results go to the temporary Realm.
 * Lists load in pages of PROFILES_LIMIT, and a full page sets the ProcessedResult flag. The
 * injected fields are filled in init, so they exist before any method runs.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileQueries
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfile
import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfiles
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.realm.Case

import javax.inject.Inject

@Deprecated(message = "Should be refactored into ProfileRepository")
class ProfileController constructor(context: Context) : BaseController(context) {

    @Inject
    lateinit var profileDAO: ProfileDAO
    @Inject
    lateinit var profileService: ProfileServiceProvider

    /**
     * Fills profileDAO and profileService; as lateinit fields they throw if read before this
     * injection runs.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    companion object {
        /**
         * Page size for every profile fetch; the ProcessedResult flag is true only when a page
         * comes back this full.
         */
        private const val PROFILES_LIMIT = 40
    }

    /**
     * Deletes everything in the temporary Realm, which holds search results here and post likes in
     * PostLikesProfileController.
     */
    internal fun clearSearchCache(): Completable =
            accountRealmTransactionHandler.commit(RealmType.TEMPORARY, ClearRealmTransaction())

    /**
     * Gets a profile from the service and caches it.
     *
     * @param includeTotals Whether the server should include totals on the response
     */
    fun getProfile(usernameOrId: String, includeTotals: Boolean = true): SingleItemData<ProfileRealmModel> =
        RealmResultsSingleItemData(getPersistedRealm().where(ProfileRealmModel::class.java)
                .equalTo("username", usernameOrId, Case.INSENSITIVE)
                .or()
                .equalTo("id", usernameOrId)
        ).apply {
            // On success both the simple and the full profile are stored, and the two writes are
            // merged so they run concurrently. The stored row then matches the query above, either
            // by a case-insensitive username or by an exact id.
            updater = {
                profileService.fetchProfileByUsernameOrId(usernameOrId, includeTotals)
                        .flatMapCompletable { it.extractProfile().let { profile -> profileDAO.storeSimpleProfile(profile.toSimpleProfile()).mergeWith(profileDAO.storeProfile(profile)) } }
                        .onErrorResumeNext {
                            // Only a not-found error for a UUID key leaves a placeholder, so a
                            // missing username never produces a deleted-user row.
                            if ((it as? BeekeeperServiceException)?.isNotFoundError == true && UUIDUtils.isUUID(usernameOrId)) {
                                // The deleted-user marker is stored under the requested id, and
                                // the original error is still emitted afterwards so subscribers
                                // see the failure.
                                profileDAO.storeSimpleProfile(SimpleProfileRealmModel.deletedUser(usernameOrId))
                                        .andThen(Completable.error(it))
                            } else {
                                // Any other error, or a not-found for a non-UUID key, passes
                                // through and nothing is stored.
                                Completable.error(it)
                            }
                        }
            }
        }

    /**
     *
     * Get profiles from service (with caching).
     *
     * null query String should mean regular get, would store it in persistent db
     * other values will be treated as search and stored in temporary db
     *
     * @return the ListData with empty items, to be updated with service call.
     */
    fun getProfiles(queryString: String?, excludedUserId: String? = null): ListData<ProfileRealmModel> {

        // A null query is a plain listing that goes to the persisted Realm, and any non-null
        // query, even an empty one, is a search that goes to the temporary Realm.
        val usesQueryString = queryString != null
        val realm = if (usesQueryString) getTemporaryRealm() else getPersistedRealm()

        return RealmResultsData(ProfileQueries.getProfiles(realm, excludedUserId)).apply {
            // With no query, the temporary Realm is cleared before the first page replaces the
            // stored list; a search clears nothing. A first page of 40 reports true and a page of
            // 12 reports false.
            initialUpdater =
                    {
                        val clearCache = queryString?.let { Completable.complete() } ?: clearSearchCache()
                        profileService.fetchProfiles(0, PROFILES_LIMIT, queryString)
                                .flatMap { listData ->
                                    clearCache.andThen(profileDAO.replaceProfiles(listData, excludedUserId, usesQueryString))
                                            .andThen(profileDAO.storeSimpleProfiles(listData.toSimpleProfiles()))
                                            .toSingle { ProcessedResult(listData.size >= PROFILES_LIMIT) }
                                }
                    }

            // Fetches the next page starting at offset count and appends it to the same Realm the
            // first page used, setting the flag with the same full-page rule.
            nextUpdater = { profileService.fetchProfiles(count, PROFILES_LIMIT, queryString)
                .flatMap { listData ->
                    profileDAO.appendProfiles(listData, usesQueryString)
                        .andThen(profileDAO.storeSimpleProfiles(listData.toSimpleProfiles()))
                        .toSingle { ProcessedResult(listData.size >= PROFILES_LIMIT) }
                }}
        }
    }
}
