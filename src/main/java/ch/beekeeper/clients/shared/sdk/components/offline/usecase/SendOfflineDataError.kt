/*
 * Throwable whose only data is a count of updates to sync.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

data class SendOfflineDataError(val updatesToSyncCount: Int) : Throwable()
