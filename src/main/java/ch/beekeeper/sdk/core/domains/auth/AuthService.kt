/*
 * Retrofit declaration of logout: a POST to the relative path logout that carries the device id
 * and app id as query parameters.
 */
package ch.beekeeper.sdk.core.domains.auth

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {
    companion object {
        private const val QUERY_ARG_DEVICE_ID = "deviceid"
        private const val QUERY_ARG_APP_ID = "appid"
    }

    @POST("logout")
    fun logout(@Query(QUERY_ARG_DEVICE_ID) deviceId: String, @Query(QUERY_ARG_APP_ID) appId: String): Call<Unit>
}
