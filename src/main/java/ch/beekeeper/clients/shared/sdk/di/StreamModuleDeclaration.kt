/*
 * Registers the post use cases, the stream sync service and the sync-timestamp use cases into a
 * Koin module supplied by the caller. Every binding is a factory, so each injection gets a fresh
 * instance instead of a shared one. Most bindings use new(::Constructor), which resolves every
 * constructor parameter from the container by type. The sync service and the get-timestamp use
 * case instead use the StreamsSyncServiceFactory and GetLastStreamSyncTimestampUseCaseFactory
 * definitions.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.RemoveLastStreamSyncTimestampForAllUsersUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.RemoveLastStreamSyncTimestampForAllUsersUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SaveLastStreamSyncTimestampUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SaveLastStreamSyncTimestampUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType

import org.koin.core.module.Module
import org.koin.core.module.dsl.new

/**
 * Because it implements (Module) -> Unit, the object can be called like a function, as
 * StreamModuleDeclaration(module), to add its bindings.
 */
internal object StreamModuleDeclaration : (Module) -> Unit {

    /**
     * with(module) makes each factory call below register on the given module.
     */
    override fun invoke(module: Module): Unit = with(module) {

        // Each binding is keyed by its Type interface, so consumers must request the interface;
        // asking for the concrete class finds no definition.
        factory<GetStreamsForPostDuplicationUseCaseType> { new(::GetStreamsForPostDuplicationUseCase) }
        factory<DuplicatePostUseCaseType> { new(::DuplicatePostUseCase) }
        factory<FetchPostUseCaseType> { new(::FetchPostUseCase) }
        factory<FetchCommentSuggestionsUseCaseType> { new(::FetchCommentSuggestionsUseCase) }
        factory<MarkPostAsReadUseCaseType> { new(::MarkPostAsReadUseCase) }
        factory<SyncAndTrackReadPostsUseCaseType> { new(::SyncAndTrackReadPostsUseCase) }
        factory<GetStreamsForPostingIntoMultipleUseCaseType> { new(::GetStreamsForPostingIntoMultipleUseCase) }

        // No type argument is given, so the bound type is taken from the definition's declared
        // StreamsSyncServiceType.
        factory(definition = StreamsSyncServiceFactory)

        // Bound as GetLastStreamSyncTimestampUseCaseType, the type declared on the definition.
        factory(definition = GetLastStreamSyncTimestampUseCaseFactory)
        factory<SaveLastStreamSyncTimestampUseCaseType> { new(::SaveLastStreamSyncTimestampUseCase) }
        factory<RemoveLastStreamSyncTimestampForAllUsersUseCaseType> { new(::RemoveLastStreamSyncTimestampForAllUsersUseCase) }
    }
}
