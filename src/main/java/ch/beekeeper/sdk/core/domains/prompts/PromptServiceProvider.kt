/*
 * Exposes the two prompt endpoints of PromptService as suspend functions returning Result, passing
 * each Retrofit Call built by the inherited service to the inherited callWithResult;
 * PromptRepository then maps a fetched response down to its prompts list.
 */
package ch.beekeeper.sdk.core.domains.prompts

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.model.prompts.dto.PromptResponse
import javax.inject.Inject

@CoreScope
class PromptServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
) : BaseServiceProvider<PromptService>(apiManager, client, PromptService::class.java) {

    /**
     * Requests only active prompts, since the query is fixed in the GET path.
     */
    suspend fun fetchPrompts(): Result<PromptResponse> {
        return callWithResult(service.getAll())
    }

    suspend fun addPromptEvent(promptEvent: PromptEvent): Result<Unit> {
        return callWithResult(service.addPromptEvent(promptEvent))
    }
}
