/*
 * Implements the shared Logger interface by forwarding each level to Logging. The caller becomes
 * the tag, or a fixed placeholder when none is given. When a log tag is given, it is put in front
 * of the message.
 */
package ch.beekeeper.sdk.core.logging

import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope

import javax.inject.Inject

@CoreScope
internal class BeekeeperLogger @Inject constructor() : Logger {

    override fun logError(message: String, logTag: String?, caller: String?) {
        Logging.error(
            tag = caller ?: UNKNOWN_CLASS,
            message = createMessage(logTag, message)
        )
    }

    override fun logWarn(message: String, logTag: String?, caller: String?) {
        Logging.warn(
            tag = caller ?: UNKNOWN_CLASS,
            message = createMessage(logTag, message)
        )
    }

    override fun logInfo(message: String, logTag: String?, caller: String?) {
        Logging.info(
            tag = caller ?: UNKNOWN_CLASS,
            message = createMessage(logTag, message)
        )
    }

    override fun logDebug(message: String, logTag: String?, caller: String?) {
        Logging.debug(
            tag = caller ?: UNKNOWN_CLASS,
            message = createMessage(logTag, message)
        )
    }

    override fun logException(e: Throwable) {
        // Reporting is always forced, so CrashlyticsLogging records these exceptions even when
        // Logging.shouldLogError would reject them.
        Logging.exception(e, forceReporting = true)
    }

    /**
     * With logTag "Video" and message "failed", this gives "Video failed"; a null logTag leaves
     * the message unchanged.
     */
    private fun createMessage(logTag: String?, message: String): String =
        logTag?.let { "$logTag $message" } ?: message

    companion object {
        private const val UNKNOWN_CLASS = "UnknownClass"
    }
}
