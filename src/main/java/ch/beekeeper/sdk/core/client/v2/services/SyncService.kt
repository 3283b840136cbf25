package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SyncService {

    /**
     * A null syncedAt makes Retrofit drop the parameter, so the first sync returns everything.
     */
    @GET("sync")
    fun getSync(@Query("since") syncedAt: String?): Call<SyncRealmModel>
}
