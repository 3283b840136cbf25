/*
 * Builds ImmutableMap wrappers, either empty or from key-value pairs.
 */
@file:JvmName("ImmutableMapKt")

package ch.beekeeper.sdk.ui.utils.compose

inline fun <reified T, reified Z> emptyImmutableMap(): ImmutableMap<T, Z> = ImmutableMap()

/**
 * Duplicate keys keep the last pair's value.
 */
fun <T, Z> immutableMapOf(vararg elements: Pair<T, Z>): ImmutableMap<T, Z> {
    return ImmutableMap(elements.toMap())
}
