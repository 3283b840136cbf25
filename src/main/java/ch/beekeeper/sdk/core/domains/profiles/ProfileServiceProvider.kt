/*
 * Fetches user profiles and profile suggestions from the remote profile API, passing each service
 * request through the inherited call helpers so results arrive as RxJava Singles. Lookups by a set
 * of user IDs go through chunked requests, and the per-chunk result lists are merged into one
 * list.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class ProfileServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) :
    BaseServiceProvider<ProfileService>(apiManager, client, ProfileService::class.java) {

    /**
     * With the defaults, the page starts at offset 0 and holds up to 30 profiles.
     */
    fun fetchProfiles(
        offset: Int = 0,
        limit: Int = 30,
        query: String? = null
    ): Single<List<ProfileRealmModel>> {
        return call(service.getAll(offset, limit, query))
    }

    fun fetchProfiles(
        userIds: Set<String>,
        includeHiddenBots: Boolean = false
    ): Single<List<ProfileRealmModel>> {
        // Each chunk of IDs is sent as one comma-separated string, with the limit set to the same
        // value as the chunk size; the per-chunk profile lists are then flattened into a single
        // list.
        return callInChunks(userIds, PROFILES_CHUNK_LIMIT) { userIdsChunk ->
            service.getProfilesByUserId(
                userIds = userIdsChunk.joinToString(","),
                limit = PROFILES_CHUNK_LIMIT,
                includeHiddenBots = includeHiddenBots
            )
        }.map { profiles -> profiles.flatten() }
    }

    fun fetchProfileByUsernameOrId(
        usernameOrId: String,
        includeTotals: Boolean
    ): Single<ProfileWrapper> {
        return call(service.getByUsernameOrId(usernameOrId, includeTotals))
    }

    fun fetchProfileSuggestions(query: String?): Single<List<Suggestion>> {
        return call(service.getProfileSuggestions(query))
    }

    companion object {
        private const val PROFILES_CHUNK_LIMIT = 50
    }
}
