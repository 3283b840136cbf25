/*
 * Declares Retrofit calls for the tenant config and client config endpoints, and each returns an
 * unexecuted Call that the caller must run. Both send the same combined Accept header by default.
 * A null credentials value leaves the Custom-Api-Credentials header off the request, because
 * Retrofit skips null header values.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.config.dto.ClientConfigDTO
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface ConfigService {

    @GET("config")
    fun getPublicTenantConfig(
        @Header("Custom-Api-Credentials") customApiCredentialsJson: String? = null,
        // Requesting custom fields and numeric flags
        @Header("Accept") acceptHeader: String = ACCEPT_HEADERS,
    ): Call<TenantConfig>

    @GET("config/client")
    fun getClientConfig(
        @Header("Custom-Api-Credentials") customApiCredentialsJson: String? = null,
        @Header("Accept") acceptHeader: String = ACCEPT_HEADERS,
    ): Call<ClientConfigDTO>

    companion object {
        // Accept headers for custom fields and numeric flags in the config responses.
        private const val HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2 =
            "application/vnd.io.beekeeper.customfields+json;version=2"

        private const val HEADER_ACCEPT_NUMERIC_FLAGS_V2 =
            "application/vnd.io.beekeeper.numeric_flags+json;version=2"

        // This is a val rather than a const because joinToString runs at runtime. A caller that
        // passes its own acceptHeader replaces both media types at once.
        private val ACCEPT_HEADERS = listOf(
            HEADER_ACCEPT_PROFILE_CUSTOM_FIELDS_V2,
            HEADER_ACCEPT_NUMERIC_FLAGS_V2
        ).joinToString(separator = ",") // output - "application/vnd.io.beekeeper.customfields+json;version=2,application/vnd.io.beekeeper.numeric_flags+json;version=2"
    }
}
