/*
 * Looks up the saved playback position of a file and returns it moved back by five seconds, never
 * below zero. A null file id or any repository error yields zero, so the result is always a usable
 * start position.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases

import ch.beekeeper.sdk.core.domains.videos.VideoRepository
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

class RestoreVideoPositionUseCase @Inject constructor(
    private val videoRepository: VideoRepository
): SingleParamsUseCase<RestoreVideoPositionUseCase.Params, Duration>() {

    override fun buildUseCase(params: Params): Single<Duration> {
        return if (params.fileId == null) {
            Single.just(0.seconds)
        } else {
            // For example, a stored position of 12 s gives 7 s, and a stored 3 s gives max(3 s − 5
            // s, 0) = 0 s.
            videoRepository.getVideoPosition(params.fileId)
                .map { video ->
                    max(
                        video.playbackPosition.inWholeNanoseconds - SKIP_BACK_TIME.inWholeNanoseconds,
                        0L
                    ).nanoseconds
                }
                .onErrorReturnItem(0.seconds)
        }
    }

    data class Params(val fileId: Int?)

    companion object {
        // The restored position is moved back by this amount, never below zero
        private val SKIP_BACK_TIME: Duration = 5.seconds
    }
}
