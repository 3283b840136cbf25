/*
 * Runs JavaScript through an injected evaluation function and reports whether the script
 * completed. It can also suspend until a separate asynchronous response with a given UUID arrives.
 * On that path, a waiter is first registered with the response provider and the script is
 * evaluated after it. Either the provider's result or an evaluation error then resumes the
 * coroutine. The companion builds instances from Params.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType.Companion.JAVA_SCRIPT_SUCCESS_RESULT
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.di.CompanionInitializer
import ch.beekeeper.clients.shared.sdk.extensions.resumeWhenActive
import ch.beekeeper.clients.shared.sdk.utils.result.toMultiplatformResult
import com.github.kittinunf.result.getFailureOrNull
import com.github.kittinunf.result.isSuccess
import kotlinx.coroutines.suspendCancellableCoroutine

internal class JavaScriptEvaluator(
    private val evaluateJavascript: (String, (String) -> Unit) -> Unit,
    private val javaScriptAsyncResponseProvider: JavaScriptAsyncResponseProviderType,
) : JavaScriptEvaluatorType {

    /**
     * Returns the string the provider delivers for responseUuid. A successful evaluation alone
     * never resumes, because onSuccess is left at its no-op default.
     */
    override suspend fun evaluateAndWaitForAsyncResponse(
        script: String,
        responseUuid: String,
        timeoutMs: Long,
    ): String = suspendCancellableCoroutine { continuation ->
        logDebug("Waiting for JavaScript response with UUID: $responseUuid")

        // Registered before the script runs, so the waiter already exists when the script's
        // response can come back.
        javaScriptAsyncResponseProvider.awaitResponse(responseUuid, timeoutMs) { result ->
            continuation.resumeWhenActive {
                if (result.isSuccess()) {
                    logDebug("Successfully finished waiting for JavaScript response ($responseUuid)")
                } else {
                    val error = result.getFailureOrNull()?.message
                    logError("Finished waiting for JavaScript response ($responseUuid) with error: $error")
                }
                result.toMultiplatformResult()
            }
        }

        evaluate(
            script = script,
            onError = {
                continuation.resumeWhenActive {
                    // Only evaluation failures resume from here, with a generic message rather
                    // than the script's own error.
                    Result.failure(Exception("Error while evaluating JavaScript."))
                }
            },
        )
    }

    /**
     * For example, the script init() is sent as init(), a newline and 'success'. A clean run
     * reports success wrapped in double quotes, so onSuccess receives that marker and not the
     * script's own value. Any other reported value calls onError.
     */
    override fun evaluate(
        script: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
    ) {
        // The trailing marker literal is returned only when the script ran through without failing.
        evaluateJavascript("$script\n'${JAVA_SCRIPT_SUCCESS_RESULT}'") { result: String ->
            if (result == "\"$JAVA_SCRIPT_SUCCESS_RESULT\"") {
                onSuccess(result)
            } else {
                onError()
            }
        }
    }

    companion object : CompanionInitializer<JavaScriptEvaluatorType, Params> {

        override fun getInstanceOf(params: Params): JavaScriptEvaluatorType = JavaScriptEvaluator(
            evaluateJavascript = params.evaluateJavascript,
            javaScriptAsyncResponseProvider = params.javaScriptAsyncResponseProvider,
        )
    }

    data class Params(
        val evaluateJavascript: (String, (String) -> Unit) -> Unit,
        val javaScriptAsyncResponseProvider: JavaScriptAsyncResponseProviderType,
    )
}
