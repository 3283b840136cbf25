/*
 * Looks up a key and returns the default when the value is missing or null.
 */
package ch.beekeeper.sdk.core.utils.extensions

fun <S, T> Map<S, Any>.getWithDefault(key: S, defaultValue: T): T {
    val value = get(key)
    return if (value != null) {
        value as T
    } else {
        defaultValue
    }
}
