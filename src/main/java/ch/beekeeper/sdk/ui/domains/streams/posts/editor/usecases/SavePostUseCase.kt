/*
 * Saves a post draft to the server through the post repository, either creating a new post or
 * applying edits to an existing one, and records analytics when the save succeeds. buildUseCase
 * picks the path from Params.isNewPost and subscribes it on the IO scheduler. Creation goes to a
 * single stream or, when the feature flag allows and extra streams are set, to several streams in
 * one request. The saved posts are discarded, so callers only see completion or an error.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreateMultiplePostsDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePostDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SavePostUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val featureFlags: FeatureFlags,
    private val schedulerProvider: SchedulerProvider,
    private val streamsAnalytics: StreamsAnalytics,
) : CompletableParamsUseCase<SavePostUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        val postDraft = params.postDraft
        // subscribeOn wraps whichever branch is chosen, so both the create and the update path are
        // subscribed on the IO scheduler.
        return if (params.isNewPost) {
            createPost(postDraft, params.title, params.text)
        } else {
            updatePost(postDraft, params.title, params.text)
        }.subscribeOn(schedulerProvider.io())
    }

    private fun createPost(postDraft: PostDraftRealmModel, title: String, text: String): Completable =
        CreatePostDTO(
            title,
            text,
            postDraft.labels.toList(),
            postDraft.media.toList(),
            postDraft.options.toList(),
            postDraft.streamId
        ).let { postDTO ->
            if (featureFlags.canPostIntoMultipleStream() && postDraft.additionalStreamIds.isNotEmpty()) {
                // Reached only when the multiple-stream flag is on and additionalStreamIds is
                // non-empty; otherwise one post is created in the draft's main stream and tracked
                // with a stream count of 1.
                createPostInMultipleStreams(postDraft, postDTO)
            } else {
                postRepository.createPost(postDraft.streamId, postDTO)
                    .doOnSuccess { post ->
                        streamsAnalytics.trackPostCreated(
                            post = post,
                            streamCount = 1
                        )
                    }
            }
        }.ignoreElement()

    private fun createPostInMultipleStreams(
        postDraft: PostDraftRealmModel,
        createPostRequest: CreatePostDTO,
    ): Single<List<PostRealmModel>> {
        // Main stream first, duplicates removed
        val streamIds = postDraft.additionalStreamIds.toMutableList().apply {
            // Example: with streamId 5 and additionalStreamIds [7, 5, 9] the list becomes [5, 7,
            // 5, 9], and toSet keeps first-occurrence order, giving [5, 7, 9].
            add(index = 0, element = postDraft.streamId)
        }.toSet().toList()

        val createPostDTO = CreateMultiplePostsDTO(
            streamIds = streamIds,
            post = createPostRequest
        )
        // Analytics tracks only the first returned post, with the deduplicated stream count; an
        // empty result list tracks nothing.
        return postRepository.createMultiplePosts(createPostDTO)
            .doOnSuccess { posts ->
                posts.firstOrNull()?.let { post ->
                    streamsAnalytics.trackPostCreated(
                        post = post,
                        streamCount = streamIds.size
                    )
                }
            }
    }

    /**
     * The file list comes from the stored post fetched by the draft's id, while the title and text
     * come from params and the labels and media from the draft, so an error in the fetch skips the
     * edit.
     */
    private fun updatePost(postDraft: PostDraftRealmModel, title: String, text: String): Completable =
        postRepository.getPost(postDraft.id)
            .map { it.files.toList() }
            .flatMap { files ->
                val editPostDTO = EditPost(
                    title,
                    text,
                    postDraft.labels,
                    postDraft.media,
                    files
                )
                postRepository.applyEditPostChanges(
                    postDraft.id,
                    editPostDTO
                )
            }
            .doOnSuccess { post -> streamsAnalytics.trackPostEdited(post) }
            .ignoreElement()

    data class Params(
        val isNewPost: Boolean,
        val postDraft: PostDraftRealmModel,
        val title: String,
        val text: String,
    )
}
