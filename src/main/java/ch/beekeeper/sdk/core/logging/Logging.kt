/*
 * Sends every log call, exception and context value to both CrashlyticsLogging and SentryLogging,
 * and in debug builds to the console as well. Each context property keeps its own value and passes
 * every new value to both backends. init has to be called with the application before logging,
 * because it sets the debug flag that controls console output and initialises both backends.
 * shouldLogError is the shared filter that decides which exceptions are reportable.
 */
package ch.beekeeper.sdk.core.logging

import android.app.Application
import android.util.Log

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.DebugUtils
import ch.beekeeper.sdk.core.utils.FeatureFlags

import com.bumptech.glide.load.engine.GlideException

import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.util.concurrent.ExecutionException

object Logging {

    private const val TAG = "Logging"

    /**
     * Stays false until init runs, so console output is suppressed for any call made earlier.
     */
    private var isDebugApp: Boolean = false

    var tenantDomain: String? = null
        set(value) {
            field = value
            CrashlyticsLogging.setTenantDomain(value)
            SentryLogging.tenantDomain = value
        }

    var userId: String? = null
        set(value) {
            field = value
            CrashlyticsLogging.setUserId(value)
            SentryLogging.userId = value
        }

    var appLanguage: String? = null
        set(value) {
            field = value
            CrashlyticsLogging.setAppLanguage(value)
            SentryLogging.appLanguage = value
        }

    var installedFromStore: Boolean = false
        set(value) {
            field = value
            CrashlyticsLogging.setInstalledFromStore(value)
            SentryLogging.installedFromStore = value
        }

    fun init(application: Application, featureFlags: FeatureFlags) {
        isDebugApp = AppUtil.isDebugApp(application)
        CrashlyticsLogging.init(application)
        SentryLogging.init(application, featureFlags)
    }

    fun setActivityState(activityName: String, isRecreated: Boolean) {
        CrashlyticsLogging.setActiveActivityName(activityName)
        CrashlyticsLogging.setActivityRecreated(isRecreated)
        SentryLogging.setActivityState(activityName, isRecreated)
    }

    /**
     * Without a tag, console output uses this object's own TAG.
     */
    fun exception(e: Throwable, forceReporting: Boolean = false) {
        CrashlyticsLogging.exception(e, forceReporting)
        SentryLogging.exception(e, forceReporting)
        logExceptionToConsoleIfNeeded(TAG, e, forceReporting)
    }

    fun exception(tag: String, e: Throwable, forceReporting: Boolean = false) {
        CrashlyticsLogging.exception(e, forceReporting)
        SentryLogging.exception(tag, e, forceReporting)
        logExceptionToConsoleIfNeeded(tag, e, forceReporting)
    }

    fun error(tag: String, message: String) {
        CrashlyticsLogging.error(tag, message)
        SentryLogging.error(tag, message)
        logToConsoleIfNeeded(Log.ERROR, tag, message)
    }

    fun warn(tag: String, message: String) {
        CrashlyticsLogging.warn(tag, message)
        SentryLogging.warn(tag, message)
        logToConsoleIfNeeded(Log.WARN, tag, message)
    }

    fun info(tag: String, message: String) {
        CrashlyticsLogging.info(tag, message)
        SentryLogging.info(tag, message)
        logToConsoleIfNeeded(Log.INFO, tag, message)
    }

    fun debug(tag: String, message: String) {
        CrashlyticsLogging.debug(tag, message)
        SentryLogging.debug(tag, message)
        logToConsoleIfNeeded(Log.DEBUG, tag, message)
    }

    /**
     * Log to console only on debug builds
     */
    private fun logToConsoleIfNeeded(logLevel: Int, tag: String, message: String) {
        if (isDebugApp.not()) return
        DebugUtils.log(logLevel, tag, message)
    }

    /**
     * Log exception to console only on debug builds
     */
    private fun logExceptionToConsoleIfNeeded(tag: String, e: Throwable, forceReporting: Boolean) {
        if (isDebugApp.not()) return

        // The on-screen error display uses the same filter as server reporting, but the Log.e call
        // below runs for every exception in debug builds.
        if (shouldLogError(e) || forceReporting) {
            DebugUtils.showErrorMessage(e)
        }

        // Log.getStackTraceString returns an empty string when the cause chain holds an
        // UnknownHostException. In that case the trace is written into the message text so it
        // still appears.
        if (Log.getStackTraceString(e).isBlank()) {
            Log.e(tag, "An error has occurred: " + e.stackTraceToString())
        } else {
            Log.e(tag, "An error has occurred", e)
        }
    }

    /**
     * Determines whether exception should be logged to server
     */
    fun shouldLogError(e: Throwable): Boolean {
        // RxJava's UndeliverableException and ExecutionException only wrap the real failure, so
        // the check looks one level down at their cause. That cause can be null; it then falls to
        // the else branch and counts as reportable.
        val rootCause = when (e) {
            is UndeliverableException,
            is ExecutionException,
                -> e.cause
            else -> e
        }

        // Network-type failures are filtered out: IOException and Glide load errors directly,
        // service exceptions that are HTTP errors or caused by an IOException, and any other
        // exception whose direct cause is an IOException or a service exception. For example, an
        // UndeliverableException wrapping an IllegalStateException is reportable, but one wrapping
        // a SocketTimeoutException is not.
        return when (rootCause) {
            is BeekeeperServiceException -> rootCause.isHttpError.not() && rootCause.cause !is IOException
            is IOException,
            is GlideException,
                -> false
            else -> rootCause?.cause !is IOException && rootCause?.cause !is BeekeeperServiceException
        }
    }
}
