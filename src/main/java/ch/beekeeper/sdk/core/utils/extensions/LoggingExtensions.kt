package ch.beekeeper.sdk.core.utils.extensions

/**
 * Log forms that name the calling object explicitly, e.g. from inside a lambda.
 */
fun logError(caller: Any, message: String) = caller.logError(message)

fun logWarn(caller: Any, message: String) = caller.logWarn(message)

fun logInfo(caller: Any, message: String) = caller.logInfo(message)

fun logDebug(caller: Any, message: String) = caller.logDebug(message)
