/*
 * Retrofit endpoint declarations for streams. Each path's {streamId} placeholder is filled from
 * the streamId argument. Every endpoint except label suggestions sends the version-2 Accept header
 * by default, and callers may override it. Subscribe and unsubscribe share one path and differ
 * only by POST versus DELETE; both return the updated stream.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dto.Streams
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamService {

    companion object {
        /**
         * Public so callers can pass it explicitly. It is the default value of every acceptHeader
         * parameter.
         */
        const val HEADER_STREAMS_ACCEPT_V2 = "application/vnd.io.beekeeper.streams+json;version=2"
        private const val PATH_STREAM_ID = "streamId"
        private const val QUERY_ARG_SUGGEST_QUERY = "q"
    }

    /**
     * Returns the Streams wrapper, which StreamServiceProvider unwraps to its streams list.
     */
    @GET("streams")
    fun getAll(@Header("Accept") acceptHeader: String = HEADER_STREAMS_ACCEPT_V2): Call<Streams>

    @GET("streams/{$PATH_STREAM_ID}")
    fun getById(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Header("Accept") acceptHeader: String = HEADER_STREAMS_ACCEPT_V2
    ): Call<StreamRealmModel>

    @POST("streams/{$PATH_STREAM_ID}/subscribe")
    fun subscribe(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Header("Accept") acceptHeader: String = HEADER_STREAMS_ACCEPT_V2
    ): Call<StreamRealmModel>

    @DELETE("streams/{$PATH_STREAM_ID}/subscribe")
    fun unsubscribe(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Header("Accept") acceptHeader: String = HEADER_STREAMS_ACCEPT_V2
    ): Call<StreamRealmModel>

    /**
     * Sends no Accept header. The query is added as the q parameter, e.g. q=abc for query "abc".
     */
    @GET("streams/{$PATH_STREAM_ID}/labels/suggest")
    fun getLabelSuggestions(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_SUGGEST_QUERY) query: String,
    ): Call<List<Suggestion>>
}
