/*
 * Declares Retrofit GET calls that fetch a post or comment translation in a target language,
 * parsed directly into the translation model types, and each returns an unexecuted Call.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TranslationService {

    /**
     * A null richText leaves rich_text off the URL, because Retrofit omits null query values.
     */
    @GET("translations/post/{postId}")
    fun getPostTranslation(
        @Path(PATH_POST_ID) postId: Int,
        @Query(QUERY_ARG_LANGUAGE) targetLanguage: String,
        @Query(QUERY_ARG_RICH_TEXT) richText: Boolean?,
    ): Call<PostTranslationRealmModel>

    @GET("translations/comment/{commentId}")
    fun getCommentTranslation(
        @Path(PATH_COMMENT_ID) commentId: Int,
        @Query(QUERY_ARG_LANGUAGE) targetLanguage: String,
    ): Call<CommentTranslationRealmModel>

    companion object {
        private const val PATH_POST_ID = "postId"
        private const val PATH_COMMENT_ID = "commentId"
        private const val QUERY_ARG_LANGUAGE = "language"
        private const val QUERY_ARG_RICH_TEXT = "rich_text"
    }
}
