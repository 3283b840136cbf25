/*
 * Polls a web page until the bridge object exists on window, then reports success; with the
 * feature flag off it succeeds at once. Each check evaluates a script and suspends until the
 * evaluator answers.
 */
package ch.beekeeper.sdk.ui.webviews

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class WaitForBridgeInjectUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    performanceTracking: PerformanceTrackingServiceType,
    ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<WaitForBridgeInjectUseCase.Params, Result<Unit>>(ioDispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> {
        if (!featureFlags.shouldWaitForBridgeInit()) return Result.success(Unit)
        // repeat is inline, so return leaves buildUseCase; the delay also follows the last failed
        // check, so a miss takes 20 checks and 2000 ms of waiting.
        repeat(MAX_ATTEMPTS) {
            if (isBridgeInjected(params.javaScriptEvaluator)) return Result.success(Unit)
            delay(RETRY_DELAY_MS)
        }
        return Result.failure(IllegalStateException("Bridge was not injected in time"))
    }

    /**
     * Only the exact string true counts as present; errors count as absent, and the isActive guard
     * stops a late or second callback from resuming again.
     */
    private suspend fun isBridgeInjected(evaluator: JavaScriptEvaluatorType): Boolean =
        suspendCancellableCoroutine { continuation ->
            evaluator.evaluate(
                script = "typeof window.$BRIDGE_NAME !== 'undefined'",
                onSuccess = { if (continuation.isActive) continuation.resume(it == "true") },
                onError = { if (continuation.isActive) continuation.resume(false) },
            )
        }

    data class Params(val javaScriptEvaluator: JavaScriptEvaluatorType)

    private companion object {
        const val MAX_ATTEMPTS = 20
        const val RETRY_DELAY_MS = 100L
    }
}
