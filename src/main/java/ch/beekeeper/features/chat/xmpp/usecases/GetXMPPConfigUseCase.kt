/*
 * Returns one XMPP config, optionally after refreshing the stored client config first. The refresh
 * runs as a coroutine on the injected dispatcher and is bridged to Rx. A failed refresh is logged
 * and swallowed, so the stored config is read in either case and callers never see a refresh
 * error.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.extensions.XMPPTag
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable

class GetXMPPConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val fetchAndStoreClientConfigUseCase: FetchAndStoreClientConfigUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : SingleParamsUseCase<GetXMPPConfigUseCase.Params, XMPPConfig>() {

    /**
     * andThen subscribes to the repository only after the refresh has finished. firstOrError takes
     * the first config emitted and fails with NoSuchElementException if the observable completes
     * empty.
     */
    override fun buildUseCase(params: Params): Single<XMPPConfig> = refreshConfigIfNeeded(refreshConfig = params.refreshConfig)
        .andThen(configRepository.observeXMPPConfig())
        .firstOrError()

    private fun refreshConfigIfNeeded(refreshConfig: Boolean): Completable = if (refreshConfig) rxCompletable(ioDispatcher) {
        // getOrThrow turns a failed result into an exception, so doOnError can log it before
        // onErrorComplete discards it.
        fetchAndStoreClientConfigUseCase(
            FetchAndStoreClientConfigUseCase.Params(
                true,
            )
        ).getOrThrow()
    }
        .doOnComplete {
            logInfo(XMPPTag, "Successfully refreshed XMPP config.")
        }
        .doOnError { exception ->
            logError(
                XMPPTag,
                "Failed to fetch and store client config: ${exception.message}",
            )
        }
        .onErrorComplete()
    else {
        Completable.complete()
    }

    data class Params(val refreshConfig: Boolean = false)
}
