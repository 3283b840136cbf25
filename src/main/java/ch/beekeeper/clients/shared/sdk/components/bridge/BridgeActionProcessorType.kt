/*
 * Runs a bridge action with a JavaScript evaluator and reports text results to success or error
 * callbacks instead of returning them.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeAction

interface BridgeActionProcessorType {
    fun <Params : Any> processBridgeAction(
        bridgeAction: BridgeAction<Params>,
        successCallback: (String) -> Unit,
        errorCallback: (String) -> Unit,
        javaScriptEvaluator: JavaScriptEvaluatorType
    )
}
