package ch.beekeeper.sdk.core.utils.destroyer

/**
 * A lazy value that the [destroyer], when given, resets on each destroy; the next read creates it anew.
 */
fun <T> destroyableLazy(destroyer: Destroyer? = null, initializer: () -> T): DestroyableLazy<T> =
    DestroyableLazyImpl(initializer).also { destroyer?.own(it) }
