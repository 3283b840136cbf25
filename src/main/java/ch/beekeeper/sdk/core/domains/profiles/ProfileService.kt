/*
 * Declares the Retrofit endpoints for profiles: a paginated list, lookup by name or id,
 * suggestions, and lookup by user ids. Each method returns a Call for the caller to execute.
 * Several relative URLs carry fixed query flags alongside the annotated parameters. The companion
 * constants supply the parameter names, path key and Accept media type that the annotations need
 * as compile-time values.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {
    /**
     * Every listing includes bots. Retrofit leaves out null query values, so a null offset, limit
     * or query is simply not sent.
     */
    @GET("profiles?include_bots=true")
    fun getAll(
        @Query(QUERY_ARG_OFFSET) offset: Int?,
        @Query(QUERY_ARG_LIMIT) limit: Int?,
        @Query(QUERY_ARG_QUERY) query: String?
    ): Call<List<ProfileRealmModel>>

    /**
     * The path segment may be a profile name or an id. Unless overridden, the Accept header
     * requests version 2 of the custom-fields representation.
     */
    @GET("profiles/{$PATH_PROFILE_NAME_OR_ID}")
    fun getByUsernameOrId(
        @Path(PATH_PROFILE_NAME_OR_ID) profileNameOrId: String,
        @Query(QUERY_ARG_INCLUDE_TOTALS) includeTotals: Boolean,
        @Query(QUERY_ARG_INCLUDE_HIDDEN_BOTS) includeHiddenBots: Boolean = false,
        @Header("Accept") acceptHeader: String = HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2
    ): Call<ProfileWrapper>

    /**
     * The server is asked to include the current user among the suggestions.
     */
    @GET("profiles/suggest?include_self=true")
    fun getProfileSuggestions(@Query(QUERY_ARG_QUERY) query: String?): Call<List<Suggestion>>

    /**
     * Suspended users and bots are included, and the ids travel as one query string that the
     * caller must format. This is how the repository can tell deleted users from suspended ones.
     */
    @GET("profiles?include_bots=true&include_suspended=true")
    fun getProfilesByUserId(
        @Query(QUERY_ARG_USER_IDS) userIds: String,
        @Query(QUERY_ARG_LIMIT) limit: Int?,
        @Query(QUERY_ARG_INCLUDE_HIDDEN_BOTS) includeHiddenBots: Boolean = false
    ): Call<List<ProfileRealmModel>>

    companion object {

        // Media type sent by default in the Accept header of the name-or-id lookup.
        private const val HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2 =
            "application/vnd.io.beekeeper.customfields+json;version=2"
        // Must match the placeholder in the name-or-id path template.
        private const val PATH_PROFILE_NAME_OR_ID = "profileNameOrId"
        private const val QUERY_ARG_USER_IDS = "user_ids"
        private const val QUERY_ARG_QUERY = "q"
        private const val QUERY_ARG_OFFSET = "offset"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_INCLUDE_TOTALS = "include_totals"
        private const val QUERY_ARG_INCLUDE_HIDDEN_BOTS = "include_hidden_bots"
    }
}
