/*
 * Decides whether the current user administers a stream by chaining two use cases: a global admin
 * answers true at once, otherwise the stream is loaded and its admin flag for the user is read.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsStreamAdminUseCase @Inject constructor(
    private val getStreamUseCase: GetStreamUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : ParamsUseCase<IsStreamAdminUseCase.Params, Single<Boolean>>() {

    override fun buildUseCase(params: Params): Single<Boolean> =
        getCurrentUserUseCase().flatMap { currentUser ->
            if (currentUser.isGlobalAdmin) Single.just(true)
            else getStreamUseCase(GetStreamUseCase.Params(params.streamId)).map { stream -> stream.self?.isStreamAdmin == true }
        }


    data class Params(val streamId: Int)

}
