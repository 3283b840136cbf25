/*
 * Sends a subscribe or unsubscribe request for one stream through the repository, and lets only
 * one such request exist at a time.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.usecases.ParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ChangeStreamSubscriptionUseCase @Inject constructor(private val streamRepository: StreamRepository) :
    ParamsUseCase<ChangeStreamSubscriptionUseCase.Params, Completable?>() {

    private var inProgress = false

    // Returns null while a previous subscription change is still running
    override fun buildUseCase(params: Params): Completable? {
        if (inProgress) return null

        inProgress = true
        // doFinally clears the flag after completion, error or disposal, so the next call can
        // build a new request.
        return streamRepository.changeStreamSubscription(params.streamId, params.subscribe)
            .doFinally { inProgress = false }
    }

    data class Params(val streamId: Int, val subscribe: Boolean)
}
