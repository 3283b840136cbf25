/*
 * Exposes device registration for push notifications as one suspending call that hands a DeviceDTO
 * to the PushNotificationService set up by BaseServiceProvider and returns that service's Result.
 */
package ch.beekeeper.sdk.core.domains.push.notifications

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.DeviceDTO
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.client.v2.services.PushNotificationService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import javax.inject.Inject

@CoreScope
class PushNotificationServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
) : BaseServiceProvider<PushNotificationService>(apiManager, client, PushNotificationService::class.java) {

    /**
     * Passes the DTO straight through with no mapping or retry, so callers get the service's
     * Result as it is.
     */
    suspend fun register(deviceDTO: DeviceDTO): Result<Unit> = service.register(deviceDTO)
}
