/*
 * Keeps the network component's tenant configuration in step with the user session. init registers
 * one operation that the session runs on preliminary state updates. That operation pushes a config
 * built from the current API credentials, or null when the user is not authenticated for the API.
 * The lock and flag ensure repeated or concurrent init calls register it only once.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.NetworkHelper
import javax.inject.Inject

@CoreScope
class NetworkConfigUpdater @Inject constructor(
    private val userSession: UserSession,
    private val beekeeperSdk: BeekeeperSdk
){

    private var isInitialized = false

    fun init() = synchronized(this) {
        if (!isInitialized) {
            isInitialized = true
            userSession.addPreliminaryStateUpdateOperation { updateNetworkConfig() }
        }
    }

    private fun updateNetworkConfig() {
        if (userSession.isAuthenticatedForApi) {
            val networkTenantConfig = NetworkHelper.buildTenantConfig(userSession.apiCredentials)
            // The callback expires the session only if the user is still authenticated for the API
            // when it runs.
            beekeeperSdk.networkComponent.updateNetworkTenantConfig(networkTenantConfig) {
                if (userSession.isAuthenticatedForApi) {
                    userSession.onSessionExpired()
                }
            }

        } else {
            beekeeperSdk.networkComponent.updateNetworkTenantConfig(null, null)
        }
    }

}
