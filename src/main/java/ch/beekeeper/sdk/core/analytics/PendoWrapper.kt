/*
 * Keeps an in-memory description of the signed-in user's guidance session. update() rechecks the
 * feature flag on every call and either rebuilds the session from the user, the tenant config, the
 * device language and the package name, or ends it. endSession() clears the session. Nothing else
 * writes it.
 */
package ch.beekeeper.sdk.core.analytics

import android.content.Context
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import javax.inject.Inject

/**
 * Keeps the in-app guidance session of the signed-in user: it runs only while the Pendo feature flag
 * is on and ends when the user leaves.
 */
@CoreScope
class PendoWrapper @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val languageUtils: LanguageUtils,
    private val context: Context,
) {

    /**
     * Null while no session is active; readable from outside, but written only by update and
     * endSession.
     */
    var session: Session? = null
        private set

    fun update(user: User, config: TenantConfig) {
        // With the flag off, any existing session is ended instead of being built; endSession
        // returns Unit, so this simply exits.
        if (!featureFlags.isPendoEnabled()) return endSession()
        // Each call replaces the whole session, even for the same user, and logs a new start.
        session = Session(
            visitorId = user.id,
            accountId = config.general.getDomainName(),
            role = user.role,
            language = languageUtils.getDeviceLanguage(),
            appId = context.packageName,
        )
        logInfo("Pendo session started for ${user.id}")
    }

    fun endSession() {
        // Ending when there is no session does nothing, so the end is logged only once.
        if (session == null) return
        session = null
        logInfo("Pendo session ended")
    }

    data class Session(
        val visitorId: String,
        val accountId: String,
        val role: String,
        val language: String,
        val appId: String,
    )
}
