/*
 * Keeps app-wide state in step with the client config. init() registers onConfigUpdated with the
 * config observer. After that, each update either clears the stored tenant and signs the user out
 * of logging and Pendo, or stores the tenant and updates colors, session, Sentry, analytics and
 * credentials. onUserUpdated is shared by both paths and is public, so callers can also push a
 * user change directly.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.Application

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.logging.SentryLogging
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import javax.inject.Inject

@UIScope
class AppStateHelper @Inject constructor(
    private val application: Application,
    private val featureFlags: FeatureFlags,
    private val clientConfigObserver: ClientConfigObserver,
    private val userSession: UserSession,
    private val preferences: UserPreferences,
    private val colors: BeekeeperColors,
    private val analytics: Analytics,
    private val pendoWrapper: PendoWrapper,
    private val updateAccountCredentialsUseCase: UpdateAccountCredentialsUseCase,
    private val networkConfigUpdater: NetworkConfigUpdater,
    private val ioScope: CoroutineScope,
) {

    /**
     * Until init() runs, config changes have no effect here. The network config updater is started
     * at the same time.
     */
    fun init() {
        clientConfigObserver.addPreliminaryConfigUpdateOperation(::onConfigUpdated)
        networkConfigUpdater.init()
    }

    /**
     * A null config is treated as the config having been removed.
     */
    private fun onConfigUpdated(clientConfig: ClientConfig?) {
        if (clientConfig == null) {
            onConfigRemoved()
        } else {
            onNewConfig(clientConfig)
        }
    }

    /**
     * The stored tenant JSON is cleared before colors are updated. The user is then handled as
     * absent, which ends the Pendo session.
     */
    private fun onConfigRemoved() {
        preferences.tenantConfigJson = null
        colors.update()
        onUserUpdated(null)
    }

    /**
     * A config without a tenant leaves the stored tenant JSON and the colors as they were. The
     * session, user, Sentry and analytics steps still run.
     */
    private fun onNewConfig(clientConfig: ClientConfig) {
        clientConfig.tenant?.let { newTenant ->
            preferences.tenantConfigJson = newTenant.toJson()
            colors.update()
        }
        userSession.onTenantUpdated(clientConfig)
        onUserUpdated(clientConfig.user)

        SentryLogging.updateConfigIfNeeded(
            application = application,
            featureFlags = featureFlags
        )

        clientConfig.userTrackingProperties?.let { analytics.setUserProperties(it) }

        // The proxy URL is passed as is, so a missing tracking section sets null.
        analytics.setServerUrl(clientConfig.tenantConfig?.tracking?.mixpanelProxyBaseUrl)
    }

    /**
     * A null user stores an empty string as the preference user id, while Logging.userId becomes
     * null.
     */
    fun onUserUpdated(user: User?) {
        Logging.userId = user?.id
        preferences.userId = user?.id.orEmpty()
        if (user == null) {
            pendoWrapper.endSession()
        } else {
            analytics.updateUserIdentity(user)
            pendoWrapper.update(user = user, config = preferences.tenantConfig)
            updateCredentialsWithNewUser(user)
        }
    }

    /**
     * Runs on ioScope without waiting. suspendRunCatching keeps a failure from reaching the scope,
     * and the result is discarded. If userSession.onUserUpdated throws, the credentials update in
     * the same block does not run.
     */
    private fun updateCredentialsWithNewUser(user: User) {
        ioScope.launch {
            suspendRunCatching {
                userSession.onUserUpdated(user)
                updateAccountCredentialsUseCase()
            }
        }
    }

}
