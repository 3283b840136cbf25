/*
 * A shared singleton Throwable with no message or cause, used as a marker failure.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

object ManifestSyncError : Throwable()
