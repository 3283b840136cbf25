/*
 * Holds a tenant's URL, API base URL and auth token. EMPTY leaves all three blank, so its isValid
 * is false.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client.config

data class NetworkTenantConfig(
    val tenantUrl: String,
    val baseApiUrl: String,
    val authToken: String,
) {
    /**
     * False as soon as any one field is empty.
     */
    val isValid: Boolean get() = this.tenantUrl.isNotEmpty() && this.baseApiUrl.isNotEmpty() && this.authToken.isNotEmpty()

    companion object {

        val EMPTY = NetworkTenantConfig(
            tenantUrl = "",
            baseApiUrl = "",
            authToken = "",
        )
    }
}
