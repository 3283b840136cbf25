package ch.beekeeper.sdk.core.domains.prompts

import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.model.prompts.dto.PromptResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrieval interface for [Prompt] data from a Beekeeper data source.
 */
interface PromptService {

    /**
     * Add a [PromptEvent]
     * @return call initialized for API call
     * @param promptEvent The event to be added.
     */
    @POST("prompts/events")
    fun addPromptEvent(@Body promptEvent: PromptEvent): Call<Unit>

    /**
     * Retrieves the list of active [Prompt]s
     * @return call initialized for API call to fetch for prompts
     */
    @GET("prompts?active=true")
    fun getAll(): Call<PromptResponse>
}
