/*
 * Records one PromptEvent through the PromptRepository, running on the dispatcher handed to the
 * SuspendParamsUseCase base, and passes the repository's Result back unchanged so callers inspect
 * success or failure themselves.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases

import ch.beekeeper.sdk.core.domains.prompts.PromptRepository
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AddPromptEventUseCase @Inject internal constructor(
    dispatcher: CoroutineDispatcher,
    private val promptRepository: PromptRepository
) : SuspendParamsUseCase<AddPromptEventUseCase.Params, kotlin.Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): kotlin.Result<Unit> {
        return promptRepository.addPromptEvent(params.promptEvent)
    }

    data class Params(val promptEvent: PromptEvent)
}
