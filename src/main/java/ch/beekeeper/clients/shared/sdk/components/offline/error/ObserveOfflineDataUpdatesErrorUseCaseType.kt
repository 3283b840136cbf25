/*
 * Contract for observing data update sync failures, always typed as SendOfflineDataError.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.error

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataError
import kotlinx.coroutines.flow.Flow

interface ObserveOfflineDataUpdatesErrorUseCaseType {
    operator fun invoke(): Flow<SendOfflineDataError>
}
