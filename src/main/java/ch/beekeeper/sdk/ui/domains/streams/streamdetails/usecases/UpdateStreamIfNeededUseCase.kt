/*
 * Plugs the repository's per-stream staleness check into UpdateIfNeededUseCase, which also gets
 * the connectivity service. The details view model subscribes to it and fetches the stream on each
 * emission.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.usecases.UpdateIfNeededUseCase

import io.reactivex.Single

import javax.inject.Inject

class UpdateStreamIfNeededUseCase @Inject constructor(
    private val streamRepository: StreamRepository,
    network: ConnectivityService
) : UpdateIfNeededUseCase<UpdateStreamIfNeededUseCase.Params>(network) {

    override fun shouldUpdate(params: Params): Single<Boolean> {
        return streamRepository.shouldUpdateStream(params.streamId)
    }

    data class Params(val streamId: Int)
}
