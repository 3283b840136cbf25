/*
 * Holds one process-wide Logger and forwards each level to it, turning a LogTag into its tag
 * string. init must run first, because until then every call is dropped without error.
 */
package ch.beekeeper.clients.shared.sdk.components.logging

object Logging {

    /**
     * Stays null until init runs, and a later init call replaces the previous logger.
     */
    private var logger: Logger? = null

    fun init(appLogger: Logger) {
        logger = appLogger
    }

    fun exception(e: Throwable) {
        logger?.logException(e)
    }

    /**
     * The default null tag lets callers pass only the message and caller.
     */
    fun error(logTag: LogTag? = null, message: String, caller: String?) {
        logger?.logError(message = message, logTag = logTag?.tag, caller = caller)
    }

    fun warn(logTag: LogTag? = null, message: String, caller: String?) {
        logger?.logWarn(message = message, logTag = logTag?.tag, caller = caller)
    }

    fun info(logTag: LogTag? = null, message: String, caller: String?) {
        logger?.logInfo(message = message, logTag = logTag?.tag, caller = caller)
    }

    fun debug(logTag: LogTag? = null, message: String, caller: String?) {
        logger?.logDebug(message = message, logTag = logTag?.tag, caller = caller)
    }
}
