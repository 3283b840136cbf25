/*
 * Copies app context (user, tenant, language, current activity, install source) into Firebase
 * Crashlytics custom keys, and forwards breadcrumb logs and exceptions to it. init has to run
 * first, because until it stores the instance, every setter only updates its local field and every
 * log or exception call does nothing. In debug builds the instance is never stored, so Crashlytics
 * receives nothing from this object. The getters return the locally cached values, not anything
 * read back from Crashlytics.
 */
package ch.beekeeper.sdk.core.logging

import android.content.Context
import android.util.Log

import ch.beekeeper.sdk.core.utils.AppUtil

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logging used for [FirebaseCrashlytics] - used to log exceptions to server
 */
internal object CrashlyticsLogging {

    private var crashlytics: FirebaseCrashlytics? = null

    fun init(context: Context) {
        // Collection is enabled only outside debug builds.
        val enabled = !AppUtil.isDebugApp(context)
        if (enabled) {
            crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics?.apply {
                isCrashlyticsCollectionEnabled = enabled
                setCustomKey(APP_ID, context.packageName)
                setCustomKey(SHORT_APP_VERSION, "11.1.0")
            }
        } else {
            // Collection is switched off on the shared instance, but crashlytics stays null, so
            // every later call skips Crashlytics.
            FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = false
        }
    }

    fun getUserId(): String? = userId

    fun setUserId(value: String?) {
        // Crashlytics receives an empty string for null, while the cached field keeps null.
        crashlytics?.setUserId(value ?: "")
        userId = value
    }

    fun getTenantDomain(): String? = tenantDomain

    fun setTenantDomain(value: String?) {
        crashlytics?.setCustomKey(TENANT_DOMAIN, value ?: "")
        tenantDomain = value
    }

    fun getAppLanguage(): String? = appLanguage

    fun setAppLanguage(value: String?) {
        crashlytics?.setCustomKey(APP_LANGUAGE, value ?: "")
        appLanguage = value
    }

    fun getActiveActivityName(): String? = activeActivityName

    fun setActiveActivityName(value: String?) {
        crashlytics?.setCustomKey(ACTIVE_ACTIVITY, value ?: "")
        activeActivityName = value
    }

    fun getInstalledFromStore(): Boolean = installedFromStore

    fun setInstalledFromStore(value: Boolean) {
        crashlytics?.setCustomKey(INSTALLED_FROM_STORE, value)
        installedFromStore = value
    }

    fun isActivityRecreated(): Boolean = isActivityRecreated

    fun setActivityRecreated(value: Boolean) {
        crashlytics?.setCustomKey(ACTIVITY_RECREATED, value)
        isActivityRecreated = value
    }

    fun exception(e: Throwable, forceReporting: Boolean) {
        // Records only exceptions that shouldLogError accepts, unless the caller forces reporting.
        if (Logging.shouldLogError(e) || forceReporting) {
            crashlytics?.recordException(e)
        }
    }

    fun error(tag: String, message: String) = log(Log.ERROR, tag, message)
    fun warn(tag: String, message: String) = log(Log.WARN, tag, message)
    fun info(tag: String, message: String) = log(Log.INFO, tag, message)
    fun debug(tag: String, message: String) = log(Log.DEBUG, tag, message)

    private fun log(logLevel: Int, tag: String, message: String) {
        // The level is written as the numeric android.util.Log constant, so an error with tag
        // "Main" reads "6/Main: message".
        crashlytics?.log("$logLevel/$tag: $message")
    }

    /**
     * These cached copies back the getters, and they are updated even while crashlytics is null.
     */
    private var isActivityRecreated: Boolean = false
    private var activeActivityName: String? = null
    private var installedFromStore: Boolean = false
    private var tenantDomain: String? = null
    private var userId: String? = null
    private var appLanguage: String? = null

    private const val APP_ID = "App ID"
    private const val TENANT_DOMAIN = "Tenant Domain"
    private const val SHORT_APP_VERSION = "Short App Version"
    private const val APP_LANGUAGE = "App Language"
    private const val ACTIVE_ACTIVITY = "Active activity"
    private const val INSTALLED_FROM_STORE = "Installed from Store"
    private const val ACTIVITY_RECREATED = "Activity recreated"
}
