/*
 * Contract for loading a post's suggested comment texts as a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import com.github.kittinunf.result.Result

interface FetchCommentSuggestionsUseCaseType {
    suspend operator fun invoke(postId: String): Result<List<String>, Throwable>
}
