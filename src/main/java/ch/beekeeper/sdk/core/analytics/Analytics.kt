/*
 * Wraps a Tracker and turns app, device, tenant, user and hybrid-bridge data into tracker calls.
 * Most setters write super properties, people properties or both; setTenantDomain writes domain
 * and subdomain to both kinds. setUpAppAndDeviceInfo gathers package name, build version, store
 * install and self-service flag from the context and config, then delegates to setAppInfo and
 * setDeviceInfo. Identity, server URL, reset and flush calls pass straight through to the tracker.
 */
package ch.beekeeper.sdk.core.analytics

import android.content.Context
import ch.beekeeper.sdk.core.BuildConfig
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.utils.InstallUtil
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import org.json.JSONObject
import java.util.TimeZone

class Analytics internal constructor(

    private val tracker: Tracker

) {

    companion object {
        private const val HYBRID_SESSION_ID_PROPERTY = "Hybrid Session ID"

        private fun getSubdomain(domainName: String): String {
            // Splits at the first dot only: "acme.example.com" gives "acme", and a name without a
            // dot is returned whole.
            return domainName.split('.', limit = 2).first()
        }
    }

    fun setUpAppAndDeviceInfo(context: Context, config: BeekeeperConfig, appLanguage: String) {
        val bundleId: String = context.packageName
        val version: String = BuildConfig.SHORT_APP_VERSION
        val isSelfServiceApp: Boolean = config.isSelfServiceApp()
        val isInstalledFromStore: Boolean = InstallUtil.isAppInstalledFromStore(context)
        setAppInfo(bundleId, version, isInstalledFromStore, isSelfServiceApp)

        // The current default zone is read on each call; only its ID is stored, as the local time
        // zone super property.
        val timeZone: TimeZone = TimeZone.getDefault()

        setDeviceInfo(language = appLanguage, timeZone = timeZone)
    }

    fun setUserIdentity(user: User) {
        tracker.setUserIdentity(user)
    }

    fun setTenantDomain(domainName: String) {
        val subdomain: String = getSubdomain(domainName)
        tracker.setSuperProperty(SuperProperty.DOMAIN, domainName)
        tracker.setSuperProperty(SuperProperty.SUBDOMAIN, subdomain)
        tracker.setPeopleProperty(PeopleProperty.DOMAIN, domainName)
        tracker.setPeopleProperty(PeopleProperty.SUBDOMAIN, subdomain)
    }

    fun setTenantPlan(isFreeTrial: Boolean) {
        // Stored as the string "true" or "false", unlike the boolean values passed in
        // setPinCodeInfo.
        tracker.setPeopleProperty(PeopleProperty.FREE_TRIAL, isFreeTrial.toString())
    }

    fun setAppInfo(packageName: String, shortAppVersion: String, isInstalledFromStore: Boolean, isSelfServiceApp: Boolean) {
        tracker.setSuperProperty(SuperProperty.BUNDLE_ID, packageName)
        tracker.setSuperProperty(SuperProperty.SHORT_APP_VERSION, shortAppVersion)
        tracker.setSuperProperty(SuperProperty.INSTALLED_FROM_STORE, isInstalledFromStore)
        // Only one of the two labels is recorded, not the boolean itself.
        tracker.setPeopleProperty(PeopleProperty.APP_TYPE, if (isSelfServiceApp) "Self Service" else "Custom")
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        // Keys are passed as raw strings, so any name becomes a people property; null values are
        // forwarded as they are.
        properties.forEach { (key, value) ->
            tracker.setPeopleProperty(key, value)
        }
    }

    fun setDeviceInfo(language: String, timeZone: TimeZone) {
        tracker.setPeopleProperty(PeopleProperty.LANGUAGE, language)
        tracker.setSuperProperty(SuperProperty.LOCAL_TIME_ZONE, timeZone.id)
    }

    fun setPinCodeInfo(biometricsEnabled: Boolean, pinCodeEnabled: Boolean) {
        tracker.setPeopleProperty(PeopleProperty.BIOMETRICS_ENABLED, biometricsEnabled)
        tracker.setPeopleProperty(PeopleProperty.PIN_CODE_ENABLED, pinCodeEnabled)
    }

    /**
     * Updates the user identity in the tracker with the given user.
     */
    fun updateUserIdentity(user: User) {
        tracker.updateUserIdentity(user)
    }

    fun setServerUrl(serverUrl: String?) {
        tracker.setServerUrl(serverUrl)
    }

    fun reset() {
        tracker.reset()
    }

    fun flush() {
        tracker.flush()
    }

    fun trackBeekeeperBridgeEvent(type: String?, sessionId: String, properties: JSONObject) {
        // Null types are dropped without tracking, as are any that takeUnlessEmpty rejects. The
        // caller's JSONObject is changed in place when the session ID is added.
        type?.takeUnlessEmpty()?.let { eventName ->
            if (!properties.has(HYBRID_SESSION_ID_PROPERTY)) {
                properties.put(HYBRID_SESSION_ID_PROPERTY, sessionId) // Hybrid feature might not set this
            }
            tracker.trackRawEvent(eventName, properties)
        }
    }

    fun trackTimeUntilNextEventOccurrenceOf(eventName: String?) {
        // Null names are skipped, as are any that takeUnlessEmpty rejects.
        eventName?.takeUnlessEmpty()?.let {
            tracker.trackTimeEvent(it)
        }
    }

}
