package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Immutable

/**
 * Wraps any value in ImmutableWrapper; the wrapper's own definition decides what Compose infers
 * about its stability.
 */
public fun <T> T.toImmutableWrapper(): ImmutableWrapper<T> = ImmutableWrapper(this)

/**
 * Lets Compose treat any value as stable; whoever wraps a value promises not to mutate it.
 */
@Immutable
class ImmutableWrapper<T>(private val data: T) {
    fun get(): T = data

    override fun equals(other: Any?): Boolean = other is ImmutableWrapper<*> && other.data == data

    override fun hashCode(): Int = data?.hashCode() ?: 0
}
