package ch.beekeeper.sdk.core.utils

/**
 * Wraps a value that may be absent, so it can travel through Rx streams that do not accept null.
 */
data class Optional<out T>(val value: T?) {

    companion object {
        fun <T> empty(): Optional<T> = Optional(null)
    }
}
