/*
 * Declares script evaluation with no-op callback defaults and a suspending variant that awaits a
 * UUID-tagged response for 30 seconds by default, plus the completion marker.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

import kotlin.time.Duration.Companion.seconds

interface JavaScriptEvaluatorType {

    fun evaluate(
        script: String,
        onSuccess: (String) -> Unit = {},
        onError: () -> Unit = {},
    )

    suspend fun evaluateAndWaitForAsyncResponse(
        script: String,
        responseUuid: String,
        timeoutMs: Long = DEFAULT_TIMEOUT_MS,
    ): String

    companion object {

        const val JAVA_SCRIPT_SUCCESS_RESULT = "success"

        val DEFAULT_TIMEOUT_MS = 30.seconds.inWholeMilliseconds
    }
}
