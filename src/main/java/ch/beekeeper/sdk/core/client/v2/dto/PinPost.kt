/*
 * Request body carrying a single sticky flag as its JSON content.
 */
package ch.beekeeper.sdk.core.client.v2.dto

data class PinPost(val sticky: Boolean)
