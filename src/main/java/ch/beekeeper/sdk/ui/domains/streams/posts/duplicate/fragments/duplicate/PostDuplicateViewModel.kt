/*
 * Adapts the shared post-duplication view model to dependency injection: both use cases pass
 * straight through, and its coroutine scope is built from the injected dispatcher.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate

import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope uses a SupervisorJob, so one failing child coroutine does not cancel the others
 * started in it.
 */
internal class PostDuplicateViewModel @Inject constructor(
    getStreamsUseCase: GetStreamsForPostDuplicationUseCaseType,
    duplicatePostUseCase: DuplicatePostUseCaseType,
    private val mainDispatcher: CoroutineDispatcher,
) : ch.beekeeper.clients.shared.sdk.components.posts.duplicate.PostDuplicateViewModel(
    coroutineScope = CoroutineScope(SupervisorJob() + mainDispatcher),
    getStreamsUseCase = getStreamsUseCase,
    duplicatePostUseCase = duplicatePostUseCase,
)
