/*
 * Turns a Prompt into an in-app entry-point Uri, but only when its trigger passes for the given
 * context and its type is "url"; every other case logs or silently returns null. The prompt's own
 * URL gets prompt and user identifiers plus the dismissible flag, and the result is nested as a
 * query value under a fixed path.
 */
package ch.beekeeper.sdk.ui.domains.prompts.utils

import android.net.Uri
import ch.beekeeper.sdk.core.domains.prompts.triggers.PromptTrigger
import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.toUri
import javax.inject.Inject

class PromptHandler @Inject constructor() {

    /**
     * If prompt type is recognized and triggers are fulfilled, this method
     * will return an entry point for the prompt screen.
     */
    fun handlePrompt(prompt: Prompt, triggerContext: PromptTrigger.TriggerContext): Uri? {
        // A null trigger counts as not fulfilled, so a prompt without one is never shown.
        if (prompt.trigger?.evaluate(triggerContext) != true) {
            return null
        }

        if (prompt.typeName == "url") {
            val properties = prompt.properties
            if (properties == null || properties.url.isEmpty()) {
                logWarn(this, "Prompt of type ${prompt.typeName} is missing properties")
                return null
            }

            return urlPromptEntryPoint(properties.url, prompt.id, prompt.userId, prompt.dismissible)
        } else {
            logWarn(this, "Prompt type ${prompt.typeName} not recognized")
            return null
        }
    }

    companion object {
        private const val URL_PROMPT_ENTRY_POINT_PREFIX = "/__user-prompts/web/"

        private fun urlPromptEntryPoint(url: String, promptId: String, userId: String, dismissible: Boolean): Uri {
            val builder = url.toUri().buildUpon()
                .appendQueryParameter("prompt-id", promptId)
                .appendQueryParameter("user-id", userId)
                .appendQueryParameter("dismissible", dismissible.toString())

            // The whole inner URL is percent-encoded as the single "url" parameter value.
            return URL_PROMPT_ENTRY_POINT_PREFIX.toUri().buildUpon()
                .appendQueryParameter("url", builder.toString())
                .build()
        }
    }
}
