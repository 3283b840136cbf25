/*
 * Pairs a uuid with an optional payload map, which defaults to null when omitted.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class AsyncResponseParametersDTO(
    val uuid: String,
    val payload: Map<String, Any>? = null
)
