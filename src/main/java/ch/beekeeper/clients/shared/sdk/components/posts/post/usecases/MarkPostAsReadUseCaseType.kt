/*
 * Contract for marking a post as read, given its id and the PostViewedLocation where it was seen;
 * success carries Unit.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation

import com.github.kittinunf.result.Result

interface MarkPostAsReadUseCaseType {
    suspend operator fun invoke(
        postId: String,
        viewedIn: PostViewedLocation
    ): Result<Unit, Throwable>
}
