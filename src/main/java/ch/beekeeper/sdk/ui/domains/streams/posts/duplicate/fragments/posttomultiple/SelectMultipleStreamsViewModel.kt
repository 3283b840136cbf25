/*
 * Binds the shared multi-stream selection view model to injection: the use case passes through,
 * and the scope pairs a SupervisorJob with the injected dispatcher, so one failed child coroutine
 * leaves the others running.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple

import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class SelectMultipleStreamsViewModel @Inject constructor(
    getStreamsUseCase: GetStreamsForPostingIntoMultipleUseCaseType,
    private val mainDispatcher: CoroutineDispatcher,
) : ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.SelectMultipleStreamsViewModel(
    scope = CoroutineScope(SupervisorJob() + mainDispatcher),
    getStreamsUseCase = getStreamsUseCase,
)
