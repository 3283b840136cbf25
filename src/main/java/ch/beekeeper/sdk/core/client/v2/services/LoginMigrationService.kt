package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle

import retrofit2.Call
import retrofit2.http.POST

/**
 * Calls the login API to obtain a new credentials bundle.
 */
interface LoginMigrationService {

    /**
     * The call takes no body or headers here, so the credentials it exchanges must be attached by
     * the HTTP client it runs on.
     */
    @POST("login")
    fun getNewCredentialsBundle(): Call<CredentialsBundle>
}
