/*
 * Fetches one post by id from PostRepository as a Single, passing the repository result through
 * unchanged.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetPostUseCase @Inject internal constructor(
    private val postRepository: PostRepository,
) : SingleParamsUseCase<GetPostUseCase.Params, PostRealmModel>() {

    /**
     * Success and failure of the Single come from getPost; no default or fallback is added.
     */
    override fun buildUseCase(params: Params): Single<PostRealmModel> = postRepository.getPost(params.postId)

    data class Params(val postId: Int)
}
