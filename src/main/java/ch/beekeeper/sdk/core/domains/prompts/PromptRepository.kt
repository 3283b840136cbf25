package ch.beekeeper.sdk.core.domains.prompts

import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import javax.inject.Inject

/**
 * Failures from the provider stay inside the Result; fetchPrompts maps only a successful response
 * to its prompt list.
 */
internal class PromptRepository @Inject constructor(private val promptServiceProvider: PromptServiceProvider) {

    /**
     * Fetches a list of [Prompt]s.
     *
     * @return A [List] of [Prompt]s
     */
    suspend fun fetchPrompts() = promptServiceProvider.fetchPrompts()
        .map { it.prompts }

    /**
     * Add a [PromptEvent].
     *
     * @param event The event to be added.
     */
    suspend fun addPromptEvent(event: PromptEvent) =
        promptServiceProvider.addPromptEvent(event)
}
