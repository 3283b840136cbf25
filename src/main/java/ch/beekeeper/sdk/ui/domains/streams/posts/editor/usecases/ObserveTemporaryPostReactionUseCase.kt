/*
 * Streams the temporary reaction for one post as an Observable of Optional, straight from
 * PostRepository with no changes.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.models.TemporaryPostReaction
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Observable
import javax.inject.Inject

class ObserveTemporaryPostReactionUseCase @Inject internal constructor(
    private val postRepository: PostRepository,
) : ParamsUseCase<ObserveTemporaryPostReactionUseCase.Params, Observable<Optional<TemporaryPostReaction>>>() {

    /**
     * The Optional lets the stream report that a post has no temporary reaction without emitting
     * null, which RxJava 2 forbids.
     */
    override fun buildUseCase(params: Params): Observable<Optional<TemporaryPostReaction>> =
        postRepository.observeTemporaryPostReaction(params.postId)

    data class Params(val postId: Int)
}
