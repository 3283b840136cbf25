/*
 * Fetches suggested comment texts for a post from PostService, keeps only the suggestions list on
 * success, and passes any failure through unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.network.services.PostService

import com.github.kittinunf.result.Result

class FetchCommentSuggestionsUseCase(private val postService: PostService) :
    FetchCommentSuggestionsUseCaseType {

    override suspend fun invoke(postId: String): Result<List<String>, Throwable> {
        // This call sits outside the try, so an exception thrown by getSuggestedComments reaches
        // the caller rather than becoming a failure.
        val result = postService.getSuggestedComments(postId)
        return try {
            when (result) {
                is Result.Success -> Result.success(result.value.suggestions)
                is Result.Failure -> Result.failure(result.error)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
