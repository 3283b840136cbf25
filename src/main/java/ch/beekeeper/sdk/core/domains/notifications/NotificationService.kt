/*
 * Declares the Retrofit endpoints for notifications; each method returns an unexecuted Call that
 * NotificationServiceProvider runs. The two getNotifications overloads share one path, and only
 * the one without before sends the v2 Accept header.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationService {

    @GET("notifications")
    fun getNotifications(
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String,
    ): Call<List<NotificationRealmModel>>

    @Headers(NOTIFICATION_V2)
    @GET("notifications")
    fun getNotifications(
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<NotificationRealmModel>>

    /**
     * The id fills the path placeholder; for example, id 42 gives notification/42/opened.
     */
    @PUT("notification/{${PATH_NOTIFICATION_ID}}/opened")
    fun markOpened(
        @Path(PATH_NOTIFICATION_ID) notificationId: Long,
    ): Call<Unit>

    @POST("notifications/opened")
    fun markAllOpened(): Call<Unit>

    /**
     * These must be compile-time constants (const val), because annotation arguments accept only
     * constant values.
     */
    companion object {
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_BEFORE = "before"
        private const val PATH_NOTIFICATION_ID = "notificationId"
        private const val NOTIFICATION_V2 =
            "Accept: application/vnd.io.beekeeper.notifications.v2+json"
    }
}
