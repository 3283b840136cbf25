/*
 * Hands out stream and post network services, post use cases for fetching, reading, reacting and
 * duplicating, reaction lookups and the streams sync service. Each is resolved by type from Koin
 * without parameters. The class holds no fields, so instances are interchangeable and getters may
 * be called in any order once the Koin modules are started.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StreamsComponent : KoinComponent {

    /**
     * The lookup uses the exact type StreamService, so a definition bound only under another type
     * would not match.
     */
    fun provideStreamsService(): StreamService = get()

    fun providePostService(): PostService = get()

    /**
     * Despite the getter's name, this returns the use case that lists streams eligible for post
     * duplication.
     */
    fun provideGetStreamUseCase(): GetStreamsForPostDuplicationUseCaseType = get()

    fun provideDuplicatePostUseCase(): DuplicatePostUseCaseType = get()

    /**
     * This resolves FetchPostUseCaseType, the post-fetching use case, under a get-prefixed getter
     * name.
     */
    fun provideGetPostUseCase(): FetchPostUseCaseType = get()

    fun provideFetchCommentSuggestionsUseCase(): FetchCommentSuggestionsUseCaseType = get()

    fun provideMarkPostAsReadUseCase(): MarkPostAsReadUseCaseType = get()

    fun provideSyncAndTrackReadPostsUseCase(): SyncAndTrackReadPostsUseCaseType = get()

    fun provideUnreactToPostUseCase(): UnreactToPostUseCaseType = get()

    fun provideReactToPostUseCase(): ReactToPostUseCaseType = get()

    fun provideGetStreamsForPostingIntoMultipleUseCase(): GetStreamsForPostingIntoMultipleUseCaseType = get()

    fun provideGetPostReactionsUseCase(): GetPostReactionsUseCaseType = get()

    /**
     * Like the other getters, this resolves the sync service anew from Koin on each call and does
     * not store it in this class.
     */
    fun provideStreamsSyncService(): StreamsSyncServiceType = get()
}
