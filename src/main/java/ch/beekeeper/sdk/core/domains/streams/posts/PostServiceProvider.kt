/*
 * Turns PostService calls into RxJava Singles, one instance per core scope. The base provider
 * supplies the service instance and the call helper that converts each Retrofit Call into a
 * Single. Listing and creating posts are exposed here, along with updating them.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreateMultiplePostsDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePostDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.Posts
import io.reactivex.Single
import kotlinx.datetime.Instant
import javax.inject.Inject

@CoreScope
class PostServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<PostService>(
    apiManager,
    client,
    PostService::class.java
) {

    /**
     * The page size is always POSTS_LIMIT, the label becomes the labels query parameter, and only
     * the list of posts inside the Posts wrapper is returned.
     */
    fun getAllPosts(streamId: Int, label: String): Single<List<PostRealmModel>> = call(
        service.getAll(
            streamId = streamId,
            lastItems = label,
            amount = POSTS_LIMIT
        )
    ).map { it.posts }

    fun createPost(streamId: Int, createPost: CreatePostDTO): Single<PostRealmModel> = call(
        service.create(streamId, createPost)
    )

    fun createMultiplePosts(createPost: CreateMultiplePostsDTO): Single<List<PostRealmModel>> = call(
        service.createMultiple(createPost)
    )

    fun updatePost(
        postId: Int,
        editPost: EditPost,
    ): Single<PostRealmModel> = call(
        service.update(postId, editPost)
    )

    /**
     * Instant.toString yields an ISO-8601 string, and a null Instant leaves the after parameter
     * out. The whole Posts wrapper is returned, unlike getAllPosts.
     */
    fun getAllPostsForStreamAfter(
        streamId: Int,
        after: Instant?,
        amount: Int,
    ): Single<Posts> = call(
        service.getAllAfter(
            streamId = streamId,
            after = after?.toString(),
            amount = amount,
        )
    )

    companion object {
        // With this limit, each getAllPosts call asks for at most 20 posts.
        private const val POSTS_LIMIT = 20
    }
}
