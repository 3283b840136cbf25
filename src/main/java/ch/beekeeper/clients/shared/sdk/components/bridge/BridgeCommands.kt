/*
 * Builds a script that wraps an event as {value: ...}, turns it into a JSON string and passes it
 * to BeekeeperBridge.call under the event's methodName.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

object BridgeCommands {
    fun call(bridgeCallEvent: BridgeCallEvent): String =
        """
            const jsonParams = {
                value: ${bridgeCallEvent.toJavaScript()}
            };
            BeekeeperBridge.call('${bridgeCallEvent.methodName}', JSON.stringify(jsonParams));
        """.trimIndent()
}
