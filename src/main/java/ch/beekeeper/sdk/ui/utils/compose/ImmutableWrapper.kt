package ch.beekeeper.sdk.ui.utils.compose

/**
 * Wraps any value in ImmutableWrapper; the wrapper's own definition decides what Compose infers
 * about its stability.
 */
public fun <T> T.toImmutableWrapper(): ImmutableWrapper<T> = ImmutableWrapper(this)
