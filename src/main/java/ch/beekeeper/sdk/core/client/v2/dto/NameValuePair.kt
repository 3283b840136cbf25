/*
 * Pair of optional strings; both default to null.
 */
package ch.beekeeper.sdk.core.client.v2.dto

data class NameValuePair(
    val name: String? = null,
    val value: String? = null
)
