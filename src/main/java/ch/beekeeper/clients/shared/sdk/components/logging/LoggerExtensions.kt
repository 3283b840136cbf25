/*
 * Lets any object log through the shared Logging facade, passing its own class's simple name as
 * the caller so messages show where they came from. Untagged variants leave the tag null, and
 * logDev always uses DevTag at debug level.
 */
package ch.beekeeper.clients.shared.sdk.components.logging

fun Any.logException(e: Throwable) {
    Logging.exception(e)
}

fun Any.logError(message: String) {
    // simpleName is null for anonymous objects, so caller is null in that case.
    Logging.error(message = message, caller = this::class.simpleName)
}

fun Any.logError(tag: LogTag, message: String) {
    Logging.error(tag, message, this::class.simpleName)
}

fun Any.logWarn(message: String) {
    Logging.warn(message = message, caller = this::class.simpleName)
}

fun Any.logWarn(tag: LogTag, message: String) {
    Logging.warn(tag, message, this::class.simpleName)
}

fun Any.logInfo(message: String) {
    Logging.info(message = message, caller = this::class.simpleName)
}

fun Any.logInfo(tag: LogTag, message: String) {
    Logging.info(tag, message, this::class.simpleName)
}

fun Any.logDebug(message: String) {
    Logging.debug(message = message, caller = this::class.simpleName)
}

fun Any.logDebug(tag: LogTag, message: String) {
    Logging.debug(tag, message, this::class.simpleName)
}

/**
 * For example, inside class Foo, logDev("x") reaches the logger as logDebug("x", "[DEV]", "Foo").
 */
fun Any.logDev(message: String) {
    Logging.debug(DevTag, message, this::class.simpleName)
}
