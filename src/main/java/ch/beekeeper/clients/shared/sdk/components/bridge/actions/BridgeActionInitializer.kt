/*
 * Factory that builds a bridge action from its raw JSON parameter string.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

internal fun interface BridgeActionInitializer<Action : BridgeAction<*>> {

    fun getInstanceOf(jsonParams: String): Action

}
