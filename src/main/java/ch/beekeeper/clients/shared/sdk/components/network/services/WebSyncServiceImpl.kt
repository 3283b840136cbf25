/*
 * Fetches the offline manifest and data files over the web network client, building each URL from
 * the client's tenant config plus the given endpoint. Manifest requests can be made conditional
 * with an entity tag, and the returned manifest is stamped with the response's etag header. Data
 * requests return the bytes, status code, headers and URL together as a FetchedFile.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.client.WebNetworkClient
import ch.beekeeper.clients.shared.sdk.components.offline.models.FetchedFile
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifestDTO
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineModeUtils
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.util.reflect.typeInfo

internal class WebSyncServiceImpl(private val networkClient: WebNetworkClient) : WebSyncServiceType {

    override suspend fun getOfflineManifest(
        manifestEndpoint: String,
        entityTag: String?,
    ): Result<OfflineManifestDTO, Throwable> =
        networkClient.getWithMetadata<OfflineManifestDTO>(
            block = {
                url(OfflineModeUtils.constructUrl(networkClient.tenantConfig, manifestEndpoint))
                if (entityTag != null) {
                    // Sending the previous tag lets the server answer that the manifest has not
                    // changed; with a null tag, the request is unconditional.
                    header("If-None-Match", entityTag)
                }
            },
            typeInfo = typeInfo<OfflineManifestDTO>(),
        ).map {
            val (manifest, _, headers) = it
            // The response etag is copied into the manifest so that a later call can pass it back
            // as entityTag.
            manifest.copy(entityTag = headers["etag"])
        }

    override suspend fun getResponseBytesWithMetadata(dataEndpoint: String): Result<FetchedFile, Throwable> =
        networkClient.getResponseBytesWithMetadata {
            url(OfflineModeUtils.constructUrl(networkClient.tenantConfig, dataEndpoint))
        }.map { response ->
            val headersMap = response.headers.entries().associate { it.key to it.value }
            FetchedFile(
                data = response.data,
                responseCode = response.responseCode,
                headers = headersMap,
                url = OfflineModeUtils.constructUrl(networkClient.tenantConfig, dataEndpoint).toString(),
            )
        }
}
