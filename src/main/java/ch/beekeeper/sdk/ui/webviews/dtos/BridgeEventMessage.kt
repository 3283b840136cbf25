/*
 * Holds an event's id and type, plus an optional data map that defaults to null.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

data class BridgeEventMessage(
    val id: String,
    val type: String,
    val data: Map<String,Any>? = null
)
