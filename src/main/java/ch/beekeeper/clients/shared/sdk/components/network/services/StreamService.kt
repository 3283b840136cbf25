/*
 * Suspending fetch of all streams as a Result of StreamsDTO.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.models.StreamsDTO
import com.github.kittinunf.result.Result

interface StreamService {
    suspend fun getAll(): Result<StreamsDTO, Throwable>
}
