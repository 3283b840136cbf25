/*
 * Assembles the use case that syncs and tracks read posts from four scope dependencies: the
 * read-post DAO, the coroutine dispatcher provider, the post network service and the streams
 * analytics.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAndTrackReadPostsUseCaseFactory : (Scope, ParametersHolder) -> SyncAndTrackReadPostsUseCaseType {
    /**
     * Its inputs are the mark-as-read factory's DAO and dispatchers plus the duplicate factory's
     * PostService and analytics, and any missing definition makes get throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SyncAndTrackReadPostsUseCaseType = SyncAndTrackReadPostsUseCase(
        dao = scope.get<ReadPostDAO>(),
        dispatchers = scope.get<DispatcherProviderType>(),
        postService = scope.get<PostService>(),
        streamsAnalytics = scope.get<StreamsAnalytics>(),
    )
}
