/*
 * Passes a file id and playback position to the repository's store call and returns that
 * Completable unchanged, so its errors reach the subscriber.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases

import ch.beekeeper.sdk.core.domains.videos.VideoRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration

class StoreVideoPositionUseCase @Inject constructor(
    private val videoRepository: VideoRepository
) : CompletableParamsUseCase<StoreVideoPositionUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return videoRepository.storeVideoPosition(params.fileId, params.position)
    }

    data class Params(val fileId: Int, val position: Duration)
}
