/*
 * Wraps a List in an @Immutable data class for Compose, with read-only helpers that delegate to
 * data.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Immutable

@Immutable
data class ImmutableList<T>(val data: List<T> = emptyList()) {

    val lastIndex: Int
        get() = data.lastIndex

    val isEmpty: Boolean
        get() = data.isEmpty()

    val isNotEmpty: Boolean
        get() = !isEmpty

    operator fun get(index: Int): T = data[index]
}
