/*
 * Runs bridge actions in the background and reports each outcome as text through callbacks instead
 * of a return value. processBridgeAction launches a coroutine that invokes the action with the
 * JavaScript evaluator. It then sends the failure's error text to errorCallback or the success's
 * value to successCallback.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeActionResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BridgeActionProcessor(
    private val coroutinesScopeProvider: CoroutinesScopeProviderType
) : BridgeActionProcessorType {

    /**
     * Resolved on first use, so the provider's ioScope is not read while the processor is
     * constructed.
     */
    private val scope: CoroutineScope by lazy {
        coroutinesScopeProvider.ioScope
    }

    override fun <Params : Any> processBridgeAction(
        bridgeAction: BridgeAction<Params>,
        successCallback: (String) -> Unit,
        errorCallback: (String) -> Unit,
        javaScriptEvaluator: JavaScriptEvaluatorType
    ) {
        // launch does not wait for the action, so either callback may run after this method has
        // returned.
        scope.launch {
            executeAction(
                bridgeAction = bridgeAction,
                successCallback = successCallback,
                errorCallback = errorCallback,
                javaScriptEvaluator = javaScriptEvaluator
            )
        }
    }

    private suspend fun <Params : Any> executeAction(
        bridgeAction: BridgeAction<Params>,
        successCallback: (String) -> Unit,
        errorCallback: (String) -> Unit,
        javaScriptEvaluator: JavaScriptEvaluatorType
    ) {
        // For example, Success("ok") calls successCallback("ok"), and Failure with error "x" calls
        // errorCallback("x").
        when(val result = bridgeAction.invoke(javaScriptEvaluator)) {
            is BridgeActionResult.Failure -> errorCallback(result.error)
            is BridgeActionResult.Success -> successCallback(result.value)
        }
    }
}
