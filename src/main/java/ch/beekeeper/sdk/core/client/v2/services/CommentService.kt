/*
 * Declares the Retrofit endpoints for reading, creating, editing, deleting, liking and reporting
 * comments on posts. Each method returns an unexecuted Call that the caller must run.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.CreateComment
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.streams.comments.dto.EditCommentDTO
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentService {

    /**
     * Comments are paged by limit and an optional after cursor; a null cursor leaves the after
     * query parameter out.
     */
    @GET("posts/{$PATH_POST_ID}/comments")
    fun getPostComments(
        @Path(PATH_POST_ID) postId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_AFTER) afterCommentId: String? = null
    ): Call<List<CommentRealmModel>>

    @PUT("comments/{$PATH_COMMENT_ID}")
    fun updateComment(@Path(PATH_COMMENT_ID) commentId: Int, @Body newComment: EditCommentDTO): Call<CommentRealmModel>

    @POST("posts/{$PATH_POST_ID}/comments")
    fun create(@Path(PATH_POST_ID) postId: Int, @Body comment: CreateComment): Call<CommentRealmModel>

    @DELETE("comments/{$PATH_COMMENT_ID}")
    fun delete(@Path(PATH_COMMENT_ID) commentId: Int): Call<ResponseBody>

    /**
     * Normal delete uses an HTTP DELETE, while this admin variant posts to a separate kill path.
     */
    @POST("comments/{$PATH_COMMENT_ID}/kill")
    fun deleteAsAdmin(@Path(PATH_COMMENT_ID) commentId: Int): Call<ResponseBody>

    /**
     * Like and unlike share one path, differing only by POST versus DELETE, and both return a
     * comment model.
     */
    @POST("comments/{$PATH_COMMENT_ID}/like")
    fun like(@Path(PATH_COMMENT_ID) commentId: Int): Call<CommentRealmModel>

    @DELETE("comments/{$PATH_COMMENT_ID}/like")
    fun unlike(@Path(PATH_COMMENT_ID) commentId: Int): Call<CommentRealmModel>

    @GET("comments/{$PATH_COMMENT_ID}/likes")
    fun getLikes(@Path(PATH_COMMENT_ID) commentId: Int): Call<List<ProfileRealmModel>>

    @POST("comments/{$PATH_COMMENT_ID}/report")
    fun report(@Path(PATH_COMMENT_ID) commentId: Int): Call<CommentRealmModel>


    /**
     * These names must match the placeholders inside the annotation strings, or Retrofit rejects
     * the method.
     */
    companion object {
        private const val PATH_POST_ID = "postId"
        private const val PATH_COMMENT_ID = "commentId"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_AFTER = "after"
    }
}
