/*
 * Retrofit endpoint that checks the current token, visible only within its own Kotlin module.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.TokenStatus
import retrofit2.Call
import retrofit2.http.GET

internal interface TokenService {

    @GET("token/check")
    fun getTokenStatus(): Call<TokenStatus>
}
