/*
 * Bridge events, each with a method name and a JavaScript form; AsyncResponse renders an object
 * literal that pairs its single-quoted uuid with the payload's own JavaScript.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

sealed interface BridgeCallEvent : JavaScriptSerializable {

    data class AsyncResponse(
        val uuid: String,
        val payload: JavaScriptSerializable
    ): BridgeCallEvent {
        override val methodName: String = "asyncResponse"
        override fun toJavaScript(): String = """
                {
                    uuid: '$uuid',
                    payload: ${payload.toJavaScript()}
                }
            """.trimIndent()
    }

    val methodName: String
}
