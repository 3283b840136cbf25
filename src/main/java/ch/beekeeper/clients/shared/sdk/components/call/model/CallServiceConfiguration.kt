/*
 * Current user's identity, avatar, call token and service key for calls.
 */
package ch.beekeeper.clients.shared.sdk.components.call.model

data class CallServiceConfiguration(
    val userId: String,
    val displayName: String,
    val userAvatar: String,
    val token: String,
    val key: String,
)
