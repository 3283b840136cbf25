/*
 * Declares a suspending Retrofit PUT to the devices endpoint that sends the given DeviceDTO as the
 * request body.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.DeviceDTO

import retrofit2.http.Body
import retrofit2.http.PUT

interface PushNotificationService {
    @PUT("devices")
    suspend fun register(@Body deviceDTO: DeviceDTO): Result<Unit>
}
