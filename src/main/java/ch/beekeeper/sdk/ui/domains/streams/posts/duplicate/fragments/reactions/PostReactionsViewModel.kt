/*
 * Supplies the shared post reactions view model to injection, passing in order the use case and a
 * scope built from a SupervisorJob and the injected dispatcher.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions

import ch.beekeeper.clients.shared.sdk.components.streams.reactions.CommonPostReactionsViewModel
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class PostReactionsViewModel @Inject constructor(
    getPostReactionsUseCase: GetPostReactionsUseCaseType,
    private val mainDispatcher: CoroutineDispatcher,
) : CommonPostReactionsViewModel(
    getPostReactionsUseCase,
    CoroutineScope(SupervisorJob() + mainDispatcher)
)
