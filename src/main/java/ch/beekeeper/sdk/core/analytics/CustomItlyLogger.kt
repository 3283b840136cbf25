/*
 * Bridges Itly's logger interface to the app's logging extensions, one level to the matching
 * level, passing each message through unchanged with no filtering or formatting.
 */
package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ly.iterative.itly.Logger

/**
 * Sends Itly's log lines to the app's logger.
 */
class CustomItlyLogger : Logger {
    override fun debug(message: String) = logDebug(message)
    override fun info(message: String) = logInfo(message)
    override fun warn(message: String) = logWarn(message)
    override fun error(message: String) = logError(message)
}
