package ch.beekeeper.sdk.core.utils.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A MutableSharedFlow that doesn't suspend on emit.
 *
 * This flow has no replay buffer and uses DROP_OLDEST overflow strategy, meaning:
 * - Emitting never suspends, even if there are no collectors
 * - Slow collectors may miss events if they can't keep up with the emission rate
 *
 * This is useful for event signaling scenarios where losing events under backpressure
 * is acceptable and preferable to blocking emitters.
 */
fun <T> NonSuspendingSharedFlow(): MutableSharedFlow<T> =
    MutableSharedFlow<T>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
