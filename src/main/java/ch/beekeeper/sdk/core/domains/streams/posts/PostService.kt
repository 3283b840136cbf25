/*
 * Declares the Retrofit HTTP contract for stream posts: listing a stream's posts with before and
 * after cursors, creating one or several posts, and per-post actions such as delete, report, vote,
 * favorite, like, move, subscribe and PUT-based edits. Each method returns an unexecuted Retrofit
 * Call, so no request is sent until a caller executes or enqueues it, as PostServiceProvider does
 * through its call helper. Most methods default the Accept header to the version-3 posts media
 * type, so responses are parsed against that shape unless a caller passes another value. Path and
 * query names come from the companion constants shared by the annotations.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.client.v2.dto.LockPost
import ch.beekeeper.sdk.core.client.v2.dto.MovePost
import ch.beekeeper.sdk.core.client.v2.dto.PinPost
import ch.beekeeper.sdk.core.client.v2.dto.PostReactionsAvailabilityDTO
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dto.Streams
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreateMultiplePostsDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePostDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.Posts
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PostService {

    /**
     * Sends the labels and limit query parameters but no before or after cursor, so the server
     * picks where the page starts.
     */
    @GET("streams/{${PATH_STREAM_ID}}/posts")
    fun getAll(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABELS) lastItems: String,
        @Query(QUERY_ARG_LIMIT) amount: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<Posts>

    /**
     * Same request as getAll plus a before cursor, which is passed through as an opaque string.
     */
    @GET("streams/{${PATH_STREAM_ID}}/posts")
    fun getAllBefore(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABELS) lastItems: String,
        @Query(QUERY_ARG_BEFORE) before: String,
        @Query(QUERY_ARG_LIMIT) amount: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<Posts>

    /**
     * The after cursor defaults to null, and Retrofit drops null query parameters, so a call with
     * only streamId and amount sends just limit; unlike the other list calls, no labels parameter
     * is sent.
     */
    @GET("streams/{${PATH_STREAM_ID}}/posts")
    fun getAllAfter(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_AFTER) after: String? = null,
        @Query(QUERY_ARG_LIMIT) amount: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<Posts>

    /**
     * The filter is written into the relative URL already percent-encoded, so Retrofit sends it as
     * is and the method needs no query parameter for it.
     */
    @GET("streams/{${PATH_STREAM_ID}}/posts?filter=$QUERY_FILTER_PENDING_POSTS")
    fun getPending(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<Posts>

    @POST("streams/{${PATH_STREAM_ID}}/posts")
    fun create(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Body post: CreatePostDTO,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    /**
     * No stream id appears in the path, and the response is a list of created posts rather than a
     * single model.
     */
    @POST("streams/posts")
    fun createMultiple(
        @Body post: CreateMultiplePostsDTO,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<List<PostRealmModel>>

    /**
     * Plain delete uses HTTP DELETE, while deleteAsAdmin below uses POST to a kill sub-path;
     * neither sends an Accept header, and both return the unparsed ResponseBody.
     */
    @DELETE("posts/{${PATH_POST_ID}}")
    fun delete(
        @Path("postId") postId: Int,
    ): Call<ResponseBody>

    @POST("posts/{${PATH_POST_ID}}/kill")
    fun deleteAsAdmin(
        @Path("postId") postId: Int,
    ): Call<ResponseBody>

    @POST("posts/{${PATH_POST_ID}}/report")
    fun report(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    /**
     * Both placeholders must be filled, so a vote always names the post and the chosen option.
     */
    @POST("posts/{${PATH_POST_ID}}/vote/{${PATH_OPTION_ID}}")
    fun vote(
        @Path("postId") postId: Int,
        @Path("optionId") optionId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @POST("posts/{${PATH_POST_ID}}/favorite")
    fun addFavorite(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @DELETE("posts/{${PATH_POST_ID}}/favorite")
    fun deleteFavorite(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    /**
     * Sends no Accept header, and the result is a list of profiles rather than a post.
     */
    @GET("posts/{${PATH_POST_ID}}/likes")
    fun getLikes(
        @Path("postId") postId: Int,
    ): Call<List<ProfileRealmModel>>

    @POST("posts/{${PATH_POST_ID}}/like")
    fun like(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @DELETE("posts/{${PATH_POST_ID}}/like")
    fun unlike(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @POST("posts/{${PATH_POST_ID}}/move")
    fun move(
        @Path("postId") postId: Int,
        @Body post: MovePost,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    /**
     * Uses the version-2 streams media type, because the response is a Streams list rather than a
     * post.
     */
    @GET("posts/{${PATH_POST_ID}}/move_destinations")
    fun getMoveDestinationStreams(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = "application/vnd.io.beekeeper.streams+json;version=2",
    ): Call<Streams>

    /**
     * update, setReactionsAvailability, lock and pin all PUT to the same URL; they differ only in
     * the body type that gets serialized.
     */
    @PUT("posts/{${PATH_POST_ID}}")
    fun update(
        @Path("postId") postId: Int,
        @Body post: EditPost,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @POST("posts/{${PATH_POST_ID}}/subscribe")
    fun subscribe(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @DELETE("posts/{${PATH_POST_ID}}/subscribe")
    fun unsubscribe(
        @Path("postId") postId: Int,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    /**
     * Returns the full updated post, just as update does, so callers can replace their stored
     * copy.
     */
    @PUT("posts/{${PATH_POST_ID}}")
    fun setReactionsAvailability(
        @Path("postId") postId: Int,
        @Body post: PostReactionsAvailabilityDTO,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @PUT("posts/{${PATH_POST_ID}}")
    fun lock(
        @Path("postId") postId: Int,
        @Body post: LockPost,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    @PUT("posts/{${PATH_POST_ID}}")
    fun pin(
        @Path("postId") postId: Int,
        @Body post: PinPost,
        @Header("Accept") acceptHeader: String = HEADER_POSTS_ACCEPT_V3,
    ): Call<PostRealmModel>

    companion object {
        // Public so other code can reuse it; every method that takes an Accept header uses it as
        // the default, apart from getMoveDestinationStreams.
        const val HEADER_POSTS_ACCEPT_V3 = "application/vnd.io.beekeeper.posts+json;version=3"

        private const val QUERY_ARG_LABELS = "labels"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_BEFORE = "before"
        private const val QUERY_ARG_AFTER = "after"
        private const val PATH_STREAM_ID = "streamId"
        // The post-level @Path annotations use the literal names "postId" and "optionId", not
        // these constants, so renaming a constant alone leaves a URL placeholder unmatched and
        // Retrofit fails when it builds the request.
        private const val PATH_POST_ID = "postId"
        private const val PATH_OPTION_ID = "optionId"

        // %7B%22status%22%3A%5B%22prepared%22%5D%2C%22type%22%3A%22normal%22%7D
        // corresponds to filter={"status":["prepared"],"type":"normal"}.
        private const val QUERY_FILTER_PENDING_POSTS = "%7B%22status%22%3A%5B%22prepared%22%5D%2C%22type%22%3A%22normal%22%7D"
    }
}
