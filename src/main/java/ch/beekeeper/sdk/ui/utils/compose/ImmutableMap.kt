/*
 * Wraps a Map in an @Immutable data class for Compose; get returns null for absent keys.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Immutable

@Immutable
data class ImmutableMap<T, Z>(val data: Map<T, Z> = emptyMap()) {

    val isEmpty: Boolean
        get() = data.isEmpty()

    val isNotEmpty: Boolean
        get() = !isEmpty

    operator fun get(index: T): Z? = data[index]
}
