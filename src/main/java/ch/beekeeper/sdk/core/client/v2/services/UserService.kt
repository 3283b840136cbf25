/*
 * Declares Retrofit calls to read and update the current user, change their password, create a
 * user and send instructions to a user by id. Each returns an unexecuted Call. Reading and
 * updating the current user ask for the custom fields media type by default.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.PasswordUpdate
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dto.UserDTO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserService {

    @GET("users/me")
    fun getCurrentUser(
        // Requesting custom fields
        @Header("Accept") acceptHeader: String = HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2
    ): Call<UserDTO>

    @PUT("users/me")
    fun updateCurrentUser(
        @Body user: UserRealmModel,
        // Requesting custom fields
        @Header("Accept") acceptHeader: String = HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2
    ): Call<UserRealmModel>

    @PUT("users/me/password")
    fun updatePassword(
        @Body user: PasswordUpdate
    ): Call<Unit>

    @POST("users")
    fun createUser(
        @Body user: UserRealmModel
    ): Call<UserRealmModel>

    /**
     * USER_ID must match the {userId} placeholder, or Retrofit rejects the method when it builds
     * the service.
     */
    @POST("users/{userId}/send_instructions")
    fun inviteUser(
        @Path(USER_ID) userId: String
    ): Call<Unit>

    /**
     * Unlike the config calls, these ask only for the custom fields type, without the numeric
     * flags type, so user responses are negotiated separately from config responses.
     */
    companion object {
        // Accept header requesting custom fields in the user response.
        private const val HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2 =
            "application/vnd.io.beekeeper.customfields+json;version=2"

        private const val USER_ID = "userId"
    }
}
