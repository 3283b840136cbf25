/*
 * Applies the transformation to any receiver only when the flag is true.
 */
package ch.beekeeper.clients.shared.sdk.extensions

inline fun <T> T.mapIf(predicate: Boolean, transformation: T.() -> T) =
    if (predicate) transformation() else this
