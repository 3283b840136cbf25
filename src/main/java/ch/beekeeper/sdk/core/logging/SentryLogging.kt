/*
 * Forwards the app's logging to Sentry, but only in non-debug builds. init sets up the SDK with
 * the feature flags. Each log call becomes a breadcrumb on the current scope, and the tag and user
 * setters push their value to Sentry before storing it. A breadcrumb counter sends an INFO
 * diagnostic message every 100 breadcrumbs when a user id is set and the flag allows it;
 * beforeSend then groups those events per user. init must run first, because useSentry stays false
 * until then and every Sentry path returns early on it.
 */
package ch.beekeeper.sdk.core.logging

import android.app.Application
import android.util.Log

import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.protocol.User

object SentryLogging {
    private const val SENTRY_DSN_LINK = "https://<public-key>@sentry.example/<project-id>"

    private const val TAG = "Logging"

    private const val TAG_APP_ID = "app.id"
    private const val TAG_TENANT_DOMAIN = "tenant.domain"
    private const val TAG_APP_LANGUAGE = "app.language"
    private const val TAG_APP_INSTALLED_FROM_STORE = "app.installedFromStore"

    private const val CONTEXT_NAME_ACTIVE_ACTIVITY = "Active Activity"
    private const val CONTEXT_KEY_NAME = "Name"
    private const val CONTEXT_KEY_RECREATED = "Recreated"

    private const val BREADCRUMBS_CATEGORY_NON_FATAL = "non-fatal"

    private const val BREADCRUMB_TYPE_ERROR = "error"

    private const val DIAGNOSTIC_MESSAGE_BREADCRUMBS_LIMIT = 100

    private const val DIAGNOSTIC_MESSAGE_NAME = "Diagnostic Message"

    private const val SELF_SERVICE_APP_NAME = "ch.beekeeper.beekeeper"

    /**
     * Stays false for debug apps and before init, so every Sentry-bound method returns without
     * doing anything.
     */
    private var useSentry = false
    /**
     * Counts breadcrumbs added since the last diagnostic check reset it to 0.
     */
    private var breadcrumbCount = 0L
    private var featureFlags: FeatureFlags? = null
    /**
     * Tracing state applied by the last setupPerformanceTracking, compared in updateConfigIfNeeded
     * to spot a flag change.
     */
    private var wasPerformanceTrackingEnabled = false

    private val canCaptureDiagnosticMessage get() = featureFlags?.isDiagnosticMessageSentryReportingEnabled() ?: false

    private val nonFatalReportingEnabled get() = featureFlags?.isNonFatalSentryReportingEnabled() ?: false

    private val isPerformanceTrackingEnabled get() = featureFlags?.isPerformanceTrackingEnabled() ?: false

    /**
     * The flag holds a percentage, e.g. 25 becomes 0.25; without flags the rate is 0.0.
     */
    private val performanceTrackingSampleRate get() = (featureFlags?.getPerformanceTrackingSampleRate()?.toDouble() ?: 0.0) / 100
    
