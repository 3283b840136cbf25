/*
 * Turns StreamService calls into RxJava Singles through the inherited call helper. The
 * StreamService class is passed to BaseServiceProvider, which supplies the service instance used
 * here. The repository uses these Singles and stores their results.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class StreamServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<StreamService>(
    apiManager, client, StreamService::class.java
) {

    /**
     * Unwraps the Streams response into its list, so callers never see the wrapper type.
     */
    fun fetchStreams(): Single<List<StreamRealmModel>> =
        call(service.getAll())
            .map { it.streams }

    fun fetchStream(streamId: Int): Single<StreamRealmModel> = call(service.getById(streamId))

    /**
     * Chooses POST (subscribe) or DELETE (unsubscribe) on the same path. Either way the server's
     * updated stream is emitted.
     */
    fun changeSubscription(streamId: Int, subscribe: Boolean): Single<StreamRealmModel> =
        call(
            if (subscribe) service.subscribe(streamId) else service.unsubscribe(streamId)
        )

    fun getLabelSuggestions(streamId: Int, query: String): Single<List<Suggestion>> =
        call(service.getLabelSuggestions(streamId, query))

}
