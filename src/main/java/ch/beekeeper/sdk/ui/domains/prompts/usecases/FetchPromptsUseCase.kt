/*
 * Loads the prompts from the PromptRepository on the dispatcher given to the SuspendUseCase base,
 * returning the repository's Result as is, with no filtering or mapping and no parameters needed.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases

import ch.beekeeper.sdk.core.domains.prompts.PromptRepository
import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FetchPromptsUseCase @Inject internal constructor(
    dispatcher: CoroutineDispatcher,
    private val promptRepository: PromptRepository
) : SuspendUseCase<kotlin.Result<List<Prompt>>>(dispatcher) {

    override suspend fun buildUseCase(): kotlin.Result<List<Prompt>> {
        return promptRepository.fetchPrompts()
    }
}
