/*
 * Defines the sink that actually writes messages. Logging forwards every call here with the tag
 * already reduced to its string.
 */
package ch.beekeeper.clients.shared.sdk.components.logging

interface Logger {

    fun logException(e: Throwable)

    /**
     * logTag and caller may both be null when the call site gave no tag or its class has no simple
     * name.
     */
    fun logError(message: String, logTag: String? = null, caller: String? = null)

    fun logWarn(message: String, logTag: String? = null, caller: String? = null)

    fun logInfo(message: String, logTag: String? = null, caller: String? = null)

    fun logDebug(message: String, logTag: String? = null, caller: String? = null)
}
