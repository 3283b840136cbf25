/*
 * Retrofit endpoint that fetches the status, telling the server whether the app was installed from
 * a store.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StatusService {

    @GET("status")
    fun getStatus(@Query("installed_from_store") installedFromStore: Boolean): Call<StatusRealmModel>
}
