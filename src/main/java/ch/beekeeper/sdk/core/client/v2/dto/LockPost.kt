/*
 * Request body whose one field, locked, carries the lock state.
 */
package ch.beekeeper.sdk.core.client.v2.dto

data class LockPost(val locked: Boolean)