    fun init(application: Application, featureFlags: FeatureFlags) {
        // Debug apps return here before featureFlags is stored, so all flag getters keep reporting
        // false.
        useSentry = !AppUtil.isDebugApp(application)
        if (!useSentry) return
        this.featureFlags = featureFlags

        SentryAndroid.init(application) { options ->
            options.dsn = SENTRY_DSN_LINK
            options.release = "ch.beekeeper.beekeeper@11.1.0"
            options.setAttachStacktrace(false)

            setupPerformanceTracking(options, application)

            // Crash events pass untouched. Any INFO event, not only the diagnostic message, gets a
            // per-user fingerprint while the flag is on; with no user id it falls back to Sentry's
            // default grouping.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                if (event.isCrashed) return@BeforeSendCallback event
                
                // Diagnostic messages are grouped per user
                if (event.level == SentryLevel.INFO && canCaptureDiagnosticMessage) {
                    val fingerPrint = userId.takeUnlessEmpty() ?: "{{ default }}"
                    event.fingerprints = listOf(fingerPrint)
                }
                event
            }
        }
        // Runs after SentryAndroid.init so the tag lands on the scope of the initialized SDK.
        setTag(TAG_APP_ID, application.packageName)
        logDebug("Sentry initialized, performance tracking enabled: $isPerformanceTrackingEnabled")
    }

    fun updateConfigIfNeeded(application: Application, featureFlags: FeatureFlags) {
        if (!useSentry) return
        // The tracing flag is re-read from the stored featureFlags, and init runs again only when
        // it differs from the last applied state.
        if (wasPerformanceTrackingEnabled == isPerformanceTrackingEnabled) return
        init(application, featureFlags)
    }

    private fun setupPerformanceTracking(
        options: SentryAndroidOptions,
        application: Application
    ) {
        val isTracingEnabled = isPerformanceTrackingEnabled
        options.isEnablePerformanceV2 = isTracingEnabled
        // A null rate leaves tracing and profiling unsampled; trace headers are only propagated to
        // SAFE_DOMAINS while tracing is on.
        options.tracesSampleRate = if (isTracingEnabled) performanceTrackingSampleRate else null
        options.profilesSampleRate =
            if (isTracingEnabled) performanceTrackingSampleRate else null
        options.setTracePropagationTargets(
            if (isTracingEnabled) BeekeeperUrls.SAFE_DOMAINS.toList() else null
        )
        options.isEnableUserInteractionTracing = false
        options.isEnableActivityLifecycleBreadcrumbs = false
        options.isEnableUserInteractionBreadcrumbs = isTracingEnabled
        options.isEnableTimeToFullDisplayTracing = isTracingEnabled
        if (isTracingEnabled) {
            options.addIntegration(FragmentLifecycleIntegration(application, false, true))
        }
        // Recorded last, after the options reflect this state.
        wasPerformanceTrackingEnabled = isTracingEnabled
    }

    var tenantDomain: String? = null
        set(value) {
            // A null domain is sent as an empty tag value, but the field keeps the null.
            setTag(TAG_TENANT_DOMAIN, value.orEmpty())
            field = value
        }

    var userId: String? = null
        set(value) {
            // A null id becomes a User with an empty id; captureDiagnosticMessageIfAllowed then
            // treats it as missing through the null field.
            setUser(value.orEmpty())
            field = value
        }

    var appLanguage: String? = null
        set(value) {
            setTag(TAG_APP_LANGUAGE, value.orEmpty())
            field = value
        }

    var installedFromStore: Boolean = false
        set(value) {
            setTag(TAG_APP_INSTALLED_FROM_STORE, value.toString())
            field = value
        }

    fun setActivityState(activityName: String, isRecreated: Boolean) {
        if (!useSentry) return
        // Each call replaces the whole Active Activity context with the latest name and recreation
        // flag.
        Sentry.configureScope {
            it.setContexts(
                CONTEXT_NAME_ACTIVE_ACTIVITY, mapOf(
                    CONTEXT_KEY_NAME to activityName,
                    CONTEXT_KEY_RECREATED to isRecreated
                )
            )
        }
    }
    
    fun exception(e: Throwable, forceReporting: Boolean) {
        exception(TAG, e, forceReporting)
    }

    fun exception(tag: String, e: Throwable, forceReporting: Boolean) {
        if (!useSentry) return
        // A breadcrumb is written when Logging approves the error or reporting is forced; a
        // standalone Sentry event also needs forcing plus the non-fatal flag.
        if (Logging.shouldLogError(e) || forceReporting) {
            log(Log.ERROR, tag, Log.getStackTraceString(e), BREADCRUMBS_CATEGORY_NON_FATAL)
        }
        if (forceReporting && nonFatalReportingEnabled) {
            Sentry.captureException(e)
        }
    }

    private fun setTag(key: String, value: String) {
        if (!useSentry) return
        Sentry.configureScope { scope ->
            scope.setTag(key, value)
        }
    }

    private fun setUser(id: String) {
        if (!useSentry) return
        Sentry.configureScope { scope ->
            scope.user = User().apply { this.id = id }
        }
    }

    fun error(tag: String, message: String) {
        log(Log.ERROR, tag, message)
    }

    fun warn(tag: String, message: String) {
        log(Log.WARN, tag, message)
    }

    fun info(tag: String, message: String) {
        log(Log.INFO, tag, message)
    }

    fun debug(tag: String, message: String) {
        log(Log.DEBUG, tag, message)
    }

    private fun log(logLevel: Int, tag: String, message: String, category: String? = null) {
        if (!useSentry) return

        val breadcrumb = Breadcrumb()
        // The level is its Android int, e.g. Log.ERROR with tag "Net" gives "6/Net: timeout".
        breadcrumb.message = "$logLevel/$tag: $message"
        breadcrumb.level = logLevel.toSentryLevel()
        breadcrumb.category = category
        breadcrumb.type = logLevel.getBreadcrumbType()

        // Every breadcrumb, exception ones included, counts toward the diagnostic limit.
        breadcrumbCount += 1
        Sentry.addBreadcrumb(breadcrumb)
        checkIfShouldSendDiagnosticMessage()
    }

    // Sends a diagnostic message once enough breadcrumbs have been collected
    private fun checkIfShouldSendDiagnosticMessage() {
        // On the 100th breadcrumb the count resets to 0 whether or not a message is then sent, so
        // the next attempt needs another 100.
        if (breadcrumbCount < DIAGNOSTIC_MESSAGE_BREADCRUMBS_LIMIT) return
        breadcrumbCount = 0
        captureDiagnosticMessageIfAllowed()
    }

    private fun captureDiagnosticMessageIfAllowed() {
        if (!useSentry) return
        // A user id is required so the beforeSend fingerprint can group the message by that user.
        if (userId.isNullOrEmpty() || !canCaptureDiagnosticMessage) return
        Sentry.captureMessage(DIAGNOSTIC_MESSAGE_NAME, SentryLevel.INFO)
    }

    /**
     * Levels with no case, such as VERBOSE or ASSERT, fall back to DEBUG.
     */
    private fun Int.toSentryLevel(): SentryLevel {
        return when (this) {
            Log.ERROR -> SentryLevel.ERROR
            Log.WARN -> SentryLevel.WARNING
            Log.INFO -> SentryLevel.INFO
            Log.DEBUG -> SentryLevel.DEBUG
            else -> SentryLevel.DEBUG
        }
    }

    /**
     * Only ERROR breadcrumbs get the "error" type; other levels leave the type null.
     */
    private fun Int.getBreadcrumbType(): String? {
        return when (this) {
            Log.ERROR -> BREADCRUMB_TYPE_ERROR
            else -> null
        }
    }
}
