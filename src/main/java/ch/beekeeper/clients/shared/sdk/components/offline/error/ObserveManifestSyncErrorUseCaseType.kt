/*
 * Contract for observing manifest sync failures as a flow.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.error

import kotlinx.coroutines.flow.Flow

interface ObserveManifestSyncErrorUseCaseType {
    operator fun invoke(): Flow<Throwable>
}
