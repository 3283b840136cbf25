package ch.beekeeper.sdk.core.config

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.AppUtil

import javax.inject.Inject

/**
 * Class providing configuration values to the whole application.
 */
@CoreScope
class BeekeeperConfig @Inject constructor(context: Context) {

    /**
     * Read once when the object is built; because the class is CoreScope, the value stays fixed
     * for the life of the component.
     */
    val isDebug: Boolean = AppUtil.isDebugApp(context)

    // Set for custom apps bound to a tenant; null for the self-service app.
    val customAppTenantUrl: Uri? = AppUtil.getCustomAppTenantUrl(context)

    /**
     * True only when no tenant URL is configured for the app.
     */
    fun isSelfServiceApp() = customAppTenantUrl == null
}
