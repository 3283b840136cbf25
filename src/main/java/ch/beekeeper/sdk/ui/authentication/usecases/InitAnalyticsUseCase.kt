/*
 * Sets up analytics properties for the signed-in user. It waits for the current user from an Rx
 * source and reads the cached client config. It then pushes app and device info, tenant domain,
 * plan, tracking server URL and user identity into Analytics. Last, it asks the app lock
 * controller to update its own analytics properties. A failure at any step is logged under the
 * auth tag.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import android.content.Context

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.utils.LanguageUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class InitAnalyticsUseCase @Inject constructor(
    private val beekeeperConfig: BeekeeperConfig,
    private val analytics: Analytics,
    private val context: Context,
    private val featureFlags: FeatureFlags,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getClientConfigFromCacheUseCase: GetClientConfigFromCacheUseCase,
    private val session: UserSession,
    private val appLockController: AppLockController,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<InitAnalyticsUseCase.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params) = suspendRunCatching {
        // This suspends until the Rx result arrives. An error here stops the setup before any
        // analytics property is written.
        val user = getCurrentUserUseCase().await()
        val clientConfig = getClientConfigFromCacheUseCase()
        // An explicit domain in Params takes precedence over the stored credentials. When both are
        // null, the tenant domain is not set at all.
        val tenantDomain = params.domain ?: session.userCredentials.domainName

        analytics.setUpAppAndDeviceInfo(context, beekeeperConfig, LanguageUtils.getAppLanguage(context))
        tenantDomain?.let { analytics.setTenantDomain(it) }
        analytics.setTenantPlan(featureFlags.isFreeTrial())
        // This is null when tenantConfig or tracking is absent, and that null is passed on as is.
        analytics.setServerUrl(clientConfig.tenantConfig?.tracking?.mixpanelProxyBaseUrl)
        analytics.setUserIdentity(user)
        appLockController.updateAnalyticsProperties()
    }.onFailure {
        // This runs only on failure, and the returned Result still carries the exception.
        logError(AuthTag, "Analytics couldn't be initialized")
        logException(it)
    }

    data class Params(val domain: String? = null)
}
